package com.melmerio.agent.activity.bargain;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 添加成交
 */

public class AddBargainActivity extends BaseActivity {

    private AddBargainParam addBargainParam;

    private BarginRequest bargainRequest;

    private BarginDetail barginDetail;

    private ActivityAddBargainBinding binding;

    /**
     * builder holds no dialog used in addBargain; that method builds its own local
     * CustomDialog.Builder.
     */
    private CustomDialog.Builder builder;

    private CommissionRequest commissionRequest;
    private CommonRequest commonRequest;

    private String endTime;//结束时间不能比开始时间小
    private String ghTime;

    private ElcontractImage maiffj;//房主附件
    private MaiffjGridAdapter maiffjGridAdapter;
    private ElcontractImage mffj;//客户附件
    private MffjGridAdapter mffjGridAdapter;

    private String path;

    private ElcontractImage qtfj;//其它附件
    private QtfjGridAdapter qtfjGridAdapter;

    private String starTime;

    private SurveyRequest surveyRequest;

    public TextView title;

    private int userid;

    private int selc = 0;

    /**
     * 时间选择
     *
     * @param v 点击视图
     */
    private void showTimePicker(final View v) {
        final Calendar instance = Calendar.getInstance();
        // The picker allows from 70 years back to 10 years ahead of now, and it opens on today.
        instance.add(Calendar.YEAR, -70);

        final Calendar instance1 = Calendar.getInstance();
        instance1.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        // Each branch writes the picked day both to the tapped TextView and to the
                        // matching addBargainParam field, so what is shown and what is submitted
                        // stay the same.
                        switch (v.getId()) {
                            case R.id.schuzuriqi:
                                String todata = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                // A start day is accepted only if it is not after the end day
                                // already shown. With no end day yet, any start day is taken.
                                if (!TextUtils.isEmpty(binding.layoutqt1.echuzuriqi.getText().toString())) {
                                    if (isDate2Bigger(todata, binding.layoutqt1.echuzuriqi.getText().toString())) {
                                        starTime = todata;
                                        addBargainParam.start_at = starTime;
                                        ((TextView) v).setText(starTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    starTime = todata;
                                    addBargainParam.start_at = starTime;
                                    ((TextView) v).setText(todata);
                                }
                                break;
                            case R.id.echuzuriqi:
                                String todata1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                // The mirror of the start check: an end day is taken only if it is
                                // not before the shown start day. When rejected, neither the field
                                // nor the text changes.
                                if (!TextUtils.isEmpty(binding.layoutqt1.schuzuriqi.getText().toString())) {
                                    if (isDate2Bigger(binding.layoutqt1.schuzuriqi.getText().toString(), todata1)) {
                                        endTime = todata1;
                                        addBargainParam.stop_at = endTime;
                                        ((TextView) v).setText(endTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    endTime = todata1;
                                    addBargainParam.stop_at = endTime;
                                    ((TextView) v).setText(endTime);
                                }
                                break;
                            case R.id.guohuriqi:
                                String ghTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(ghTime);
                                // The local ghTime shadows the field, so the outer-instance
                                // qualifier is needed to store it.
                                AddBargainActivity.this.ghTime = ghTime;
                                addBargainParam.closed_at = AddBargainActivity.this.ghTime;
                                break;
                            case R.id.bargaintime://售房    租房
                                String datetime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(datetime);
                                // The same fixtured_at is shown in both layouts, so switching
                                // layout keeps the date that was picked.
                                addBargainParam.fixtured_at = datetime;
                                binding.layoutxf1.bargaintimexf.setText(datetime);
                                break;
                            case R.id.bargaintimexf://商铺租售/写字楼/厂房
                                String datetime1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(datetime1);
                                addBargainParam.fixtured_at = datetime1;
                                binding.layoutqt1.bargaintime.setText(datetime1);
                                break;
                        }
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(instance.getTimeInMillis())
                .setMaxMillseconds(instance1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // Type.YEAR_MONTH_DAY means only a day is picked; the hour and minute labels set above are
        // not used by this type.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 判断第二个日期是否不早于第一个日期
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        // Both strings must be in yyyy-MM-dd form. A parse failure is only printed and leaves that
        // date null, so the getTime call below then throws. A later day returns true, and so does
        // the same day, because the check is "not earlier" rather than "strictly later".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date11 = d1.getTime();
        long date22 = d2.getTime();
        // Whole days are compared as epoch milliseconds from the same formatter. Both parses use
        // the default time zone, so a day boundary cannot shift one side and not the other.
        if (date11 <= date22) {
            if (d1.getTime() <= d2.getTime()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 300:
                // Request 300 opens the camera without checking grantResults. It only requires
                // mounted external storage and an existing or creatable cache directory; if either
                // fails, nothing is launched.
                dissmissTssWindow();
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AlertToast("SD卡不可用");
                    return;
                }
                String imageurl = CommonParameter.BASE_IMAGE_CACHE;
                File file = new File(imageurl);
                if (!file.exists()) {
                    if (!file.mkdirs())// 如果不存在目录则创建一个目录
                        return;
                }
                // The current time in milliseconds is used as the file name, so each capture gets
                // its own file in the image cache directory.
                camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camerePath1)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // selc is the request code, so the result handler tells captures apart by its
                // value, which starts at 0.
                startActivityForResult(intent, selc);
                break;
            case 101:
                // Requests 101 to 103 continue only when the first permission was granted. A
                // denial, or an empty result array from a cancelled request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77, 12, 201, 21);
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88, 13, 202, 21);
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(99, 16, 203, 21);
                }
                break;
        }
    }

    /**
     * @param index 1,客户附件，2:买房或房东附件，3其它附件
     *              通用图片上传
     */
    private void uploadMffjImage(List<String> filePaths, final int index) {
        // The dialog is hidden on every callback path. A non-200 status or an empty image list
        // adds nothing and shows no message.
        showProgressDialog();
        surveyRequest.uploadSurveyImage(filePaths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        // Index 1, 2 and 3 select the client, owner and other groups. Any other
                        // index drops the uploaded images. New images are appended, so earlier
                        // uploads stay in the grid.
                        if (index == 1) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                mffj.images.add(image);
                            }
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                maiffj.images.add(image);
                            }
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 3) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                qtfj.images.add(image);
                            }
                            qtfjGridAdapter.notifyDataSetChanged();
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
     * @param index 1,客户附件，2:买房或房东附件，3其它附件
     *              通用文件上传
     */
    private void uploadWenjian(final int index) {
        showProgressDialog();
        // Only the single file at path is sent, and only the first returned entry is kept. The
        // returned title becomes the attachment name.
        List<String> list = new ArrayList<>();
        list.add(path);
        commonRequest.uploadWenjian(list, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        // A null result or an empty data list adds nothing.
                        if (response.result.data != null && response.result.data.size() > 0) {
                            if (index == 1) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = response.result.data.get(0).url;
                                image.name = response.result.data.get(0).title;
                                mffj.images.add(image);
                                mffjGridAdapter.notifyDataSetChanged();
                            } else if (index == 2) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = response.result.data.get(0).url;
                                image.name = response.result.data.get(0).title;
                                maiffj.images.add(image);
                                maiffjGridAdapter.notifyDataSetChanged();
                            } else if (index == 3) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = response.result.data.get(0).url;
                                image.name = response.result.data.get(0).title;
                                qtfj.images.add(image);
                                qtfjGridAdapter.notifyDataSetChanged();
                            }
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

    @Override
    public void onBackPressed() {
        // The jlbh call is made only when an agreement number exists. It is not awaited, so the
        // screen closes right away whatever its outcome.
        if (!TextUtils.isEmpty(addBargainParam.agreement_no)) {
            jlnum();
        }
        super.onBackPressed();
    }

    /**
     * @Desc 以当前协议编号调用 jlbh 接口，不处理返回结果
     */
    private void jlnum() {
        commissionRequest.jlbh("bargain", addBargainParam.agreement_no, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * @Desc 修改
     */
    private void modifyBargain() {
        // pics is replaced on every call, so repeating the submit does not duplicate attachments.
        addBargainParam.pics = new ArrayList<>();
        if (mffj.images.size() > 0) {//客户附件
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                // An image that already carries an agent_id keeps it. Only images without one are
                // credited to the current userid.
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                // The category string tells the server which group each attachment belongs to:
                // client, owner or other.
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {//买房或房东附件
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {//其它附件
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        showProgressDialog();
        bargainRequest.modifyBargain(barginDetail.data.id, addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // On HTTP 200 the server message is always shown. Only business code 1000 closes
                // the screen, and it returns result code 1 here but RESULT_OK after a new
                // submission.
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
            }
        });
    }

    /**
     * @Desc 提交新成交
     */
    private void elBargain() {
        if (mffj.images.size() > 0) {
            // pics is only created when null and is never cleared here, so anything already in it
            // stays, and these attachments are added after it.
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        showProgressDialog();
        bargainRequest.addBargain(addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // A non-1000 code leaves the screen open with the form as filled, so the user
                    // can retry.
                    if (response.result.code == 1000) {
                        setResult(RESULT_OK);
                        finish();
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
     * @Desc 添加成交
     */
    private void addBargain() {
        // Clearing first keeps a repeated submit from listing the same attachments twice. The list
        // object is kept, and is created only when it was null.
        if (addBargainParam.pics != null) {
            addBargainParam.pics.clear();
        }
        if (mffj.images.size() > 0) {//客户附件
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                // Unlike the modify path, every attachment here is credited to the current userid,
                // whatever agent_id the image carries.
                pic.agent_id = userid + "";
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {//买房或房东附件
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                pic.agent_id = userid + "";
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {//其它附件
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                pic.agent_id = userid + "";
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        // With no client_id, cjcj runs only after the user confirms. Cancel just dismisses the
        // dialog, and pics stays rebuilt for the next attempt.
        if (TextUtils.isEmpty(addBargainParam.client_id)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("客源信息创建后如需修改，请前往客源管理进行编辑");
            builder.setTitle("本次成交为非系统客源，系统将自动创建客源信息，请确认信息无误");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    cjcj();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            // A client already chosen skips the confirmation and goes straight to cjcj.
            cjcj();
        }
    }

}
