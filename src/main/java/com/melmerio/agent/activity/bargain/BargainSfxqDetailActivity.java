/*
 * Shows one payment record, fetched by the "id" intent extra, and runs the actions the server
 * allows on it. getDetail loads the record into the shared field data, and initData copies it into
 * the bound views. initData also sets up the action buttons from the server's label list: the last
 * two labels appear inline and any others go into a bottom popup grid. Every button label, inline
 * or in the popup, goes through caozuo, which opens the approval popup, the cancel-approval reason
 * dialog, the edit screen or a delete confirmation. A successful action reloads the record, except
 * delete, which returns result 1 and closes the screen.
 */
package com.melmerio.agent.activity.bargain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityBarginSfxqBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.SsDetailEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class BargainSfxqDetailActivity extends BaseActivity {
    /**
     * Latest record from getDetail; it stays null until the first HTTP 200 response, and initData,
     * moreOperate1 and the edit branch of caozuo all read it.
     */
    private SsDetailEntity.Data data;
    private CommissionRequest commissionRequest;
    private String id;
    public ImageView back;
    public TextView title;
    /**
     * Overflow-actions popup; dissmissOperWindow1 closes it and clears this reference, and
     * moreOperate1 builds a fresh one each time.
     */
    private PopupWindow popWindowOper1;
    /**
     * Approval popup, managed by dissmissOperWindow and shOperate in the same way as
     * popWindowOper1.
     */
    private PopupWindow popWindowOper;
    private ActivityBarginSfxqBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later method reaches the layout's views through binding, so it is assigned and set
        // as the content view first.
        binding = ActivityBarginSfxqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("实付详情");
        }
        // The list is not used on this screen; it is only forwarded unchanged to the edit screen
        // in caozuo.
        fyxs = getIntent().getStringArrayListExtra("fyx");
        commissionRequest = new CommissionRequest(mContext);
        id = getIntent().getStringExtra("id");
        // getDetail needs both commissionRequest and id, so it has to stay after those two
        // assignments.
        getDetail();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // The inline buttons pass their visible label to caozuo, so the text that initData writes
        // into op1 and op2 decides which action runs.
        binding.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is trimmed because caozuo matches labels exactly.
                caozuo(binding.op1.getText().toString().trim());
            }
        });
        binding.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op2.getText().toString().trim());
            }
        });
        // The "more" control only becomes visible when initData sees more than two buttons, which
        // guarantees moreOperate1 has at least one label to show.
        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();
            }
        });

    }

    private TypeAdapter typeAdapter;
    /**
     * Only a window that is showing is dismissed and forgotten; a non-null window that is not
     * showing keeps its reference.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Rebuilds the overflow popup from every button label except the last two, which initData
     * already placed on op1 and op2.
     */
    private void moreOperate1() {
        dissmissOperWindow1();
        View parent1 = View.inflate(BargainSfxqDetailActivity.this, R.layout.dialog_bargain_op, null);
        GridView gridView = parent1.findViewById(R.id.gridview);
        ImageView cancel = parent1.findViewById(R.id.cancle);
        View blank = parent1.findViewById(R.id.blank);
        // The last two buttons are shown directly, the rest go into this popup
        List<BaseObject> list = new ArrayList<>();
        // For example, labels [修改, 删除, 审核, 取消审核] give size 4 - 2 = 2, so the grid holds 修改 and 删除,
        // while op1 shows 审核 and op2 shows 取消审核.
        int size = data.buttons.size() - 2;
        for (int i = 0; i < size; i++) {
            list.add(new BaseObject(0, data.buttons.get(i), ""));
        }
        parent1.measure(0, 0);
        typeAdapter = new TypeAdapter(this, list);
        gridView.setAdapter(typeAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // The last argument makes the window focusable when it is created; its width is the full
        // screen and its height wraps the grid.
        popWindowOper1 = new PopupWindow(parent1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        // Anchored to the decor view at bottom centre, so the sheet appears at the screen's bottom
        // edge whatever view was tapped.
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Grid adapter for the overflow labels: each cell shows a label with an icon picked by that
     * label, and a tap runs the label's action and closes the popup.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * Selected row index, where -1 means nothing is selected; updateUI stores an index and
         * redraws, and getSelect turns -1 into null.
         */
        private int mUpdatePos = -1;

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                holder = new ViewHolder();
                // xUtils fills the @ViewInject fields of the holder from the new row's views by
                // id.
                org.xutils.x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BaseObject baseObject = mDatas.get(position);
            holder.type.setText(baseObject.name);
            // Icons are chosen by exact label text; a label other than these four leaves the image
            // the row already had.
            if ("修改".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.bianji);
            } else if ("审核".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.shenhe);
            } else if ("删除".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.shanchu2);
            } else if ("取消审核".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.opzuofei);
            }
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action starts before the overflow closes; dissmissOperWindow1 touches
                    // only popWindowOper1, so a popup opened by caozuo stays up.
                    caozuo(baseObject.name);
                    dissmissOperWindow1();
                }
            });
            return convertView;
        }

        ViewHolder holder;


        class ViewHolder {
            @org.xutils.view.annotation.ViewInject(R.id.type)
            TextView type;
            @org.xutils.view.annotation.ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @org.xutils.view.annotation.ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @org.xutils.view.annotation.ViewInject(R.id.img)
            ImageView img;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1) {
            getDetail();
        }
        if (requestCode == 102) {
            if (resultCode == 1) {
                getDetail();
            }

        } else if (requestCode == 66) {
            getDetail();
        }
        if (requestCode == 101 && resultCode == 1) {
            getDetail();
        }
    }

    /**
     * Asynchronous fetch of the record for id. Only an HTTP 200 replaces data and redraws; any
     * other status, or a network failure, leaves the previous data and views as they were.
     */
    private void getDetail() {
        commissionRequest.getSsDetail(id, SsDetailEntity.class, new OkHttpCallback<SsDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<SsDetailEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    data = response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills each text field from data, and a null or empty value shows 暂无 instead. Nothing happens
     * while data is null.
     */
    private void initData() {
        if (data != null) {
            if (!TextUtils.isEmpty(data.income)) {
                binding.riqi.setText(data.income);
            } else {
                binding.riqi.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.agent_name)) {
                binding.fkr.setText(data.agent_name);
            } else {
                binding.fkr.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.amount)) {
                // The amount is shown without its sign: "-250.5" becomes 250.5元. A value that is
                // not numeric makes parseDouble throw NumberFormatException.
                double f = Double.parseDouble(data.amount);
                binding.fkje.setText(Math.abs(f) + "元");
            } else {
                binding.fkje.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.expense_type)) {
                binding.fyx.setText(data.expense_type);
            } else {
                binding.fyx.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.bill_no)) {
                binding.pjbh.setText(data.bill_no);
            } else {
                binding.pjbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.pay_method)) {
                binding.fkfs.setText(data.pay_method);
            } else {
                binding.fkfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.remark)) {
                binding.bz.setText(data.remark);
            } else {
                binding.bz.setText("暂无");
            }
            if (data.img_url != null && data.img_url.size() > 0) {
                // picsList is cleared and refilled in place because the same list instance is
                // handed to the image viewer when a thumbnail is tapped.
                picsList.clear();
                for (Link s : data.img_url) {
                    picsList.add(s.link);
                }
                imagAdapter = new ImagAdapter(mContext, picsList);
                binding.grid.setAdapter(imagAdapter);
                // The 暂无 attachment placeholder and the image grid are always toggled together, so
                // exactly one of them is visible.
                binding.zwfj.setVisibility(View.GONE);
                binding.grid.setVisibility(View.VISIBLE);
            } else {
                binding.zwfj.setVisibility(View.VISIBLE);
                binding.grid.setVisibility(View.GONE);
            }
            // Button layout by count: 0 hides the bar; 1 shows only op1; 2 fills op1 and op2 in
            // order; more than 2 puts the last two on op1 and op2 and shows "more". A null list
            // leaves the bar as it was.
            if (data.buttons != null) {
                if (data.buttons.size() == 0) {
                    binding.lineb.setVisibility(View.GONE);
                } else {
                    binding.lineb.setVisibility(View.VISIBLE);
                    if (data.buttons.size() == 1) {
                        binding.op1.setText(data.buttons.get(0));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setVisibility(View.GONE);
                        // The "more" control is hidden explicitly because a reload can shrink the
                        // list after an earlier response made it visible.
                        binding.txtOperate.setVisibility(View.GONE);
                    }
                    if (data.buttons.size() == 2) {
                        binding.op1.setText(data.buttons.get(0));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setText(data.buttons.get(1));
                        binding.op2.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.GONE);
                    }
                    if (data.buttons.size() > 2) {
                        binding.op1.setText(data.buttons.get(data.buttons.size() - 2));
                        binding.op1.setVisibility(View.VISIBLE);
                        binding.op2.setText(data.buttons.get(data.buttons.size() - 1));
                        binding.op2.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    private List<String> fyxs;

    /**
     * Dispatches on the exact label text, and any label it does not recognise does nothing. The
     * cancel-approval branch asks for a reason: an empty reason shows a toast and keeps the dialog
     * open, and otherwise qxsh sends the reason and the dialog closes.
     */
    private void caozuo(String YtbName) {
        if ("审核".equals(YtbName)) {
            shOperate();
        } else if ("取消审核".equals(YtbName)) {
            showEdittextCustomDialog("驳回", "驳回原因", "请输入驳回原因", "", BargainSfxqDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String content, Dialog dialog) {
                    if (TextUtils.isEmpty(content)) {
                        AlertToast("请填写驳回原因");
                    } else {
                        qxsh(content);
                        dialog.dismiss();
                    }
                }
            });
        } else if ("修改".equals(YtbName)) {
            Intent intent = new Intent(mContext, BargainSfEditActivity.class);
            // Request code 100 ties the edit screen to the reload in onActivityResult when it
            // returns result 1.
            intent.putExtra("data", data);
            // The cast relies on fyxs being the ArrayList that getStringArrayListExtra returned in
            // init.
            intent.putStringArrayListExtra("fyx", (ArrayList<String>) fyxs);
            intent.putExtra("bno", data.bargain_uuid);
            startActivityForResult(intent, 100);
        } else if ("删除".equals(YtbName)) {
            // Deletion runs only from the positive button; the negative button just closes the
            // dialog.
            showDialog("删除", "确定要删除此条付款记录吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shanchu();
                        }
                    },
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
        }
    }

    /**
     * Sends the cancel-approval request with the reason. The progress dialog is hidden on both
     * response and failure, the server message is toasted on any HTTP 200, and the record reloads
     * only when the body code is 1000.
     */
    private void qxsh(String content) {
        showProgressDialog();
        commissionRequest.qxshenhe(id, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds a full-screen approval popup that asks for confirmation and an approval time. The
     * time defaults to now in yyyy-MM-dd HH:mm, for example 09:05 is written as "09:05", and
     * tapping it opens selectTime.
     */
    private void shOperate() {
        dissmissOperWindow();
        View parent = View.inflate(BargainSfxqDetailActivity.this, R.layout.popwindow_bargain_time, null);
        GridView gridView = parent.findViewById(R.id.gridview);
        TextView title = parent.findViewById(R.id.title);
        TextView msg = parent.findViewById(R.id.msg);
        TextView tv_type = parent.findViewById(R.id.type);
        final TextView date = parent.findViewById(R.id.date);
        TextView tv_cancel = parent.findViewById(R.id.cancel);
        TextView tv_sure = parent.findViewById(R.id.sure);
        title.setText("是否确认将该实付审核通过");
        msg.setVisibility(View.VISIBLE);
        msg.setText("审核日期默认是当日，如需修改请在下方调整");
        View blank = parent.findViewById(R.id.view_blank);
        date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(date);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is sent exactly as the text view shows it, so both the default and the
                // picker must use the same yyyy-MM-dd HH:mm pattern.
                String time = date.getText().toString().trim();
                shenhe(time);
                // shenhe has already started its request, so closing the popup here does not
                // affect it.
                dissmissOperWindow();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        parent.measure(0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Both dimensions are MATCH_PARENT, so view_blank can cover the rest of the screen and
        // close the popup when tapped.
        popWindowOper = new PopupWindow(parent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same request pattern as qxsh, but sends the chosen time for approval; a body code of 1000
     * reloads the record.
     */
    private void shenhe(String time) {
        showProgressDialog();
        commissionRequest.shenhe(id, time, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getDetail();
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
     * Recreated on every selectTime call; the picker callback uses it to write the chosen time
     * back.
     */
    private SimpleDateFormat sdf;

    /**
     * Opens a wheel picker for date and time whose range runs from now to ten 365-day years ahead,
     * and writes the chosen time into the given text view.
     */
    private void selectTime(final TextView date) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        date.setText(sdf.format(new Date(millseconds)));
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
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build();
        // The tag names the dialog fragment in the support fragment manager.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Deletes the record. On body code 1000 it sets result 1 and finishes, so the caller can
     * refresh its list; any other outcome keeps this screen open.
     */
    private void shanchu() {
        showProgressDialog();
        commissionRequest.deleteSs(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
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
     * Attachment URLs shared by ImagAdapter and the viewer intent; initData refills this list in
     * place.
     */
    private ArrayList<String> picsList = new ArrayList<>();
    /**
     * Read-only thumbnail grid: the delete badge is hidden, and tapping an image opens
     * KeyImgActivty with the full URL list and the tapped position.
     */
    class ImagAdapter extends BaseListAdapter<String> {

        public ImagAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and does not reuse convertView, so every thumbnail gets
            // a fresh view and holder.
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            ImagAdapter.ViewHolder holder = new ImagAdapter.ViewHolder(convertView);
            holder.deleteImg.setVisibility(View.GONE);
            // Each URL goes through PictureUtils.buildGlideUrl before Glide loads it, and a failed
            // load shows icon_placeholder.
            Glide.with(BargainSfxqDetailActivity.this).load(PictureUtils.buildGlideUrl(mDatas.get(position))).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", picsList);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            ImageView deleteImg, imgPhoto;

            public ViewHolder(View v) {
                deleteImg = v.findViewById(R.id.delete);
                imgPhoto = v.findViewById(R.id.imgView_photo);

            }
        }
    }

    private ImagAdapter imagAdapter;
}
