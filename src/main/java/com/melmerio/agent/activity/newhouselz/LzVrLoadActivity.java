/*
 * Shows the VR panorama entries of one community, whose id comes from the intent, in a grid and
 * lets the user upload, open, delete or order VR content for it. getVrStatus fetches the list and
 * switches between the grid and the empty-state layouts. Pull-to-refresh, results from child
 * screens and successful order calls all end by calling it again, so the screen follows server
 * state. The vrStatusEntity field holds the last successful response and gates the title-bar
 * button, the link view, the upload popup and the delete request. ListAdapter draws each entry and
 * remembers the tapped position for the detail screen.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.TcActivity1;
import com.melmerio.agent.activity.vr.VrLinkUploadActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.VrEntity;
import com.melmerio.agent.entity.VrLinkEntity;
import com.melmerio.agent.entity.VrStatusEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.CornerTransform;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class LzVrLoadActivity extends BaseActivity{


    @ViewInject(R.id.upload)
    private TextView upload;

    /**
     * Created as a daemon timer, so its thread does not keep the process alive; onDestroy cancels
     * it.
     */
    private Timer timer = new Timer(true);

    @ViewInject(R.id.refresh)
    private SwipeRefreshLayout refresh;

    /**
     * title
     */
    @ViewInject(R.id.title1)
    private TextView title1;

    @ViewInject(R.id.listview)
    private GridView gridView;

    @ViewInject(R.id.linedata)
    private  LinearLayout linedata;

    private String source_album_id;

    @ViewInject(R.id.txtimg)
    private TextView txtimg;

    private String bs;

    /**
     * Last body received with HTTP 200 from getLzVrList; null until the first one arrives, which
     * is why the click handlers check it before use.
     */
    private VrStatusEntity vrStatusEntity;

    private PopupWindow mWindow;//通用弹出窗口

    private String url;

    String path;

    @ViewInject(R.id.linemain)
    private LinearLayout linemain;

    @ViewInject(R.id.linephone)
    private LinearLayout linephone;

    private HouseRequest houseRequest;

    /**
     * Community id from the "id" extra; it is the key sent with every request on this screen.
     */
    private String communityId;

    private String eurl;

    @ViewInject(R.id.txt)
    private TextView txt;

    private String detail;

    private boolean isedit1;

    private boolean isedit;

    private boolean isdelete;

    private boolean ovr;

    private boolean ozqvr;

    private boolean isadd;

    private String type;

    /**
     * Title from the intent, shown in title1 and forwarded as the "title" extra to the detail,
     * album and link screens.
     */
    private String txttitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_vr_load);
    }

    @ViewInject(R.id.edit)
    private ImageView edit;

    @ViewInject(R.id.vr)
    private ImageView delete;


    /**
     * Replaced by a new adapter on each non-empty fetch and only then attached to the grid, so a
     * grid tap always finds it set.
     */
    private ListAdapter listAdapter;

    @Override
    public void init() {
        super.init();
        setTitleText("VR全景");
        houseRequest = new HouseRequest(mContext);
        txttitle = getIntent().getStringExtra("title");
        title1.setText(txttitle);
        detail = getIntent().getStringExtra("detail");
        communityId = getIntent().getStringExtra("id");
        eurl = getIntent().getStringExtra("eurl");
        isadd = getIntent().getBooleanExtra("add",false);
        isedit = getIntent().getBooleanExtra("edit",false);
        isedit1 = getIntent().getBooleanExtra("edit1",false);
        isdelete = getIntent().getBooleanExtra("delete",false);
        ovr = getIntent().getBooleanExtra("ovr",false);
        ozqvr = getIntent().getBooleanExtra("ozqvr",false);
        bs = getIntent().getStringExtra("data");
        // Runs last because the request needs communityId, which is read from the intent just
        // above.
        getVrStatus();
    }


    /**
     * 获取列表信息
     */
    private void getVrStatus(){
        houseRequest.getLzVrList(communityId,VrStatusEntity.class, new OkHttpCallback<VrStatusEntity>() {
            @Override
            public void onResponse(HttpResponse<VrStatusEntity> httpResponse) throws IOException {
                // Only HTTP 200 is handled; any other status leaves the grid or empty state
                // exactly as it was.
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    // Stored even when the list is empty, so the permission flags and the link
                    // stay available for the upload, link and title-bar handlers.
                    vrStatusEntity = httpResponse.result;

                    // A non-empty vr_datas shows the grid and hides both empty-state layouts; null
                    // or empty shows linemain and linedata and hides linephone.
                    if(vrStatusEntity.vr_datas != null && vrStatusEntity.vr_datas.size() > 0){
                        listAdapter = new ListAdapter(mContext,vrStatusEntity.vr_datas);
                        gridView.setAdapter(listAdapter);
                        refresh.setVisibility(View.VISIBLE);
                        linemain.setVisibility(View.GONE);
                        linedata.setVisibility(View.GONE);
                    }else{
                        refresh.setVisibility(View.GONE);
                       linemain.setVisibility(View.VISIBLE);
                       linephone.setVisibility(View.GONE);
                       linedata.setVisibility(View.VISIBLE);
                    }
                }

            }

            // A network failure shows nothing and keeps the current grid or empty state.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }






    /**
     * 由dp转成px
     */
    public int dpTpPx(float value){
        // applyDimension returns pixels as a float; adding 0.5 before the int cast rounds to the
        // nearest pixel, e.g. 10dp at density 2.75 gives 27.5, then 28.
        float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,this.getResources().getDisplayMetrics());
        return (int)(scale + 0.5);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 (album and link upload screens) and 16 always reload; 6 and 66 (detail screen)
        // reload only when the child returned result 1.
        if(requestCode == 0){
            if(resultCode == 1){
              getVrStatus();
            }else{
                getVrStatus();
            }
        }else if(requestCode == 6){
            if(resultCode == 1){
                getVrStatus();
            }
        }else if(requestCode == 16){
               getVrStatus();
        }else if(requestCode==66){
            if(resultCode==1){
                getVrStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }


    /**
     * 根据URL加载图片
     */
    private Drawable loadImageFromNetwork(String url)
    {
        // openStream does blocking network I/O, so this must run off the main thread, where
        // Android would throw NetworkOnMainThreadException. A bad URL raises
        // MalformedURLException, an IOException, so it also ends with a null result.
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(url).openStream(), "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        return drawable ;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 500 ms, before the reload starts, so it does not
                // track the network call itself.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                        getVrStatus();
                    }
                },500);
            }
        });

       gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // updateUI records the tapped position and redraws, which is what makes getSelect
               // return this row on the next line.
               listAdapter.updateUI(position);
               String vid;
               VrStatusEntity.Data data = listAdapter.getSelect();
               vid = data.community_vr_id;
               Intent intent = new Intent(mContext,LzVrDetailActivity.class);
               intent.putExtra("vid",vid);
               intent.putExtra("title",txttitle);
               // Request code 66 makes onActivityResult reload the list only if the detail screen
               // returns result 1.
               startActivityForResult(intent,66);
           }
       });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only once a response has loaded, cancel_permission is true, status is
                // empty and is_direct is "3"; any other case ignores the tap.
                if(vrStatusEntity == null || !vrStatusEntity.cancel_permission
                        || !TextUtils.isEmpty(vrStatusEntity.status) || !"3".equals(vrStatusEntity.is_direct) ){
                    return;
                }
                right.setVisibility(View.VISIBLE);
                // vr_order_status "1" calls scdd; any other value, including null, calls zfdd.
                if ("1".equals(vrStatusEntity.vr_order_status)){
                    scdd();
                }else{
                    zfdd();
                }
            }
        });

        txtimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a response with a non-empty link has loaded; the link is
                // then shown in TcActivity1.
                if(vrStatusEntity == null || TextUtils.isEmpty(vrStatusEntity.link)){
                    return;
                }
                Intent intent = new Intent(mContext,TcActivity1.class);
                intent.putExtra("url",vrStatusEntity.link);
                intent.putExtra("title","vr");
                startActivity(intent);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only through the confirmation dialog, whose positive button
                // calls deleteVr.
                showDialog("将会删除当前房源全部VR素材，重新合成VR将会再次计费，此操作不可恢复，请谨慎处理");
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first successful fetch does nothing; a loaded response without
                // add_permission shows a toast instead of the popup.
                if(vrStatusEntity == null){
                    return;
                }
                if(!vrStatusEntity.add_permission){
                    AlertToast("暂无上传VR的权限");
                    return;
                }

                showWindow();
            }
        });
    }



    /**
     * 删除订单
     */
    private void scdd(){
        // The progress dialog opened here is closed in both callbacks, so it cannot stay up after
        // a reply or failure.
        showProgressDialog();
        houseRequest.scdd(communityId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // The server message is shown for any HTTP 200, but the list reloads only when the
                // body code is 1000.
                if(httpResponse.response.code() == HttpURLConnection.HTTP_OK){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code == 1000){
                        getVrStatus();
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
     * 作废订单
     */
    private void zfdd(){
        // Same flow as scdd against the zfdd endpoint: progress dialog, toast on HTTP 200, reload
        // on body code 1000.
        showProgressDialog();
        houseRequest.zfdd(communityId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if(httpResponse.response.code() == HttpURLConnection.HTTP_OK){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code == 1000){
                        getVrStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void hideWindow(){
        // Does nothing when the popup was never built or is already closed, so any callback may
        // call it.
        if(mWindow != null && mWindow.isShowing()){
            mWindow.dismiss();
        }
    }

    /**
     * 选择自己上传还是跳转其他app 拍摄
     */
    private void showWindow(){
        // The popup is built once and reused, so the order row's visibility reflects
        // open_zhongqu_vr as it was at the first build.
        if(mWindow == null){
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_vr_select, null, false);
            // Full-screen and focusable, so the popup takes all touches and key events while it is
            // shown.
            mWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
            TextView scsc = (TextView)contentView.findViewById(R.id.scsc);
            TextView  ljsc= (TextView)contentView.findViewById(R.id.ljsc);
            ImageView cancle = (ImageView)contentView.findViewById(R.id.cancle);
            LinearLayout linebzps = (LinearLayout)contentView.findViewById(R.id.linebzps);
            LinearLayout linelj = (LinearLayout)contentView.findViewById(R.id.linelj);
            LinearLayout linecjdd = (LinearLayout)contentView.findViewById(R.id.linecjdd);
            View blank = (View)contentView.findViewById(R.id.blank);
            if(vrStatusEntity.open_zhongqu_vr){
                linecjdd.setVisibility(View.VISIBLE);
            }else{
                linecjdd.setVisibility(View.GONE);
            }
            scsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the empty-state layout before leaving; the reload on return (request
                    // 0) decides what is shown next.
                    linemain.setVisibility(View.GONE);
                    Intent intent = new Intent(LzVrLoadActivity.this,LzVrHouseActivity.class);
                    intent.putExtra("id",communityId);
                    intent.putExtra("detail",detail);
                    intent.putExtra("title",txttitle);
                    intent.putExtra("type","");
                    if(vrStatusEntity != null){
                        // source_album_id from the loaded response goes out as "uid"; type is sent
                        // as an empty string.
                        intent.putExtra("uid",vrStatusEntity.source_album_id);
                    }
                    startActivityForResult(intent,0);
                    hideWindow();
                }
            });

            ljsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //链接上传
                    Intent intent = new Intent(LzVrLoadActivity.this,VrLinkUploadActivity.class);
                    intent.putExtra("detail",detail);
                    intent.putExtra("title",txttitle);
                    intent.putExtra("cid",communityId);
                    startActivityForResult(intent,0);
                }
            });

            linecjdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a confirmation first; the shooting order is created only from that
                    // dialog's positive button.
                    showZhongqu();
                }
            });
            // The blank area and the cancel icon both close the popup without starting anything.
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow();
                }
            });
            // A background drawable is set so the popup can also be dismissed by the back key and
            // outside touches on older platform versions.
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setAnimationStyle(R.style.AnimationPop);
        }
        // Shown centred over the activity's decor view, covering the whole window.
        mWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showZhongqu(){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("VR拍摄订单创建后，请前往第三方APP进行拍摄，拍摄完成即扣除VR相关费用，与系统内审核无关。");
        builder.setTitle("是否确定创建VR拍摄订单？");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons close the dialog and the popup; only this one goes on to create the
                // order.
                dialog.dismiss();
                hideWindow();
                getOrder();

            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideWindow();
            }
        });
        builder.create().show();
    }

    /**
     * 创建VR拍摄订单
     */
    private void getOrder(){
        // No progress dialog here; a failure is silent, and the list reloads only on HTTP 200 with
        // body code 1000.
        houseRequest.getlzVrOrder(communityId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if(httpResponse.response.code() == HttpURLConnection.HTTP_OK){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code == 1000){
                        getVrStatus();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取VR链接信息并跳转到链接上传页面
     */
    private void getVrLink(){
        // Both callbacks close the progress dialog and the popup before anything else, so neither
        // stays up after the reply.
        showProgressDialog();
        houseRequest.getVrLink(communityId, VrLinkEntity.class, new OkHttpCallback<VrLinkEntity>() {
            @Override
            public void onResponse(HttpResponse<VrLinkEntity> httpResponse) throws IOException {
                hideProgressDialog();
                hideWindow();
                if(httpResponse.response.code() == HttpURLConnection.HTTP_OK){
                    VrLinkEntity vrLinkEntity = httpResponse.result;
                    //外部链接拍摄
                    Intent intent = new Intent(LzVrLoadActivity.this,VrLinkUploadActivity.class);
                    intent.putExtra("detail",detail);
                    intent.putExtra("title",txttitle);
                    // Sends the community id as "id" and, when the body is present, prefills the
                    // link and cover path for editing.
                    intent.putExtra("id",communityId);
                    if(vrLinkEntity != null){
                        intent.putExtra("link",vrLinkEntity.vr_link);
                        intent.putExtra("path",vrLinkEntity.vr_cover_link);
                    }
                    startActivityForResult(intent,0);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                hideWindow();
            }
        });


    }


    /**
     * 弹窗
     */
    private CustomDialog remindDialog;
    /**
     * Each call builds a new dialog and replaces the stored reference; setCancelable(false) means
     * only the two buttons close it.
     */
    private void showDialog(String msg) {
        remindDialog = null;
        remindDialog = new CustomDialog.Builder(mContext).setTitle("是否确认删除当前VR？").setMessage(msg).setCancelable(false)
                .setMessageGravity(Gravity.START)
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteVr();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        remindDialog.show();
    }

    /**
     *删除VR
     */
    private void deleteVr(){
        showProgressDialog();
        // uid stays an empty string if no response has loaded yet, and the request is sent anyway.
        String uid = "";
        if(vrStatusEntity != null){
            uid = vrStatusEntity.source_album_id;
        }
        houseRequest.deleteVr(uid, communityId, VrEntity.class, new OkHttpCallback<VrEntity>() {
            @Override
            public void onResponse(HttpResponse<VrEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Success here is judged by HTTP 200 alone; the screen then returns result 1 and
                // closes, so a caller that reloads on result 1 refreshes.
                if(httpResponse.response.code() == 200){
                    AlertToast(httpResponse.result.data);
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    public class ListAdapter extends BaseListAdapter<VrStatusEntity.Data> {
        /**
         * -1 means no row has been tapped yet; updateUI stores the tapped position.
         */
        private int mUpdatePos = -1;

        public ListAdapter(Context c, List<VrStatusEntity.Data> datas) {
            super(c, datas);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            // Redraws every visible row, since getView rebuilds rows from mDatas.
            notifyDataSetChanged();
        }

        public VrStatusEntity.Data getSelect() {
            // Returns null until a row is tapped; otherwise the entry at the stored position,
            // which must still be a valid index into mDatas.
            if (mUpdatePos == -1) return null;
            return mDatas.get(mUpdatePos);
        }


        private RequestOptions options;

        {
            // The instance initializer runs after super(c, datas) returns, so it can use mContext;
            // the corner radius is 8dp converted to pixels.
            CornerTransform transformation = new CornerTransform(mContext, DisplayUtil.dip2px(mContext, 8));
            //只是绘制上面两个圆角
            transformation.setNeedCorner(true, true, false, false);
            options = new RequestOptions().transform(transformation);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and a new ViewHolder created on every call; the incoming
            // convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_vr_list, null);
            final ViewHolder viewHolder = new ViewHolder(convertView);

            final VrStatusEntity.Data baseObject = mDatas.get(position);

            Glide.with(mContext).load(PictureUtils.buildGlideUrl(baseObject.vr_cover_link)).apply(options).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Both Glide callbacks apply the same rule: the overlay shows only
                            // while status is "合成中". Returning false lets Glide still put the
                            // image or error drawable into the view.
                            if(!"合成中".equals(baseObject.status)){
                                viewHolder.txt.setVisibility(View.GONE);
                            }else{
                               viewHolder.txt.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if(!"合成中".equals(baseObject.status)){
                                viewHolder.txt.setVisibility(View.GONE);
                            }else{
                                viewHolder.txt.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    }).error(R.mipmap.icon_placeholder).into(viewHolder.image);


            // Missing organisation name or creation time leaves the field blank.
            if (!TextUtils.isEmpty(mDatas.get(position).vr_org_name)) {
                viewHolder.agent.setText(mDatas.get(position).vr_org_name);
            } else {
                viewHolder.agent.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).vr_created_at)) {
                viewHolder.time.setText(mDatas.get(position).vr_created_at);
            } else {
                viewHolder.time.setText("");
            }



            // Status badge: "有效" gets the green background, any other non-empty status the yellow
            // one, e.g. "待审核". The overlay reads "合成中.." only for "合成中" and "加载中.." otherwise.
            if (!TextUtils.isEmpty(mDatas.get(position).status)) {
                if("待审核".equals(mDatas.get(position).status)){
                    viewHolder.status.setBackgroundResource(R.drawable.bg_yellow_corn);
                }else if("有效".equals(mDatas.get(position).status)){
                    viewHolder.status.setBackgroundResource(R.drawable.wb_green_bg);
                }else{
                  viewHolder.status.setBackgroundResource(R.drawable.bg_yellow_corn);
                }
                viewHolder.status.setText(mDatas.get(position).status);
                viewHolder.status.setVisibility(View.VISIBLE);
                if("合成中".equals(mDatas.get(position).status)){
                    viewHolder.txt.setText("合成中..");
                }else{
                    viewHolder.txt.setText("加载中..");
                }
            } else {
                // With no status, the badge is cleared and hidden.
                viewHolder.status.setText("");
                viewHolder.status.setVisibility(View.GONE);
            }
            // The order number line is filled only when is_direct is "3", the same value the
            // title-bar handler requires.
            if("3".equals(baseObject.is_direct)){
                viewHolder.ddbh.setText("订单编号："+ baseObject.vr_order_uuid);
            }else{
                viewHolder.ddbh.setText("");
            }

            return convertView;
        }

        /**
         * Holds the six views of one row, looked up once per inflate; the constructor also stores
         * itself as the row's tag.
         */
        class ViewHolder {
            ImageView image;
            TextView agent;
            TextView time;
            TextView status;
            TextView txt;
            TextView ddbh;

            public ViewHolder(View convertView) {
                image = (ImageView) convertView.findViewById(R.id.image);
                agent = (TextView) convertView.findViewById(R.id.agent);
                time = (TextView) convertView.findViewById(R.id.time);
                status = (TextView) convertView.findViewById(R.id.status);
                txt = (TextView) convertView.findViewById(R.id.txt);
                ddbh = (TextView)convertView.findViewById(R.id.ddbh);
                convertView.setTag(this);
            }
        }
    }

}
