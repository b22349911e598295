/*
 * Shows one record fetched by the id in the launching Intent, fills its text fields with a
 * placeholder for blanks, and uses the server's button flags to decide which actions appear on the
 * page and which move into a bottom popup. The detail is loaded once at start and again after a
 * successful status change or a return from the edit screen with result 1, so data is the one
 * shared copy that the buttons, the popup and the edit Intent all read. Status actions post a
 * status string and then reload. Delete posts a request and, on success, finishes with result 1.
 */
package com.melmerio.agent.activity.newhouse.qudao;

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

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.QudaoDetailEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class QudaoDetailActivity extends BaseActivity {
    @ViewInject(R.id.qdm)
    private TextView qdm;     //渠道名
    @ViewInject(R.id.qdry)
    private TextView qdry;    //渠道人员
    @ViewInject(R.id.ssbm)
    private TextView ssbm;    //所属部门
    @ViewInject(R.id.szcs)
    private TextView szcs;    //所在城市
    @ViewInject(R.id.shzt)
    private TextView shzt;    //审核状态
    @ViewInject(R.id.shr)
    private TextView shr;     //审核人
    @ViewInject(R.id.shsj)
    private TextView shsj;    //审核时间
    /**
     * txt_operate opens the popup of extra actions; xiugai and shanchu are the on-page edit and
     * delete buttons, which are hidden whenever txt_operate shows.
     */
    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;
    @ViewInject(R.id.xiugai)
    private TextView xiugai;
    @ViewInject(R.id.shanchu)
    private TextView shanchu;
    @ViewInject(R.id.youxiao)
    private TextView youxiao;
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;
    @ViewInject(R.id.fanshen)
    private TextView fanshen;

    /**
     * Record id taken from the "id" extra, which getStringExtra returns as null if absent; every
     * request on this screen sends it.
     */
    private String id;
    /**
     * The popup that is currently shown, or null; moreOperate closes a showing one before building
     * a new one.
     */
    private PopupWindow popWindowOper;
    private NewHouseRequest newHouseRequest;
    /**
     * Latest detail from the server; it stays null until the first successful response and is
     * replaced on each reload.
     */
    private QudaoDetailEntity.Data data;
    /**
     * Replaced with a new adapter each time the popup opens.
     */
    private TypeAdapter typeAdapter;
    /**
     * Count of enabled action flags, recomputed on every initData call; it only decides the
     * on-page versus popup split.
     */
    private int i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhqd_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("渠道详情");
        id = getIntent().getStringExtra("id");
        newHouseRequest = new NewHouseRequest(mContext);
        // The fetch is asynchronous, so the text fields stay at their layout defaults until the
        // response arrives.
        getDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit paths start the edit screen with request code 26. A result of 1 from it
        // triggers a reload so the edits show here.
        if (requestCode == 26 && resultCode == 1){
            getDetail();
        }
    }

    /**
     * Shows a progress dialog, which is hidden on both success and failure. Only an HTTP 200
     * replaces data and repaints. Any other status, or a network failure, leaves the previous data
     * and views as they were.
     */
    private void getDetail() {
        showProgressDialog();
        newHouseRequest.getQudaoDetail(id, QudaoDetailEntity.class, new OkHttpCallback<QudaoDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<QudaoDetailEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200){
                    data = httpResponse.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Returns early on null data. Each text field falls back to "暂无" when its value is null or
     * empty, since TextUtils.isEmpty covers both. data.buttons is read without a null check, so
     * the response is expected to carry it.
     */
    private void initData() {
        if (data == null){
            return;
        }
        if (!TextUtils.isEmpty(data.name)){
            qdm.setText(data.name);
        } else{
            qdm.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.agent)){
            qdry.setText(data.agent);
        } else{
            qdry.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.org)){
            ssbm.setText(data.org);
        } else{
            ssbm.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.city)){
            szcs.setText(data.city);
        } else{
            szcs.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.status_zh)){
            shzt.setText(data.status_zh);
        } else{
            shzt.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.auditor)){
            shr.setText(data.auditor);
        } else{
            shr.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.audited_at)){
            shsj.setText(initDateTime(data.audited_at));
        } else{
            shsj.setText("暂无");
        }

        // Valid, invalid and rebut each map directly onto their own flag and never move into the
        // popup.
        if (data.buttons.valid){
            youxiao.setVisibility(View.VISIBLE);
        } else{
            youxiao.setVisibility(View.GONE);
        }

        if (data.buttons.invalid){
            wuxiao.setVisibility(View.VISIBLE);
        } else{
            wuxiao.setVisibility(View.GONE);
        }

        if (data.buttons.rebut){
            fanshen.setVisibility(View.VISIBLE);
        } else{
            fanshen.setVisibility(View.GONE);
        }

        // i counts all five flags. For example, valid plus delete gives i = 2, so the branch below
        // keeps delete on the page as shanchu and hides txt_operate.
        i = 0;
        if (data.buttons.valid){
            i++;
        }

        if (data.buttons.invalid){
            i++;
        }

        if (data.buttons.rebut){
            i++;
        }

        if (data.buttons.delete){
            i++;
        }

        if (data.buttons.edit){
            i++;
        }

        // With at most two actions enabled, edit and delete sit directly on the page. With three
        // or more, an enabled edit or delete folds into the "more" popup; with neither enabled,
        // the "more" button stays hidden. For example, valid + invalid + edit gives i =
        // 3, so txt_operate shows, xiugai and shanchu hide, and the popup lists only edit. The
        // valid, invalid and rebut buttons are never moved into the popup.
        if (i <= 2 || (!data.buttons.edit && !data.buttons.delete)){
            txt_operate.setVisibility(View.GONE);
            if (data.buttons.edit){
                xiugai.setVisibility(View.VISIBLE);
            } else{
                xiugai.setVisibility(View.GONE);
            }

            if (data.buttons.delete){
                shanchu.setVisibility(View.VISIBLE);
            } else{
                shanchu.setVisibility(View.GONE);
            }
        } else{
            txt_operate.setVisibility(View.VISIBLE);
            xiugai.setVisibility(View.GONE);
            shanchu.setVisibility(View.GONE);
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        xiugai.setOnClickListener(new View.OnClickListener() {//修改
            @Override
            public void onClick(View v) {
                // Hands the whole data object to the edit screen, so Data must be storable as an
                // Intent extra. Request code 26 is the one onActivityResult matches to reload.
                Intent intent = new Intent(mContext, QudaoAddActivity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, 26);
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Delete needs confirmation: only the positive button calls deleteQudao, and the
                // negative one just closes the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您要确定删除吗");
                builder.setTitle("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteQudao();
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定有效吗");
                builder.setTitle("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends status "1". The invalid button sends "-1" and rebut sends "0"
                        // through the same yx call.
                        yx("1");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定无效吗");
                builder.setTitle("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yx("-1");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        fanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定反审吗");
                builder.setTitle("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yx("0");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Posts the given status for this id. The server message is toasted on any HTTP 200, but only
     * result code 1000 reloads the detail, which recomputes which buttons show. A network failure
     * only hides the dialog.
     */
    private void yx(String status) {
        showProgressDialog();
        newHouseRequest.shQudao(id, status, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code==1000) {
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
     * The reference is cleared only when the popup was showing; a popup that exists but is hidden
     * keeps its reference until moreOperate replaces it.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()){
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * 更多操作
     */
    private void moreOperate() {
        // Closing any open popup first keeps a single popup on screen when txt_operate is tapped
        // again.
        dissmissOperWindow();
        View parent;
        //layout
        parent = View.inflate(mContext, R.layout.dialog_bargain_op, null);
        //component
        GridView gridView = (GridView) parent.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) parent.findViewById(R.id.cancle);
        View blank = parent.findViewById(R.id.blank);

        // Only edit and delete can be listed, which matches the initData case where both on-page
        // buttons are hidden and moved here.
        List<BaseObject> list = new ArrayList<>();
        BaseObject editObject = new BaseObject(0, "修改信息", "");
        BaseObject deleteObject = new BaseObject(0, "删除", "");

        parent.measure(0, 0);
        if (data.buttons.edit){
            list.add(editObject);
        }
        if (data.buttons.delete){
            list.add(deleteObject);
        }
        // txt_operate is visible only when edit or delete is enabled, so the list holds one or two
        // items and the column count is never zero. One item fills the row and two split it
        // evenly.
        gridView.setNumColumns(list.size());
        gridView.setAdapter(typeAdapter = new TypeAdapter(mContext, list));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Tapping the blank area around the grid closes the popup, the same as the cancel icon.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        //popWindowOper
        popWindowOper = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // A non-null background together with focusable lets the back key and touches outside the
        // content dismiss the popup.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // Anchored to the decor view at bottom center, so the popup's position does not depend on
        // which view was tapped.
        popWindowOper.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 删除渠道
     */
    private void deleteQudao() {
        showProgressDialog();
        newHouseRequest.deleteQudao(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code==1000) {
                        // Result 1 lets a caller that started this screen for a result learn that
                        // the record was deleted. Other result codes show the server message and
                        // keep the screen open.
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
     * Grid adapter for the popup actions. Each item's label chooses both its icon and its click
     * action, so these label strings must match the ones built in moreOperate exactly.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        /**
         * -1 means nothing has been selected: updateUI sets the position, and getSelect returns
         * null until then.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context mContext, List<BaseObject> mDatas) {
            super(mContext, mDatas);
        }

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
            ViewHolder viewHolder = null;
            // View-holder reuse: a new row is inflated and injected once, and a recycled row gets
            // its holder back from the tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            if ("修改信息".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("操作日志".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            } else if ("删除".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            }
            // A new listener is set on every bind, so a recycled row acts on the item it now shows
            // rather than the one it showed before.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing from the popup uses the same request code 26 as the on-page button,
                    // so onActivityResult reloads after either path.
                    if ("修改信息".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, QudaoAddActivity.class);
                        intent.putExtra("data", data);
                        startActivityForResult(intent, 26);
                    } else if ("操作日志".equals(baseObject.name)) {
                    } else if ("删除".equals(baseObject.name)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("您要确定删除吗");
                        builder.setTitle("");
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteQudao();
                            }
                        });
                        builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                    // The popup closes after any item tap, while the delete confirmation dialog it
                    // may have opened stays up on its own.
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by xUtils injection from the item_home_type ids in getView.
         */
        class ViewHolder {
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
        }
    }
}
