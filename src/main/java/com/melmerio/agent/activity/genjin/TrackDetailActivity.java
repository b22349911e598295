/*
 * Loads one follow-up record by the integer "trackID" from the launching intent and shows its
 * details. From this screen the user can approve, invalidate or reverse-approve the record, add a
 * supplementary note for a phone follow-up, play the call recording, download a video, open the
 * linked client or house screens, and browse the attached images. init reads the id and calls
 * requestData; a successful response is stored in trackDetail, and initData then fills the header,
 * the bottom buttons, the recording player and the image grids. For client records, the matched
 * houses may be fetched next and drawn by initTargetHouse. Every successful action calls
 * requestData again so the whole screen is redrawn from fresh server data, and isOperate or
 * setResult tells the caller that something changed.
 */
package com.melmerio.agent.activity.genjin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.adapter.ListAdapter;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.HuifangTypeListAdapter;
import com.melmerio.agent.adapter.SurveyTableImageAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityTrackdetail1Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TargetHouses;
import com.melmerio.agent.entity.TrackDetail;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.utils.VideoUtils;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TrackDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to showPc with the video URL. onRequestPermissionsResult checks this
     * same value before it starts the video download, so the two must stay equal.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Title-bar action view. initData shows it with the text "下载视频" only when the record has
     * is_doing_video set, and hides it otherwise.
     */
    private TextView right;
    /**
     * Adapter for the attachment grid. initPicInfo rebuilds it from trackDetail.data.link on each
     * reload, but only when the record has images and the user may view them.
     */
    private SurveyTableImageAdapter mSurveyImageAdapter;
    /**
     * Copied from trackDetail.data.trace_type in initData. It picks which picture section is
     * shown; "DK" and "CS" also decide whether the house section appears.
     */
    private String traceType;
    /**
     * Built on the first showTrackWindow call and reused after that. hideTrackWindow only
     * dismisses it and never clears this reference.
     */
    private PopupWindow mTrackPopupWindow;
    private ActivityTrackdetail1Binding binding;
    /**
     * Used only by submitCallRecord, to post the supplementary phone follow-up note.
     */
    private CallRequest callRequest;
    /**
     * Comes from the "trackID" intent extra and falls back to 0 when the extra is missing. Every
     * reload and every approve or invalidate call on this screen is keyed by it or by
     * trackDetail.data.id.
     */
    private int trackID;
    /**
     * Labels for the return-visit chooser. The item click handler compares the clicked label with
     * these exact strings, so editing one without the other stops that option from launching
     * anything.
     */
    private List<String> types = Arrays.asList(new String[]{"电话回访", "普通回访"});
    /**
     * A new player is made on each initRecordInfo call, which releases the old one first. Back
     * navigation and onDestroy release it and set it to null, and the ticker and click handlers
     * check for null before using it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A minutes and seconds pattern. The time labels are filled by VideoUtils.getFormattedDuration;
     * for example, 75000 ms shows as "01:15".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    /**
     * Set true when playback starts and false on completion, on a reload and on leaving the
     * screen. The progress ticker keeps reposting only while this is true.
     */
    private boolean isPlaying = false;
    /**
     * Formatted mm:ss labels for the recording's full length and its current position, filled from
     * player positions in milliseconds.
     */
    private String totalTime, currentTime;

    /**
     * Attachment images grouped by title, rebuilt by initPicInfo. HousePicGridAdapter is given
     * this same list object, so clearing it also empties the grid's data until a new adapter is
     * set.
     */
    private List<SourceImage> mDisplayImages = new ArrayList<>();

    private TrackRequest mTrackRequest;
    /**
     * Set after a successful valid or reverse-approve action, or after a child screen returns
     * result 2 for request 0. onBackPressed then sets result 6 so the caller knows to refresh.
     */
    private boolean isOperate=false;

    /**
     * Dismisses the more-actions popup only if it is currently showing, then drops the reference
     * so the next moreOperate call builds a fresh window.
     */
    private void dissmissOperWindow(){
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    private PopupWindow popWindowOper;
    private String location;

    /**
     * Builds a new full-screen popup on every call, after closing any popup that is still showing.
     * It offers two return-visit actions: one starts CallTraceActivity, and the other starts
     * CommonTrackActivity for request 3. Both get an empty "bundle" extra. The cancel icon and the
     * blank area both close the popup.
     */
    private void moreOperate() {
        dissmissOperWindow();
        View operView = View.inflate(this, R.layout.popwindow_more_operation2, null);
        TextView huifanghu = (TextView) operView.findViewById(R.id.huifang1);
        TextView huifangpt = (TextView) operView.findViewById(R.id.huifang2);
        ImageView imgCancle = (ImageView) operView.findViewById(R.id.cancle);
        View blank = operView.findViewById(R.id.blank);
        // Passing 0 for both dimensions measures with MeasureSpec.UNSPECIFIED, so the view takes
        // whatever size its content asks for.
        operView.measure(0, 0);

        huifanghu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        huifangpt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle);
                startActivityForResult(intent, 3);
            }
        });
        imgCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen in both directions, which lets the transparent "blank" view
        // catch taps outside the option panel and close the popup.
        popWindowOper = new PopupWindow(operView, width, height, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // Giving the window a background drawable lets it answer the back key and touches outside
        // it on older platform versions.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because init hides binding.maincontent and
        // later code writes to binding views.
        binding = ActivityTrackdetail1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        right = (TextView) findViewById(R.id.right);
        if (title != null)
            title.setText("跟进详情");
        // The content stays hidden until requestData gets a 200 response, so the user never sees
        // an empty layout.
        binding.maincontent.setVisibility(View.GONE);
        trackID = getIntent().getIntExtra("trackID", 0);
        // Both request helpers have to be created before requestData, which uses mTrackRequest
        // right away.
        mTrackRequest = new TrackRequest(mContext);
        callRequest = new CallRequest(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);
        requestData(trackID);

        super.init();

        ScreenUtils.getScreenWidth(mContext);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The "lrgj" view only appears when initData sees is_need_restock_trace. The click does
        // nothing unless trackDetail, its data and called_info are all present.
        binding.lrgj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trackDetail != null && trackDetail.data != null && trackDetail.data.called_info != null) {
                    // The first callback handles the typed note; the second starts CygjActivity
                    // for request 66, and onActivityResult copies the returned "str" text into
                    // et_reason.
                    showEdittextCustomDialog3("电话跟进补录", trackDetail.data.called_info.name, trackDetail.data.called_info.call_at, "请输入跟进内容", TrackDetailActivity.this, new DialogCallBack() {
                        @Override
                        public void callBack(String content, Dialog dialog) {
                            // An empty note keeps the dialog open and shows a toast. Only
                            // non-empty text is sent, and the dialog is dismissed once the request
                            // has been started.
                            if (TextUtils.isEmpty(content)) {
                                AlertToast("请输入补录内容");
                                return;
                            }
                            submitCallRecord(trackDetail.data.called_info.call_record_id, content);
                            dialog.dismiss();
                        }
                    }, new DialogCallBack() {
                        @Override
                        public void callBack(String et_reason, Dialog dialog) {
                            // Only the type "clients" picks the client category. Any other type,
                            // null included, falls through to "sources".
                            if ("clients".equals(trackDetail.data.type)) {
                                Intent goto_cyhs = new Intent(TrackDetailActivity.this, CygjActivity.class);
                                goto_cyhs.putExtra("category", "clients");
                                goto_cyhs.putExtra("type", "创建跟进");
                                startActivityForResult(goto_cyhs, 66);
                            } else {
                                Intent goto_cyhs = new Intent(TrackDetailActivity.this, CygjActivity.class);
                                goto_cyhs.putExtra("category", "sources");
                                goto_cyhs.putExtra("type", "创建跟进");
                                startActivityForResult(goto_cyhs, 66);
                            }
                        }
                    });
                }
            }
        });
        binding.huifang.setOnClickListener(this);
        binding.txtOperate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        // Copies the matched house's uuid; the two listeners below copy the client number (kybh)
        // and the house number (fybh).
        binding.copy1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.uuid.getText().toString().trim());
            }
        });
        back.setOnClickListener(this);
        binding.llHouse.setOnClickListener(this);
        binding.llClient.setOnClickListener(this);
        binding.copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(binding.kybh.getText().toString().trim());
            }
        });
        binding.copyfy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(binding.fybh.getText().toString().trim());
            }
        });
        binding.llFy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackDetail != null && trackDetail.data != null && trackDetail.data.source_info != null) {
                    // A source_type of "2" opens SxDetailActivity; every other value opens
                    // HouseDetailActivity2. Both use request 1, and returning with that code
                    // always reloads this record.
                    if ("2".equals(trackDetail.data.source_info.source_type)) {
                        startActivityForResult(new Intent(mContext, SxDetailActivity.class).putExtra("id", trackDetail.data.source_info.getId()), 1);
                    } else {
                        startActivityForResult(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", trackDetail.data.source_info.getId()), 1);
                    }
                }
            }
        });
        binding.houseShowMore.setOnClickListener(this);
        binding.valid.setOnClickListener(this);
        binding.invalid.setOnClickListener(this);
        binding.fanshen.setOnClickListener(this);
        binding.gvSurveyPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent_pic = new Intent(mContext, HousePicDetailActivity.class);
                // Passes the record's sk_pic list, the tapped index and a "from" value of 8, so
                // the detail screen opens at the tapped image.
                intent_pic.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) trackDetail.data.sk_pic);
                intent_pic.putExtra("position", position);
                intent_pic.putExtra("from", 8);
                startActivity(intent_pic);
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first response there is no record to read a video URL from, so the
                // tap is ignored.
                if (trackDetail == null) {
                    return;
                }
                showPc(trackDetail.data.video_url, BAIDU_READ_PHONE_STATE);
            }
        });
    }

    /**
     * Posts the supplementary note through callRequest.blgj. Only an HTTP 200 response shows the
     * server message. A business code of 1000 also sets result 6 and reloads the record. Any other
     * HTTP status just closes the progress dialog without a toast, and a transport failure shows
     * the network error string.
     */
    private void submitCallRecord(String called_info_id, String content) {
        showProgressDialog();
        callRequest.blgj(called_info_id, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        // Sets the same result code that onBackPressed uses when isOperate is
                        // true, so the caller refreshes in either case.
                        TrackDetailActivity.this.setResult(6);
                        requestData(trackID);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download only starts when the request code matches and the first permission was
        // granted. An empty result array, which happens when the request is cancelled, does
        // nothing.
        if (requestCode == BAIDU_READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downLoadcnew(trackDetail.data.video_url);
        }
    }

    private String getNameFromUrl(String url) {
        // Returns the text after the last '/'. For example, "a/b/c.mp4" gives "c.mp4". When there
        // is no slash, lastIndexOf gives -1, the start index becomes 0 and the whole string comes
        // back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private PopupWindow popWindow = null;
    ProgressBar progressBar;
    TextView textView;
    /**
     * Created while the activity is being constructed, so it is bound to that thread's looper.
     * Each message's what field is a download percentage that showvrprogress draws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showvrprogress(msg.what);
        }
    };

    /**
     * Builds the progress popup on the first call after any earlier popup was closed, then updates
     * it. For example, what = 40 sets the bar to 40 and shows "视频下载中40%". At exactly 100 the popup
     * is closed and cleared, so the next download makes a new one. Values above 100 move the bar
     * but leave the text and the popup as they were.
     */
    private void showvrprogress(int what) {
        if (popWindow == null) {
            dissmissPopWindow();
            View view = View.inflate(this, R.layout.progress_video_dialog, null);
            progressBar = (ProgressBar) view.findViewById(R.id.pb);
            textView = (TextView) view.findViewById(R.id.text);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is
            // visible.
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            // With clipping disabled, the full-screen window may extend past the normal screen
            // bounds, such as over the status bar.
            popWindow.setClippingEnabled(false);
            View rootview = getWindow().getDecorView();
            popWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        }
        progressBar.setProgress(what);
        int res = what;
        if (res <= 100) {
            textView.setText("视频下载中" + res + "%");
        }
        if (res == 100) {
            dissmissPopWindow();
        }

    }

    /**
     * The reference is cleared only when the popup was showing. A popup that exists but is hidden
     * keeps its reference.
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Sends the record id, its current status and the required reason. A business code of 1001
     * shows the server message and changes nothing; any other code counts as success, reloads the
     * record and sets isOperate. A non-200 status shows the network error string.
     */
    private void reApproveTrack(int trackId, String approveStatus, String content) {
        showProgressDialog();
        mTrackRequest.reApproveTrack1(trackId, approveStatus, content, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001) {
                        AlertToast(httpResponse.result.message);
                    } else {
                        AlertToast("反审成功");
                        requestData(trackID);
                        isOperate=true;
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.e("xxx", "999");
                // Only a failure whose message exactly equals the network-unavailable text is
                // shown as-is. Every other IOException gets the generic network error string.
                if ("网络不可用,请检查网络".equals(e.getMessage())){
                    AlertToast(e.getMessage());
                }else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * A rejection is detected when either code or status_code is 1001. On success this sets result
     * 2 and reloads, but it does not set isOperate, so result 2 stays in place unless a later
     * action overwrites it.
     */
    private void approveInvalidTrack(int trackId) {
        showProgressDialog();
        mTrackRequest.approveInvalidTrack(trackId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001 || httpResponse.result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                    } else {
                        AlertToast(httpResponse.result.message);
                        setResult(2);
                        requestData(trackID);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    // The fallback here is a fixed retry message rather than the network_error
                    // resource used by the other requests.
                    AlertToast("请求失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Uses the same 1001 checks as approveInvalidTrack. On success it shows a fixed message,
     * reloads, and sets isOperate so that leaving the screen reports result 6.
     */
    private void approveValidTrack(int trackId) {
        showProgressDialog();
        mTrackRequest.approveValidTrack(trackId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001 || httpResponse.result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                    } else {
                        AlertToast("有效成功");
                        requestData(trackID);
                        isOperate=true;
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 reloads only when the child returned result 2. Request 1, from the house and
        // source detail screens, reloads whatever result came back.
        if (requestCode == 0 ){
            if (resultCode == 2){
                requestData(trackID);
                isOperate=true;
            }
        }else if (requestCode == 1){
            requestData(trackID);
        }else if (requestCode == 1000) {
            // Request 1000 goes straight to the video download and reads the URL from the already
            // loaded trackDetail.
            downLoadc(trackDetail.data.video_url);
        } else if (requestCode == 66 && resultCode == 1 && data != null) {
            String str = data.getStringExtra("str");
            et_reason.setText(str);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanshen:
                showEdittextCustomDialog1("是否确定反审当前跟进信息？", "理由", "请输入反审原因(必填)", "", this, new DialogCallBack() {
                    @Override
                    public void callBack(String et_reason, Dialog dialog) {
                        // The reason is required. An empty value leaves the dialog open, and the
                        // reverse-approve request is sent only after the dialog is dismissed.
                        if (TextUtils.isEmpty(et_reason)) {
                            AlertToast("请输入原因");
                            return;
                        }
                        dialog.dismiss();
                        reApproveTrack(trackDetail.data.id, trackDetail.data.status, et_reason);
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String et_reason, Dialog dialog) {
                        Intent goto_cyhs = new Intent(TrackDetailActivity.this, CygjActivity.class);
                        // Unlike the lrgj dialog, only "sources" selects the source category here;
                        // any other type, null included, becomes "clients". The picker is opened
                        // in "跟进审核" mode instead of "创建跟进".
                        if ("sources".equals(trackDetail.data.type)) {
                            goto_cyhs.putExtra("category", "sources");
                        } else {
                            goto_cyhs.putExtra("category", "clients");
                        }
                        goto_cyhs.putExtra("type", "跟进审核");
                        startActivityForResult(goto_cyhs, 66);
                    }
                });
                break;
            case R.id.back:
                // Calls onBackPressed rather than finish, so the isOperate result is still set and
                // the player is released.
                onBackPressed();
                break;
            case R.id.huifang:
                showTrackWindow();
                break;
            case R.id.houseShowMore:
                // Switches between the expanded and collapsed house content, showing the matching
                // "more" or "less" indicator.
                if (binding.houseContent.getVisibility() == View.GONE) {
                    binding.houseContent.setVisibility(View.VISIBLE);
                    binding.houseMore.setVisibility(View.GONE);
                    binding.houseLess.setVisibility(View.VISIBLE);
                } else {
                    binding.houseContent.setVisibility(View.GONE);
                    binding.houseMore.setVisibility(View.VISIBLE);
                    binding.houseLess.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_house:
                // Only the first matched house is opened. When targetHouses was never fetched, as
                // on the virtual_source path, the tap does nothing. Any category other than "出租"
                // is passed on as "出售".
                if (targetHouses != null && targetHouses.data != null && targetHouses.data.size() != 0) {
                    if ("出租".equals(targetHouses.data.get(0).category))
                        startActivityForResult(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", targetHouses.data.get(0).id).putExtra("category", "出租"), 1);
                    else
                        startActivityForResult(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", targetHouses.data.get(0).id).putExtra("category", "出售"), 1);
                }
                break;
            case R.id.ll_client:
                // Records with no client_info ignore the tap.
                if (trackDetail.data.client_info == null)
                    return;
                startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", trackDetail.data.client_info.id));
                break;
            case R.id.invalid:
                approveInvalidTrack(trackDetail.data.id);
                break;
            case R.id.valid:
                approveValidTrack(trackDetail.data.id);
                break;
            default:
                break;
        }
    }

    /**
     * Null until the first successful response, and replaced by each reload. Click handlers and
     * initData read it through many nested fields.
     */
    private TrackDetail trackDetail;
    private ListAdapter listAdapter;

    /**
     * Fetches the record and redraws everything. OkHttpUtil.checkCode is checked first, and when
     * it returns false nothing else runs, not even the network error toast. On HTTP 200 the result
     * is stored, content is shown and initData runs, and then the house section is chosen. Clients
     * with an empty virtual_source fetch matched houses. Clients with a virtual_source and a
     * trace_type of "DK" or "CS" list no_sources, or show the "other house" text when that list is
     * empty. All other cases hide the house section.
     */
    private void requestData(int trackID) {
        showProgressDialog();
        mTrackRequest.getTrackDetail(trackID, TrackDetail.class, new OkHttpCallback<TrackDetail>() {
            @Override
            public void onResponse(HttpResponse<TrackDetail> httpResponse) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext))
                    return;
                if (httpResponse.response.code() == 200) {
                    trackDetail = httpResponse.result;
                    binding.maincontent.setVisibility(View.VISIBLE);
                    initData();
                    //客源，查询可匹配房源
                    if ("clients".equals(trackDetail.data.trackable_type)) {
                        if (TextUtils.isEmpty(trackDetail.data.virtual_source)) {
                            getTargetHouses();
                        } else {
                            if (trackDetail.data.trace_type.equals("DK") || trackDetail.data.trace_type.equals("CS")){
                                binding.llHouse.setVisibility(View.VISIBLE);
                                binding.houseDetailLayout.setVisibility(View.GONE);
                                    if(trackDetail.data.no_sources!=null&&trackDetail.data.no_sources.size()>0){
                                        // The no_sources list replaces the single house card:
                                        // houseDetailLayout is hidden and the list view shows the
                                        // entries.
                                        listAdapter = new ListAdapter(mContext,trackDetail.data.no_sources);
                                        binding.listview1.setAdapter(listAdapter);
                                    }else {
                                        binding.otherHouseText.setVisibility(View.VISIBLE);
                                    }
                            }else {
                                binding.llHouse.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        binding.llHouse.setVisibility(View.GONE);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                    // Logs the HTTP status and message of any non-200 response for debugging.
                    LogUtil.d("trackdebug", httpResponse.response.code() + "  " + httpResponse.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
                LogUtil.d("trackdebug", e.getMessage());
            }
        });
    }

    /**
     * Sends the track id and its dk_trace_ids without a progress dialog. Only a 200 response
     * stores the result and draws it. A failed call changes nothing on screen.
     */
    private void getTargetHouses() {
        mTrackRequest.addTargetHouses(trackID, trackDetail.data.dk_trace_ids, TargetHouses.class, new OkHttpCallback<TargetHouses>() {
            @Override
            public void onResponse(HttpResponse<TargetHouses> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    targetHouses = httpResponse.result;
                    initTargetHouse();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private TargetHouses targetHouses;

    /**
     * An empty or missing result still shows the house section for "DK" and "CS" traces, with the
     * "other house" text in place of details, and hides it for every other trace type. Otherwise
     * the first house fills the card. The title falls back to community_name when the title is
     * empty. For example, district "X", room_type "2室", arch_square "89.50", category "出租" and
     * price "3000" give "X · 2室 · 89.5㎡ · 3000元". The area and price parts are added only when
     * they are non-empty.
     */
    private void initTargetHouse() {
        if (targetHouses == null || targetHouses.data == null || targetHouses.data.size() == 0) {
            if (trackDetail.data.trace_type.equals("DK") || trackDetail.data.trace_type.equals("CS")) {
                binding.llHouse.setVisibility(View.VISIBLE);
                binding.otherHouseText.setVisibility(View.VISIBLE);
                binding.houseDetailLayout.setVisibility(View.GONE);
            } else
                binding.llHouse.setVisibility(View.GONE);
            return;
        }
        binding.llHouse.setVisibility(View.VISIBLE);
        TargetHouses.DataBean houseDetail = targetHouses.data.get(0);

        binding.houseTitle.setText(TextUtils.isEmpty(houseDetail.title) ? houseDetail.community_name : houseDetail.title);
        binding.uuid.setText(houseDetail.uuid);
        String square = getValueWithoutZero(houseDetail.arch_square);
        String des = houseDetail.district + " · " + houseDetail.room_type;
        if (!TextUtils.isEmpty(square))
            des = des + " · " + square + "㎡";
        // Rentals show the price with "元"; every other category shows it with "万".
        if ("出租".equals(houseDetail.category)) {
            if (!TextUtils.isEmpty(houseDetail.price))
                des = des + " · " + houseDetail.price + "元";
        } else {
            if (!TextUtils.isEmpty(houseDetail.price))
                des = des + " · " + houseDetail.price + "万";
        }
        binding.houseDetail.setText(des);

        //房源分配人员
        if (houseDetail.assigners != null && houseDetail.assigners.size() > 0) {
            String owner = "";
            // When several assigners match, the last one with a non-empty org_full wins.
            for (TargetHouses.DataBean.Assigners people : houseDetail.assigners) {
                if ("lease_open".equals(people.category) && !TextUtils.isEmpty(people.org_full))
                    owner = people.org_full;
                if ("sale_open".equals(people.category) && !TextUtils.isEmpty(people.org_full))
                    owner = people.org_full;
            }
        }
    }

    private void initData() {
        // Runs after every successful load, so each view here is set both ways to undo what the
        // last load showed.
        if (trackDetail.data.is_doing_video) {
            right.setVisibility(View.VISIBLE);
            right.setText("下载视频");
        } else {
            right.setVisibility(View.GONE);
        }
        traceType = trackDetail.data.trace_type;
        binding.type.setText(trackDetail.data.type_name);
        initTypeAndDes(traceType);
        if (trackDetail.data.trace_button != null) {
            // The bottom bar appears when trace_button contains any of the four action labels, and
            // each button then shows only if its own label is present.
            if (trackDetail.data.trace_button.contains("有效") || trackDetail.data.trace_button.contains("无效") || trackDetail.data.trace_button.contains("反审") || trackDetail.data.trace_button.contains("回访")) {
                binding.llBottom1.setVisibility(View.VISIBLE);
                if (trackDetail.data.trace_button.contains("有效")) {
                    binding.valid.setVisibility(View.VISIBLE);
                } else
                    binding.valid.setVisibility(View.GONE);
                if (trackDetail.data.trace_button.contains("无效")) {
                    binding.invalid.setVisibility(View.VISIBLE);
                } else
                    binding.invalid.setVisibility(View.GONE);
                if (trackDetail.data.trace_button.contains("反审")) {
                    binding.fanshen.setVisibility(View.VISIBLE);
                } else
                    binding.fanshen.setVisibility(View.GONE);
                // When both "回访" and "有效" are present, the return-visit options move into the
                // more-actions popup (txtOperate). With "回访" alone, the direct huifang button is
                // shown.
                if (trackDetail.data.trace_button.contains("回访")) {
                    if (trackDetail.data.trace_button.contains("有效")) {
                        binding.txtOperate.setVisibility(View.VISIBLE);
                        binding.huifang.setVisibility(View.GONE);
                    } else {
                        binding.txtOperate.setVisibility(View.GONE);
                        binding.huifang.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.txtOperate.setVisibility(View.GONE);
                    binding.huifang.setVisibility(View.GONE);
                }
            } else {
                binding.llBottom1.setVisibility(View.GONE);
            }
        } else {
            binding.llBottom1.setVisibility(View.GONE);
        }
        // The recording block needs both a dh_record and a non-empty link. When there is a
        // custom_phone, it is added to the label in parentheses.
        if (trackDetail.data.dh_record == null || TextUtils.isEmpty(trackDetail.data.dh_record.link)) {
            binding.llRecord.setVisibility(View.GONE);
        } else {
            binding.llRecord.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(trackDetail.data.custom_phone)) {
                binding.txtlydh.setText("录音电话(" + trackDetail.data.custom_phone + ")");
            } else {
                binding.txtlydh.setText("录音电话");
            }
            initRecordInfo();
        }
        //模拟外呼补录
        if (trackDetail.data.is_need_restock_trace){
            binding.lrgj.setVisibility(View.VISIBLE);
        }else {
            binding.lrgj.setVisibility(View.GONE);
        }

        PreferenceUtils.readStrConfig("location", mContext);
        // Only "SK" shows the llPic block. All other trace types title the section "附件" and show
        // the survey-picture block. Every branch calls initPicInfo, which also makes llSsurveyPic
        // visible, so that block ends up visible for "SK" too.
        if (traceType.equals("SK")) {
            binding.llPic.setVisibility(View.VISIBLE);
            initPicInfo();
            binding.llHouserate.setVisibility(View.GONE);
            binding.llOwnerrate.setVisibility(View.GONE);
            binding.llClientrate.setVisibility(View.GONE);
        } else if (traceType.equals("CS")) {
            binding.tvTitle.setText("附件");
            binding.llSsurveyPic.setVisibility(View.VISIBLE);
            initPicInfo();
            binding.llPic.setVisibility(View.GONE);
            binding.llHouserate.setVisibility(View.GONE);
            binding.llOwnerrate.setVisibility(View.GONE);
            binding.llClientrate.setVisibility(View.GONE);
        } else if (traceType.equals("QT") || traceType.equals("PK") || traceType.equals("PTDH") || traceType.equals("KK")
                || traceType.equals("JD") || traceType.equals("QT") || traceType.equals("BF") || traceType.equals("WT")) {
            binding.tvTitle.setText("附件");
            binding.llPic.setVisibility(View.GONE);
            binding.llSsurveyPic.setVisibility(View.VISIBLE);
            binding.llHouserate.setVisibility(View.GONE);
            binding.llOwnerrate.setVisibility(View.GONE);
            binding.llClientrate.setVisibility(View.GONE);
            initPicInfo();
        } else {
            binding.tvTitle.setText("附件");
            binding.llPic.setVisibility(View.GONE);
            binding.llSsurveyPic.setVisibility(View.VISIBLE);
            binding.llHouserate.setVisibility(View.GONE);
            binding.llOwnerrate.setVisibility(View.GONE);
            binding.llClientrate.setVisibility(View.GONE);
            initPicInfo();
        }
    }

    private void initTypeAndDes(String traceType) {
        // Empty or null values become an empty string, and the date is converted by
        // DateUtil.default2China before it is displayed.
        binding.agent.setText(TextUtils.isEmpty(trackDetail.data.agent_org) ? "" : trackDetail.data.agent_org);//对接人
        binding.time.setText(!TextUtils.isEmpty(trackDetail.data.datetime) ? DateUtil.default2China(trackDetail.data.datetime) : "");
        binding.des.setText(!TextUtils.isEmpty(trackDetail.data.content) ? trackDetail.data.content : "暂无描述内容");
        // Only "ready", "finished" and "invalid" update the status label and its color. Any other
        // status keeps the text and color from the previous load.
        if ("ready".equals(trackDetail.data.status)) {
            binding.statue.setText("待审核");
            binding.statue.setTextColor(getResources().getColor(R.color.yellow1));
        } else if ("finished".equals(trackDetail.data.status)) {
            binding.statue.setText("有效");
            binding.statue.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if ("invalid".equals(trackDetail.data.status)) {
            binding.statue.setText("无效");
            binding.statue.setTextColor(getResources().getColor(R.color.redfont2));
        }
        //客源详情
        if ("clients".equals(trackDetail.data.trackable_type)) {
            binding.llClient.setVisibility(View.VISIBLE);
            binding.llFy.setVisibility(View.GONE);
            if (trackDetail.data.client_info != null) {
                binding.kybh.setText(trackDetail.data.client_info.uuid);

                // The name is masked with "***" only when a buttons object exists and
                // if_view_client_name is false. A null buttons object shows the real name.
                if (trackDetail.data.client_info.buttons != null && !trackDetail.data.client_info.buttons.if_view_client_name) {
                    binding.newClientName.setText("***");
                } else {
                    binding.newClientName.setText(!TextUtils.isEmpty(trackDetail.data.client_info.name) ? trackDetail.data.client_info.name : "");
                }
                binding.newClientType.setText(!TextUtils.isEmpty(trackDetail.data.client_info.type) ? trackDetail.data.client_info.type : "");
                // Any gender other than "m", null included, is shown as "/女士".
                if ("m".equals(trackDetail.data.client_info.gender))
                    binding.newClientSex.setText("/男士");
                else
                    binding.newClientSex.setText("/女士");
                binding.zhuangtai.setText(trackDetail.data.client_info.client_status);//跟进时客户状态
            }
        } else {
            binding.llClient.setVisibility(View.GONE);
            binding.llFy.setVisibility(View.VISIBLE);
            //房源详情
            if (trackDetail.data.source_info != null) {
                // Only the three known categories update the label. Any other value keeps the
                // previous text.
                if ("出租".equals(trackDetail.data.source_info.category))
                    binding.category.setText("出租");
                else if ("出售".equals(trackDetail.data.source_info.category))
                    binding.category.setText("出售");
                else if ("租售".equals(trackDetail.data.source_info.category))
                    binding.category.setText("租售");
                binding.housename.setText(trackDetail.data.source_info.communityName);
                binding.fybh.setText(trackDetail.data.source_info.getUuid());
            }
        }
    }

    private void initRecordInfo() {
        // A reload releases the earlier player and puts the controls back to the start state.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            binding.recordStart.setVisibility(View.VISIBLE);
            binding.recordPause.setVisibility(View.GONE);
            binding.recordResume.setVisibility(View.GONE);
        }
        isPlaying = false;
        mediaPlayer = new MediaPlayer();
        // Shows the server's call_time in seconds until playback has been prepared, when the
        // measured duration replaces it.
        binding.recordTotaltime.setText(trackDetail.data.dh_record.call_time + "s");
        View.OnClickListener recordListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.record_start:
                        try {
                            // reset puts the player back to its idle state so a new data source
                            // can be set, even after an earlier playback.
                            mediaPlayer.reset();
                            HashMap<String, String> headers = new HashMap<>();
                            // Sends a fixed Referer header from CommonParameter with the stream
                            // request.
                            headers.put("Referer", CommonParameter.SP_KEY_FANGDAOLIAN);
                            mediaPlayer.setDataSource(mContext, Uri.parse(trackDetail.data.dh_record.link), headers);
                            // The prepared listener is added just after prepareAsync. Its callback
                            // is delivered through the looper, after this click handler has
                            // returned.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    player.start();
                                    isPlaying = true;
                                    binding.recordStart.setVisibility(View.GONE);
                                    binding.recordPause.setVisibility(View.VISIBLE);
                                    binding.recordResume.setVisibility(View.GONE);
                                    // The seek bar works in milliseconds: its maximum is the
                                    // duration and its progress is the player position, so one
                                    // seek bar unit equals one millisecond.
                                    binding.recordSeekbar.setMax(player.getDuration());
                                    totalTime = VideoUtils.getFormattedDuration(player.getDuration());
                                    binding.recordTotaltime.setText(totalTime);//总时间
                                    // The ticker reposts itself every 1000 ms while isPlaying is
                                    // true and mediaPlayer is non-null. Pause leaves isPlaying
                                    // true, so the ticker keeps running and re-shows the same
                                    // position. Only completion, a reload or leaving ends it.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mediaPlayer != null && isPlaying) {
                                                binding.recordSeekbar.setProgress(mediaPlayer.getCurrentPosition());
                                                currentTime = VideoUtils.getFormattedDuration(mediaPlayer.getCurrentPosition());
                                                binding.recordCurrenttime.setText(currentTime);
                                                handler.postDelayed(this, 1000);
                                            }
                                        }
                                    }, 1000);
                                }
                            });
                        } catch (Exception e) {
                            // Errors from setDataSource or prepareAsync, such as a bad URL or the
                            // wrong player state, end up here. They show a playback-failed toast
                            // and leave the controls as they were.
                            e.printStackTrace();
                            AlertToast("录音播放失败");
                        }
                        break;
                    case R.id.record_pause:
                        if (mediaPlayer != null) {
                            // Pausing only swaps the buttons. The resume button later calls start
                            // on the same prepared player, which continues from the paused
                            // position.
                            mediaPlayer.pause();
                            binding.recordStart.setVisibility(View.GONE);
                            binding.recordPause.setVisibility(View.GONE);
                            binding.recordResume.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.record_resume:
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            binding.recordStart.setVisibility(View.GONE);
                            binding.recordPause.setVisibility(View.VISIBLE);
                            binding.recordResume.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };
        binding.recordStart.setOnClickListener(recordListener);
        binding.recordPause.setOnClickListener(recordListener);
        binding.recordResume.setOnClickListener(recordListener);
        binding.recordSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Seeks only when the user drags. The ticker's own setProgress calls have fromUser
                // set to false, so they never seek the player.
                if (b && mediaPlayer != null) {
                    mediaPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Completion puts the controls, the seek bar and the time label back to the start state.
        // Clearing isPlaying also stops the ticker's next repost.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.recordStart.setVisibility(View.VISIBLE);
                binding.recordPause.setVisibility(View.GONE);
                binding.recordResume.setVisibility(View.GONE);
                binding.recordSeekbar.setProgress(0);
                binding.recordCurrenttime.setText("00:00");
                isPlaying = false;
            }
        });
    }

    /**
     * Groups the link entries by title into mDisplayImages, keeping input order. Each entry is
     * added to the first group whose title matches, or starts a new group at the end. For example,
     * titles A, B, A give group A with two pictures and group B with one. A group takes its
     * length, size and summary from its first entry. An entry with a null title never matches, so
     * each one gets its own group.
     */
    private void initPicInfo() {

        mDisplayImages.clear();
        if (trackDetail.data.link != null) {
            for (SourceImageResult.SourceImage thumbnail : trackDetail.data.link) {
                if (mDisplayImages.size() == 0) {
                    SourceImage image = new SourceImage();
                    image.title = thumbnail.getTitle();
                    image.length = thumbnail.length;
                    image.width = thumbnail.width;
                    image.height = thumbnail.height;
                    image.summary = thumbnail.summary;
                    image.pics = new ArrayList<SourceImage.Pic>();

                    SourceImage.Pic pic = new SourceImage.Pic();
                    pic.id = thumbnail.id;
                    pic.url = thumbnail.url;
                    pic.isCover = thumbnail.isCover;
                    image.pics.add(pic);
                    mDisplayImages.add(image);
                } else {
                    for (int j = 0; j < mDisplayImages.size(); j++) {
                        SourceImage image = mDisplayImages.get(j);
                        if (image.title != null && image.title.equals(thumbnail.getTitle())) {
                            SourceImage.Pic pic = new SourceImage.Pic();
                            pic.id = thumbnail.id;
                            pic.url = thumbnail.url;
                            pic.isCover = thumbnail.isCover;
                            image.pics.add(pic);
                            break;
                        } else if (j == (mDisplayImages.size() - 1)) {
                            SourceImage image2 = new SourceImage();
                            image2.title = thumbnail.getTitle();
                            image2.length = thumbnail.length;
                            image2.width = thumbnail.width;
                            image2.height = thumbnail.height;
                            image2.summary = thumbnail.summary;
                            image2.pics = new ArrayList<SourceImage.Pic>();

                            SourceImage.Pic pic = new SourceImage.Pic();
                            pic.id = thumbnail.id;
                            pic.url = thumbnail.url;
                            pic.isCover = thumbnail.isCover;
                            image2.pics.add(pic);
                            mDisplayImages.add(image2);
                            break;
                        }
                    }
                }
            }
        }
        // A new adapter is built over the same list on every reload, and the survey block is shown
        // whatever the outcome below.
        HousePicGridAdapter picAdapter = new HousePicGridAdapter(mContext, mDisplayImages);
        binding.gvImage.setAdapter(picAdapter);
        binding.llSsurveyPic.setVisibility(View.VISIBLE);
        // With attachments and view permission, the grid shows the raw link list. Without
        // permission, a notice with the permission icon is shown. With no attachments, a notice
        // without an icon is shown.
        if (trackDetail.data.if_pic) {
            if (trackDetail.data.can_view_file) {

                mSurveyImageAdapter = new SurveyTableImageAdapter(mContext, trackDetail.data.link);
                binding.gvSurveyPics.setAdapter(mSurveyImageAdapter);
                binding.gvSurveyPics.setVisibility(View.VISIBLE);
                binding.txttp.setVisibility(View.GONE);
            } else {
                binding.gvSurveyPics.setVisibility(View.GONE);
                binding.txttp.setVisibility(View.VISIBLE);
                binding.txttp.setText("暂无权限");
                binding.txttp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.quanxian, 0, 0);
            }
        } else {
            binding.gvSurveyPics.setVisibility(View.GONE);
            binding.txttp.setVisibility(View.VISIBLE);
            binding.txttp.setText("暂无附件");
            binding.txttp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed, because that finishes the activity and
        // the result set at that point is what the caller receives.
        if (isOperate){
            setResult(6);
        }
        super.onBackPressed();
        // The player is released after the activity starts finishing, and it is cleared so
        // onDestroy does not release it a second time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        // Clears the reference and isPlaying, so any pending ticker callback finds no player and
        // stops reposting.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        super.onDestroy();
    }

    /**
     * Reformats a numeric string with the US NumberFormat and strips grouping commas. "89.50"
     * becomes "89.5", "1234.0" becomes "1234", and a value with more than three decimals is
     * rounded to three. Input that cannot be parsed, null included, is returned unchanged.
     */
    private String getValueWithoutZero(String value) {
        try {
            float f = Float.parseFloat(value);
            value = NumberFormat.getInstance(Locale.US).format(f).replace(",", "");
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 显示选择回访方式的弹出框
     */
    private void showTrackWindow() {
        // This empty bundle is captured by the item listener created on the first call only. Later
        // calls reuse that window and that first bundle.
        Bundle bundle = new Bundle();
        if (mTrackPopupWindow == null) {
            View layout = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ImageView mCancle = (ImageView) layout.findViewById(R.id.cancle);
            ListView mListView = (ListView) layout.findViewById(R.id.trackList);
            mListView.setAdapter(new HuifangTypeListAdapter(mContext, types));
            mCancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            layout.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked label decides the screen: phone return visits start
                    // CallTraceActivity, and ordinary ones start CommonTrackActivity for request
                    // 3. The window closes after either choice.
                    if ("电话回访".equals(types.get(position))) {
                        startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                    } else if ("普通回访".equals(types.get(position))) {
                        startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    }
                    hideTrackWindow();
                }
            });
            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Shown on every call, including the reused window, anchored to the bottom center of the
        // decor view.
        mTrackPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses only if showing and keeps the instance, so the window and its listeners are built
     * once per activity.
     */
    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * Draws one grid cell per title group: the group title, the first picture as the cover, and a
     * count such as "3张". Tapping the cover opens HousePicDetailActivity with the whole group
     * list, the tapped group's title_index and a "from" value of 1.
     */
    private class HousePicGridAdapter extends BaseListAdapter<SourceImage> {

        public HousePicGridAdapter(Context context, List<SourceImage> datas) {
            super(context, datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows inflate the cell layout and store a ViewHolder as the tag. Recycled rows
            // read that tag back instead of searching the views again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_house_image_grid, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            SourceImage img = mDatas.get(position);
            viewHolder.txt_title.setText(img.title);

            // Each group from initPicInfo holds at least one picture, so index 0 is the cover. A
            // failed load shows the placeholder icon.
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(img.pics.get(0).url))
                    .error(R.mipmap.icon_placeholder)
                    .into(viewHolder.img_photo);

            viewHolder.txt_count.setText(img.pics.size() + "张");

            viewHolder.img_photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDatas);
                    intent.putExtra("title_index", position);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        @Override
        public void updateUI(int position) {
        }

        /**
         * xUtils fills the annotated fields from the cell view, and the holder sets itself as the
         * view's tag so getView can reuse it.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            ImageView img_photo;
            @ViewInject(R.id.txt_count)
            TextView txt_count;
            @ViewInject(R.id.txt_title)
            TextView txt_title;

            public ViewHolder(View v) {
                x.view().inject(this, v);
                v.setTag(this);
            }
        }
    }
}
