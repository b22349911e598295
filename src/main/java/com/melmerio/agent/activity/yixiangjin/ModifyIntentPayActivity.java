/*
 * Edits an existing intent-deposit (意向金) record and sends the changes back to the server. init
 * reads the record from the launching intent. fillData copies it into the form views and into
 * modifyIntentPayInfo, the request body that later steps change: the date picker, the
 * payment-method dialog, the house search result, and image uploads and deletes. imgUrlList, which
 * the grid shows, and modifyIntentPayInfo.links are kept in the same order, so one index removes
 * the same image from both. Text watchers recolour the save button, and tapping save checks the
 * fields, writes them into the body and posts it; on success the activity returns result 10 and
 * closes.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.EarnestOptions;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.entity.ModifyIntentPayInfo;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.IntentMoneyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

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
 * 修改意向金信息 Activity
 */
public class ModifyIntentPayActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @ViewInject(R.id.intentMoney)
    private EditText intentMoney;  // 意向金额
    @ViewInject(R.id.intentPrice)
    private EditText intentPrice;  // 意向成交价

    @ViewInject(R.id.priceUnit)
    private TextView priceUnit;  // 成交价 文本单位

    @ViewInject(R.id.pay_mothed)
    private TextView pay_mothed;  // 支付方式

    @ViewInject(R.id.agentName)
    private TextView agentName;  // 经纪人
    @ViewInject(R.id.tickNum)
    private EditText tickNum;  // 收款凭据

    @ViewInject(R.id.acceptDate)
    private TextView acceptDate;  // 收款日期
    @ViewInject(R.id.intentDate)
    private TextView intentDate;  // 意向成交日期
    @ViewInject(R.id.content)
    private EditText content;

    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;  // 收款凭证GridView
    /**
     * Upper bound on receipt images; the number still allowed is this minus links.size(), so with
     * 3 images attached the picker may add 97 more.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 100; // 最大上传图片照片数量
    /**
     * Used as the request code for the house search screen and matched in onActivityResult, not as
     * a result code.
     */
    private static final int RESULT_CODE_HOUSE = 0x01;
    /**
     * The adapter holds this same list object, so adding or removing here plus
     * notifyDataSetChanged updates the grid; it must stay index-aligned with
     * modifyIntentPayInfo.links.
     */
    private List<String> imgUrlList = new ArrayList<>(); // 收款凭证，图片url集合
    private TablePhotoGridAdapter gridAdapter;  // GridView 适配器

    @ViewInject(R.id.houseNum)
    private TextView houseNum;  // 房源编号
    @ViewInject(R.id.hostName)
    private TextView hostName;  // 业主姓名

    @ViewInject(R.id.clientNum)
    private TextView clientNum;  // 客户编号
    @ViewInject(R.id.clientName)
    private TextView clientName;  // 客户姓名


    @ViewInject(R.id.toOrg)
    private LinearLayout toOrg;
    @ViewInject(R.id.toDate1)
    private LinearLayout toDate1;
    @ViewInject(R.id.toDate2)
    private LinearLayout toDate2;

    @ViewInject(R.id.toHouseDetails)
    private LinearLayout toHouseDetails;  // 房源搜索页面

    @ViewInject(R.id.save)
    private TextView save;  // 保存按钮


    /**
     * Request code for the photo picker; onActivityResult reads its "select_result" list.
     */
    private static final int IMAGE_SELECTOR = 5;  // 调用系统图片库识别码

    private CommonRequest mCommentRequest;  // 通用请求

    private TrackRequest trackRequest;  // 跟单请求

    private OptionsDialog mOptionsDialog;  //数据选择器

    /**
     * The current upload batch; only the callback whose path equals its last entry hides the
     * progress dialog, and a gallery result replaces the whole list.
     */
    private List<String> paths = new ArrayList<>(); // 上传图片路径（可多张）
    /**
     * Request body sent by updateIntentPayInfo; it is filled once by fillData and then changed
     * field by field as the user edits.
     */
    private ModifyIntentPayInfo modifyIntentPayInfo = new ModifyIntentPayInfo();   //  修改意向金信息实体
    /**
     * The record as received; it is only read, in init and fillData.
     */
    private IntentPayInfo.Data intentPayInfo;  // 意向金信息实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_intent_pay);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("修改意向金");

        // 获取 IntentPayInfo.Data
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        // The launching intent must carry a "data" bundle, since bundleExtra is used without a
        // null check; only the "info" entry may be absent.
        intentPayInfo = (IntentPayInfo.Data) bundleExtra.getSerializable("info");

        // The adapter is created before fillData because fillData adds URLs to imgUrlList and
        // calls notifyDataSetChanged on it.
        gridAdapter = new TablePhotoGridAdapter(imgUrlList);
        gridView.setAdapter(gridAdapter);

        // 如果 intentPayInfo 不为空，则填充数据
        if (intentPayInfo != null)
            fillData(intentPayInfo);

        mCommentRequest = new CommonRequest(mContext);  // 通用请求
        trackRequest = new TrackRequest(mContext);  // 跟单请求

        mOptionsDialog = new OptionsDialog(mContext);
        // The dialog hands back the chosen strings and the TextView that opened it; the text is
        // built here and the value is stored by setOptionsValues.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View view, int select) {
                String result = "";
                if (view instanceof TextView) {
                    // A single choice is shown with one trailing space, e.g. ["A"] gives "A ".
                    if (list.size() == 1) {
                        for (String s : list) {
                            result += s + " ";
                        }
                        ((TextView) view).setText(result);

                    } else if (list.size() > 1) {
                        for (String s : list) {
                            result += s + "、";
                        }
                        ((TextView) view).setText(result.substring(0, result.length() - 1));

                    } else if (list.size() == 0) {
                        ((TextView) view).setText("");
                    }

                    // Runs for every selection, including an empty one, so the body stays in step
                    // with the text shown.
                    setOptionsValues(view, list);
                }
            }
        });

        // 获取支付方式选项
        getPayMethodOptions();
    }

    // 填充数据
    private void fillData(IntentPayInfo.Data info) {
        // Form views are filled first; the body fields are copied further down from the same info.
        intentMoney.setText(info.deposit);  // 意向金额
        intentPrice.setText(info.price);  // 成交价

        // Only "求购" and "求租" change the unit text; any other type keeps the unit from the layout.
        if (!TextUtils.isEmpty(info.type))
            switch (info.type) {
                case "求购":
                    priceUnit.setText("万");
                    break;
                case "求租":
                    priceUnit.setText("元/月");
                    break;
            }

        pay_mothed.setText(info.payment_method);  // 支付方式
        agentName.setText(info.org_name); // 经纪人
        tickNum.setText(info.bill_no);  // 收款凭据
        acceptDate.setText(info.fixed_at);  // 收款日期
        intentDate.setText(info.proposal_at);  // 意向成交日期
        content.setText(info.description);  // 补充描述


        // 添加图片Urls
        if (info.links != null) {
            for (IntentPayInfo.Data.Links link : info.links) {
                // URLs are appended in server order, the same order used for
                // modifyIntentPayInfo.links below, which keeps the two lists index-aligned.
                imgUrlList.add(link.url);
            }
        }
        // 通知图片已更改
        gridAdapter.notifyDataSetChanged();
        // 设置文本光标在末尾
        content.setSelection(TextUtils.isEmpty(info.description) ? 0 : info.description.length());

        // 设置房源编号
        houseNum.setText(info.source.uuid);
        // info.source and info.client are read directly, so both must be present in the passed
        // record.
        hostName.setText(info.source.name);  // 设置业主姓名

        // 设置客户编号
        clientNum.setText(info.client.uuid);
        clientName.setText(info.client.name);  // 客户姓名


        // The id tells the server which record the update applies to.
        modifyIntentPayInfo.id = info.id;  // 意向金id

        // 经纪人ids
        modifyIntentPayInfo.org_id = new ArrayList<>();
        // The body takes a list of organisation ids; the record's single org_id becomes a
        // one-element list.
        modifyIntentPayInfo.org_id.add(info.org_id);

        modifyIntentPayInfo.agent_id = info.agent_id;  // 营业员id

        modifyIntentPayInfo.payment_method = info.payment_method;  // 支付方式

        modifyIntentPayInfo.source_id = info.source.id;  // 房源id

        modifyIntentPayInfo.client_id = info.client.id;  // 客户id

        modifyIntentPayInfo.type = info.type;  // "类型"

        modifyIntentPayInfo.status = info.status;  // 状态

        modifyIntentPayInfo.deposit = info.deposit;  // "意向金金额"

        modifyIntentPayInfo.fixed_at = info.fixed_at;  // "收款日期"

        modifyIntentPayInfo.proposal_at = info.proposal_at;  // "意向成交日期"

        modifyIntentPayInfo.description = info.description;  // "补充描述"

        modifyIntentPayInfo.bill_no = info.bill_no;  // "收款凭据"

        // 将原关联图片 添加到 显示列表
        List<ModifyIntentPayInfo.links> links = new ArrayList<>();
        // Each existing image keeps its type, name and url, so images already on the record are
        // sent back unless the user deletes them.
        if (info.links != null && info.links.size() > 0) {
            for (IntentPayInfo.Data.Links link : info.links) {
                ModifyIntentPayInfo.links links1 = new ModifyIntentPayInfo.links();
                links1.type = link.type;
                links1.name = link.name;
                links1.url = link.url;
                links.add(links1);
            }

            modifyIntentPayInfo.links = links;
        } else {  // 没有对应图片 添加空 列表
            // An empty list, not null, lets the picker-limit arithmetic and later add/remove calls
            // work when the record has no images.
            modifyIntentPayInfo.links = new ArrayList<>();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Each change to these five views re-runs canSave through afterTextChanged, so the button
        // colour follows the required fields.
        intentMoney.addTextChangedListener(this);
        intentPrice.addTextChangedListener(this);
        acceptDate.addTextChangedListener(this);
        intentDate.addTextChangedListener(this);
        houseNum.addTextChangedListener(this);

        // All of these clicks are routed through onClick by view id.
        pay_mothed.setOnClickListener(this);
        toDate1.setOnClickListener(this);
        toDate2.setOnClickListener(this);

        toHouseDetails.setOnClickListener(this);

        save.setOnClickListener(this);
    }

    // +++++++++++++++++++++++++++++++++++++++++++++++++ HTTP ++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    private void upLoadProtocolImage(final String imgPath) {
        // The stored user id is read with default 0, so a missing preference uploads under "0".
        String userId = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        mCommentRequest.upLoadKeyImgs(userId, new File(imgPath), SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> httpResponse) {
                // The dialog is tied to the callback for the last path in the batch, not to
                // whichever upload finishes last; with paths [a, b, c], c's response hides it.
                if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1)))
                    hideProgressDialog();

                // Any HTTP 200 response appends the returned images, even when result.code is not
                // 1000; code 1000 only adds the success toast.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000)
                        AlertToast("图片上传成功");

                    List<SourceImageResult.SourceImage> sourceImages = httpResponse.result.sourceImages;

                    // Guards the add below in case links was never set.
                    if (modifyIntentPayInfo.links == null)
                        modifyIntentPayInfo.links = new ArrayList<>();


                    if (sourceImages != null && sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : sourceImages) {
                            ModifyIntentPayInfo.links link = new ModifyIntentPayInfo.links();
                            link.name = sourceImage.name;
                            link.url = sourceImage.url;
                            // Every uploaded image is tagged "deposit" before it joins the body.
                            link.type = "deposit";

                            modifyIntentPayInfo.links.add(link);
                            // The URL is added in the same step as the link so both lists grow
                            // together and the grid index matches the links index.
                            imgUrlList.add(link.url);
                        }
                    }

                    gridAdapter.notifyDataSetChanged();
                    // Clears the stored camera path once an upload succeeds.
                    mCameraPicPath = "";
                } else {
                    // A non-200 response only shows the error for the last path in the batch;
                    // earlier paths fail without a toast.
                    if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1))) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1))) {
                    hideProgressDialog();
                    AlertToast(getString(R.string.network_error));
                    // Clearing paths after the last path failed means any later callback from the
                    // same batch finds the list empty and neither hides the dialog nor shows the
                    // error toast.
                    paths.clear();
                }
            }
        });
    }

    /**
     * 更新 跟单 意向金
     */

    private void updateIntentPayInfo() {
        // The dialog shown here is hidden in both callbacks before any result handling.
        showProgressDialog();
        trackRequest.updateIntentPay(modifyIntentPayInfo, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // Code 1000 is success: the server message is shown, result 10 tells the
                    // caller to refresh, and the screen closes.
                    if (httpResponse.result.code == 1000) {
                        AlertToast(httpResponse.result.message);

                        // 成功保存后，告诉前面页面 发生操作，需要进行更新
                        setResult(10);

                        finish();
                    }

                    // Code 1001 shows the server message and keeps the screen open so the user can
                    // edit and retry.
                    if (httpResponse.result.code == 1001)
                        AlertToast(httpResponse.result.message);


                } else AlertToast("更新失败");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // That one network message is shown as it is; any other exception text is replaced
                // by the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : ModifyIntentPayActivity.this.getString(R.string.network_error));
            }
        });
    }


    /**
     * Permission request codes for the camera and photo-library flows, handled in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int PHOTO_CAMARE = 3;
    String mCameraPicPath = "";//拍照图片路径
    /**
     * Null until getPayMethodOptions gets an HTTP 200; while null, tapping the payment field
     * fetches again instead of opening the dialog.
     */
    private List<String> payment_method;  // 支付方式选项

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("lihua", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:

                // Only the first result is checked; a denial or an empty result array does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        String cameraPath = CommonParameter.BASE_IMAGE_CACHE;
                        File file = new File(cameraPath);
                        if (!file.exists()) {
                            // If the cache directory can't be created, the camera is not started
                            // and no message is shown.
                            if (!file.mkdirs()) {  // 创建目录
                                return;
                            }
                        }
                        // A timestamped file name keeps each capture separate; onActivityResult
                        // later reads this same path.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the full-size image to this content Uri, whose
                        // authority is the package name plus ".fileprovider".
                        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                        //相机权限回调
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                //图库权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    // Passes how many images are still allowed: MAX_TABLE_PHOTO_NUM minus the
                    // images already linked.
                    intent.putExtra("max_select_count", (MAX_TABLE_PHOTO_NUM - modifyIntentPayInfo.links.size()));
                    startActivityForResult(intent, IMAGE_SELECTOR);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片适配器
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        /**
         * Holds the activity's imgUrlList itself, so the adapter never copies or owns the data.
         */
        private ArrayList<String> imageUrls;

        public TablePhotoGridAdapter(List<String> links) {
            // The cast works because the passed list is built as an ArrayList, which
            // putStringArrayListExtra below needs.
            imageUrls = (ArrayList<String>) links;
        }

        @Override
        public int getCount() {

            // With 3 URLs the grid has 4 cells; positions 0 to 2 are images and position 3 is the
            // upload button.
            return imageUrls.size() + 1; //多返回一个上传图片的图标，让它显示在房源图片最后
        }

        @Override
        public Object getItem(int position) {
            // The upload-button position has no data, so it returns null.
            if (position > imageUrls.size() - 1)
                return null;
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycled cells reuse the holder stored in the tag, so the xUtils injection runs only
            // once per inflated view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //每次添加图片需要设置显示添加按钮，只能通过这个来判断每个item是不是添加按钮
            if (parent.getChildCount() == position) {
                //显示添加按钮
                if (position == imageUrls.size()) {
                    // The upload cell has no delete icon and shows the upload image.
                    holder.imgDelete.setVisibility(View.GONE);
                    holder.imgPhoto.setImageResource(R.mipmap.upload);
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The limit is checked against the grid's URL count, while the number
                            // passed to the picker comes from links.size().
                            if (imageUrls.size() == MAX_TABLE_PHOTO_NUM) {
                                AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));
                            } else {
                                showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P
                                        , MAX_TABLE_PHOTO_NUM - modifyIntentPayInfo.links.size());
                            }
                        }
                    });
                } else {
                    //显示房源图片
                    holder.imgDelete.setVisibility(View.VISIBLE);
                    // Glide shows the placeholder until the remote image loads into the cell.
                    Glide.with(mContext).load(imageUrls.get(position)).placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.i("view", position + "");
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            // The viewer gets the full URL list and the tapped index, so it can
                            // open on that image.
                            intent.putStringArrayListExtra("url", imageUrls);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        }
                    });
                    holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured when this cell was bound, together with
                            // the shared URL list.
                            removeImgDiolog(position, imageUrls);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;  // 封面
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;  // 图片
            @ViewInject(R.id.delete)
            public ImageView imgDelete;  // 删除图标
        }
    }

    /**
     * Removes the same index from the URL list and from modifyIntentPayInfo.links; this depends on
     * both lists being in the same order.
     */
    private void removeImgDiolog(int position, ArrayList<String> keyImgUrl) {
        final ArrayList<String> finalkeyImgUrl = keyImgUrl;
        final int finalPosition = position;
        showDialog("提示", "确定删除图片", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After confirmation, removing by index shifts later images down in both lists
                // before the grid is refreshed.
                finalkeyImgUrl.remove(finalPosition);
                modifyIntentPayInfo.links.remove(finalPosition);
                gridAdapter.notifyDataSetChanged();
                hideDialog();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideDialog();
            }
        }, true);
    }

    /**
     * 时间选择器
     *
     * @param v 点击当前View
     */
    private void showTimePicker(View v) {
        // 设定最start-end 年 最小值
        Calendar start = Calendar.getInstance();
        // Selectable range runs from 70 years before now to 10 years after now, opening on the
        // current time.
        start.add(Calendar.YEAR, -70);
        // 设定最start-end 年 最大值
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen time is formatted as a zero-padded year-month-day string, the
                        // same format written into the body.
                        String timeString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((millseconds)));
                        LogUtil.i("timeString", timeString);
                        if (!TextUtils.isEmpty(timeString)) {
                            ((TextView) v).setText(timeString);

                            // 根据 view 的 id 修改时间
                            switch (v.getId()) {
                                // v is the TextView passed in (acceptDate or intentDate), not the
                                // clicked row, so the switch matches the TextView ids.
                                case R.id.acceptDate:  // 收款日期
                                    modifyIntentPayInfo.fixed_at = timeString;
                                    break;
                                case R.id.intentDate:  // 意向成交日期
                                    modifyIntentPayInfo.proposal_at = timeString;
                                    break;
                            }
                        }
                    }
                })

                // 设置选择器文字
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")

                .setCyclic(false)
                .setMinMillseconds(start.getTimeInMillis())
                .setMaxMillseconds(end.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // The dialog is shown through the support fragment manager under a fixed tag.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 检查并保存
     */
    private void checkAndSave() {
        // 意向金金额
        if (TextUtils.isEmpty(intentMoney.getText())) {
            AlertToast("意向金额不能为空");
            return;
        }
        // Each field is written into the body as soon as it passes, so if a later check fails, the
        // earlier values stay in modifyIntentPayInfo.
        modifyIntentPayInfo.deposit = intentMoney.getText().toString().trim();

        // 意向成交价
        if (TextUtils.isEmpty(intentPrice.getText())) {
            AlertToast("意向成交价不能为空");
            return;
        }
        modifyIntentPayInfo.price = intentPrice.getText().toString().trim();

        // An empty receipt number is sent as null, not as an empty string.
        if (TextUtils.isEmpty(tickNum.getText()))
            modifyIntentPayInfo.bill_no = null;
        else
            modifyIntentPayInfo.bill_no = tickNum.getText().toString().trim();

        // 收款日期
        if (TextUtils.isEmpty(acceptDate.getText())) {
            // The dates are only checked here; their body values were set by fillData or the time
            // picker.
            AlertToast("收款日期不能为空");
            return;
        }
        // 意向成交日
        if (TextUtils.isEmpty(intentDate.getText())) {
            AlertToast("意向金成交日不能为空");
            return;
        }
        // 补充描述
        if (!TextUtils.isEmpty(content.getText()))
            modifyIntentPayInfo.description = content.getText().toString().trim();
        else
            modifyIntentPayInfo.description = "";


        // 房源编号
        if (TextUtils.isEmpty(houseNum.getText())) {
            // The house number is checked last, after description has already been written.
            AlertToast("房源编号不能为空");
            return;
        }

        // 上面都不为 空 则 更新 意向金
        updateIntentPayInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on requestCode only; resultCode is not checked, so a cancelled screen is
        // handled by the null and file-existence checks.
        switch (requestCode) {
            // 拍照回调
            case PHOTO_CAMARE:
                // Uploads only when a path was set and the camera actually wrote the file.
                if (!camerePath1.equals("") && new File(camerePath1).exists()) {

                    // The batch is reset to this single path so its callback counts as the last
                    // one and hides the dialog.
                    if (paths != null) {
                        paths.clear();
                        paths.add(camerePath1);
                    }
                    showProgressDialog("上传图片中");
                    upLoadProtocolImage(camerePath1);
                }
                break;
            // 读取图库回调
            case IMAGE_SELECTOR:
                if (data != null) {
                    // The returned list replaces the batch, and each upload runs at the same time
                    // under one progress dialog.
                    paths = data.getStringArrayListExtra("select_result");

                    if (paths != null && paths.size() > 0) {
                        showProgressDialog("上传图片中");

                        // 上传图片
                        for (String path : paths) {
                            // Null entries are skipped without being removed from paths.
                            if (path != null) {
                                upLoadProtocolImage(path);
                            }
                        }
                    }
                }
                break;

            // 搜索房源回调
            case RESULT_CODE_HOUSE:
                // The house search result sets the displayed house number, the owner name and the
                // body's source_id.
                if (data != null) {
                    String houseDoorNumber = data.getStringExtra("uuid");
                    String userName = data.getStringExtra("userName");
                    // A result without "id" gives 0.
                    int houseID = data.getIntExtra("id", 0);

                    if (!TextUtils.isEmpty(houseDoorNumber)) {
                        houseNum.setText(houseDoorNumber + "");

                        // source_id changes only together with a non-empty house number, so the
                        // two stay in step.
                        modifyIntentPayInfo.source_id = houseID;  // 添加房源id
                    }


                    // A missing owner name clears the field instead of keeping the previous owner.
                    if (!TextUtils.isEmpty(userName))
                        hostName.setText(userName);
                    else
                        hostName.setText("");

                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Each click goes to its handler by view id; other ids are ignored.
        switch (v.getId()) {
            case R.id.toDate1:  // 收款日期
                showTimePicker(acceptDate);
                break;
            case R.id.toDate2:  // 意向成交日期
                showTimePicker(intentDate);
                break;

            case R.id.save:  // 保存
                checkAndSave();
                break;

            case R.id.pay_mothed:

                // 为空  重新获取
                if (payment_method == null) {
                    // This tap only starts a new fetch; the user must tap again after the options
                    // arrive to see the dialog.
                    getPayMethodOptions();

                } else   // 如果支付方式选项不为空，则显示选项 并进行选择
                    showOptionsDialog(v);

                break;

            case R.id.toHouseDetails:  //  进入房源搜索
                // Opened for a result; the choice comes back in onActivityResult under
                // RESULT_CODE_HOUSE.
                Intent intent = new Intent(this, HouseDictionaryActivity.class);
                startActivityForResult(intent, RESULT_CODE_HOUSE);
                break;
        }
    }

    /**
     * 获取支付方式选项（方式）
     */
    private void getPayMethodOptions() {
        // Shows the progress dialog until the options request returns; it is called from init and
        // again when the options are still missing.
        showProgressDialog();
        IntentMoneyRequest mPayment = new IntentMoneyRequest(this);
        mPayment.getEarnestCommon(EarnestOptions.class, new OkHttpCallback<EarnestOptions>() {
            @Override
            public void onResponse(HttpResponse<EarnestOptions> httpResponse) throws IOException {
                hideProgressDialog();
                // A non-200 response or a failure leaves payment_method as it was, null on the
                // first load, so the next tap retries.
                if (httpResponse.response.code() == 200)
                    payment_method = httpResponse.result.payment_method;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    // 展示 选项 对话框
    private void showOptionsDialog(View view) {
        switch (view.getId()) {
            case R.id.pay_mothed:  // 支付方式
                mOptionsDialog.setTitle("请选择支付方式");
                mOptionsDialog.setChoiceMode(2);
                // The tapped view is passed along and returned in onSelect, which is how the
                // chosen text reaches the right TextView.
                mOptionsDialog.setOptionData(payment_method, view);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any watched change repaints the save button based on all required fields, not only the
        // field that changed.
        canSave();
    }

    //文本编辑完，判断是否可以进行保存
    private void canSave() {
        // Save is green only when the money, price, both dates and the house number are all
        // non-empty; e.g. money "5" with an empty price gives gray.
        boolean can = !TextUtils.isEmpty(intentMoney.getText());
        // 意向成交价为空而且意向金额不为空，则不可保存
        if (TextUtils.isEmpty(intentPrice.getText()) && !TextUtils.isEmpty(intentMoney.getText()))
            can = false;

        // 收款日期
        if (TextUtils.isEmpty(acceptDate.getText()) && can)
            can = false;

        // 意向成交日期
        if (TextUtils.isEmpty(intentDate.getText()) && can)
            can = false;

        // 房源编号不为空 
        can = !TextUtils.isEmpty(houseNum.getText()) && can;

        // Only the button colour changes; a tap on save still runs the full checks in
        // checkAndSave.
        if (can)
            save.setBackgroundResource(R.drawable.rect_grenn_fill);
        else
            save.setBackgroundResource(R.drawable.rect_gray_fill);
    }

    /**
     * 为 ModifyIntentPayInfo 设置选择完成 后的 结果值（现在是 意向金方式）
     *
     * @param view   文本
     * @param values 文本结果（现在是意向金方式）
     */
    private void setOptionsValues(View view, List<String> values) {
        // 支付方式
        if (view.getId() == R.id.pay_mothed && modifyIntentPayInfo != null)
            modifyIntentPayInfo.payment_method = values.isEmpty() ? "" : values.get(0);

    }
}
