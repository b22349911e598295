/*
 * Builds and sends one new-house report. The report holds a community, a client with a contact
 * phone, a visit date, a visitor count, a remark, per-community custom fields and file
 * attachments. init reads intent extras into param: a title or id fixes the community, and
 * cid/cname fix the client. It then fetches the required-field settings (getBtx) and the
 * community's custom fields (getZdy). Picker screens return through onActivityResult, which writes
 * ids into param and display text into the views; uploads append to fujian.images, which
 * FjGridAdapter shows. Submitting runs checkinput against tuiSetEntity's flags, then commit copies
 * the remaining fields and posts param; only a server code of 1000 sets result 1 and finishes.
 */
package com.melmerio.agent.activity.newhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity1;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.entity.NewBbParam1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseXzbzSingleActivity extends BaseActivity {
    @ViewInject(R.id.client)
    private TextView client;
    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.num)
    private TextView num;
    @ViewInject(R.id.person)
    private TextView person;

    @ViewInject(R.id.cyy)
    private TextView cyy;

    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    @ViewInject(R.id.bbdh)
    private TextView bbdh;

    private ClientRequest clientRequest;
    /**
     * Required-field settings returned by getBtx. The field stays null until that response
     * arrives, and while it is null checkinput rejects every submit with a "配置获取失败" toast.
     */
    private TuiSetEntity tuiSetEntity;
    @ViewInject(R.id.bz)
    private EditText bz;

    /**
     * Contact-phone popup built by showMobilePop1. hideMobilePop1 dismisses it but never clears
     * the field, so a later show simply replaces the reference.
     */
    private PopupWindow mobilePopupWindow1;
    /**
     * Rebuilt each time showMobilePop1 runs. The confirm button asks it for the tapped phone, so
     * its selection lives only as long as that popup.
     */
    private PhoneAdapter mobileListAdapter1;
    private UserInfo userInfo;
    private SurveyRequest surveyRequest;

    /**
     * 附件图片选择请求码
     */
    private static final int IMAGE_FJ = 12;
    /**
     * 最大照片数量
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Attachment holder whose images list is the single source for the grid, for the links check
     * in checkinput and for the links that commit sends. Uploads append to the list and the grid's
     * delete buttons remove from it.
     */
    private ElcontractImage fujian;

    private FjGridAdapter fjGridAdapter;
    /**
     * Client-source popup from showClientDialog. dissmissOperWindow1 nulls it after dismissing, so
     * each show builds a fresh window.
     */
    private PopupWindow popWindowOper1;

    /**
     * Divider lines under the community, client, phone, visit-date and visitor-count rows.
     * checkinput resets them to the normal colour and turns each one red when its required value
     * is missing.
     */
    @ViewInject(R.id.vlp)
    private View vlp;
    @ViewInject(R.id.vkh)
    private View vkh;
    @ViewInject(R.id.vbbdh)
    private View vbbdh;
    @ViewInject(R.id.vdksj)
    private View vdksj;
    @ViewInject(R.id.vdkrs)
    private View vdkrs;
    /**
     * Remark and attachment labels. checkinput colours them red instead of a divider, because
     * those rows have no divider.
     */
    @ViewInject(R.id.txtbz)
    private TextView txtbz;
    @ViewInject(R.id.txtfujian)
    private TextView txtfujian;
    /**
     * Required-field star markers. initXing sets each one from the matching tuiSetEntity flag.
     */
    @ViewInject(R.id.clientXing)
    private TextView clientXing;
    @ViewInject(R.id.timeXing)
    private TextView timeXing;
    @ViewInject(R.id.numXing)
    private TextView numXing;
    @ViewInject(R.id.bzXing)
    private TextView bzXing;
    @ViewInject(R.id.fjXing)
    private TextView fjXing;
    @ViewInject(R.id.phoneXing)
    private TextView phoneXing;
    @ViewInject(R.id.fujianlist)
    private NoScrollGridView fujianlist;

    @ViewInject(R.id.listview)
    private NoScrollListView listview;

    /**
     * Community title passed in the intent. When it is non-empty the house row refuses to open the
     * community picker, so the community stays fixed.
     */
    private String title;
    private String communitid;

    private BargainClientEntity.Data searchData;

    /**
     * Client id from the intent. When it is non-empty the client row refuses changes, although the
     * phone row can still pick among that client's phones.
     */
    private String cid;
    private String cname;

    private CommonRequest commonRequest;

    private ZdyListAdapter zdyListAdapter;

    /**
     * Local path of the file picked through request 77, read by uploadWenjian.
     */
    private String path;

    /**
     * Request body for the report. It is filled piece by piece from intent extras, picker results,
     * the date dialog and finally commit, and it lives for the whole screen, so earlier picks
     * persist until overwritten.
     */
    private NewBbParam1 param;

    /**
     * Both formats use yyyy-MM-dd and are recreated on each selectTime call. sdf formats the value
     * sent in previewed_at and sdf2 the text shown, so the two always match.
     */
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;

    /**
     * Custom field definitions for the current community. ZdyListAdapter writes typed text into
     * the txt of these same Param1 objects, and commit copies them into param.list.
     */
    private NhBbDdy nhBbDdy;

    private NewHouseRequest newHouseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_xzbbsingle);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("新增报备");
        right.setText("提交");
        clientRequest = new ClientRequest(mContext);
        right.setVisibility(View.GONE);
        param = new NewBbParam1();
        surveyRequest = new SurveyRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        title = getIntent().getStringExtra("title");
        communitid = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(title)) {
            house.setText(title);
        }
        if (!TextUtils.isEmpty(communitid)) {
            param.community_id = communitid;
            getZdy();
        }
        cid = getIntent().getStringExtra("cid");
        cname = getIntent().getStringExtra("cname");
        if (!TextUtils.isEmpty(cid)) {
            param.client_id = cid;
            client.setText(cname);
        }
        // The person row shows the name from the UserInfo object stored under the user_info
        // preference.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        person.setText(userInfo.getName());

        // fujian.images must exist before the adapter is set, because FjGridAdapter.getCount reads
        // its size at once. With an empty list the grid shows only the add cell.
        fujian = new ElcontractImage();
        fujian.name = "附件";
        fujian.images = new ArrayList<>();
        fjGridAdapter = new FjGridAdapter();
        fujianlist.setAdapter(fjGridAdapter);
        // The settings load asynchronously. Until a 200 response sets tuiSetEntity, the stars keep
        // their layout state and any submit is refused.
        getBtx();

    }

    /**
     * Failures and non-200 replies are ignored without a message. tuiSetEntity then stays null and
     * every submit reports that the settings could not be fetched.
     */
    private void getBtx() {
        newHouseRequest.getBtx(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity = response.result;
                    initXing();
                }
            }
        });
    }

    /**
     * Each flag under new_source_report_select toggles one star between VISIBLE and INVISIBLE;
     * INVISIBLE keeps the row layout from shifting. The client_id flag drives both the client and
     * phone stars, matching checkinput, which then requires both a client name and a
     * client_phone_id. The community_id flag has no star here but is still checked on submit.
     */
    private void initXing() {
        if (tuiSetEntity != null) {
            if (tuiSetEntity.new_source_report_select != null) {
                if (tuiSetEntity.new_source_report_select.client_id) {
                    clientXing.setVisibility(View.VISIBLE);
                    phoneXing.setVisibility(View.VISIBLE);
                } else {
                    clientXing.setVisibility(View.INVISIBLE);
                    phoneXing.setVisibility(View.INVISIBLE);
                }
                if (tuiSetEntity.new_source_report_select.previewed_at) {
                    timeXing.setVisibility(View.VISIBLE);
                } else {
                    timeXing.setVisibility(View.INVISIBLE);
                }
                if (tuiSetEntity.new_source_report_select.follower_num) {
                    numXing.setVisibility(View.VISIBLE);
                } else {
                    numXing.setVisibility(View.INVISIBLE);
                }
                if (tuiSetEntity.new_source_report_select.description) {
                    bzXing.setVisibility(View.VISIBLE);
                } else {
                    bzXing.setVisibility(View.INVISIBLE);
                }

                if (tuiSetEntity.new_source_report_select.links) {
                    fjXing.setVisibility(View.VISIBLE);
                } else {
                    fjXing.setVisibility(View.INVISIBLE);
                }


            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseXzbzSingleActivity.this, CygjActivity.class);
                // Opens the common-phrase picker for this report category. A result code 1 with a
                // "str" extra replaces the remark text under request 66.
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房报备");
                startActivityForResult(intent, 66);
            }
        });
        bbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the phones for whatever param.client_id holds at that moment, so the
                // client must be chosen first for the list to belong to them. An empty or failed
                // reply shows nothing.
                getPhones();
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit runs only when every required field passes; otherwise checkinput has
                // already marked the gaps and shown a toast.
                if (checkinput()) {
                    commit();

                }
            }
        });
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty title means the screen was opened for a specific community, so
                // changing it is refused.
                if (!TextUtils.isEmpty(title)) {
                    AlertToast("楼盘详情报备不能修改楼盘");
                    return;
                }
                Intent intent = new Intent(NewHouseXzbzSingleActivity.this, NewHouseSelectActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cid)) {
                    AlertToast("不允许修改");
                    return;
                }
                showClientDialog();
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }

    /**
     * Dismisses and clears the client popup only when it is showing; a window that exists but is
     * not showing is left as is.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Offers two ways to choose a client. cs opens SearchBargainClientActivity1 under request 2,
     * and linefxt opens ClientActivity with from=111 and index "true" under request 6; the linekyb
     * option is hidden. Both handlers close the popup before starting the picker.
     */
    private void showClientDialog() {
        dissmissOperWindow1();
        View view = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        LinearLayout linefxt = (LinearLayout) view.findViewById(R.id.linefxt);
        LinearLayout linekyb = (LinearLayout) view.findViewById(R.id.linekyb);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        linekyb.setVisibility(View.GONE);
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(NewHouseXzbzSingleActivity.this, SearchBargainClientActivity1.class);
                startActivityForResult(intent, 2);

            }
        });
        linefxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(NewHouseXzbzSingleActivity.this, ClientActivity.class);
                intent.putExtra("from", 111);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 6);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // The window is focusable and has a background drawable, so touches outside it and the
        // back key can close it.
        popWindowOper1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        View rootView = this.getWindow().getDecorView();
        popWindowOper1.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Copies the text fields at send time, so the visitor count and remark are sent as typed,
     * possibly empty when not required. param.list is assigned only when custom fields are loaded
     * and non-empty; otherwise it keeps whatever it held before.
     */
    private void commit() {
        param.follower_num = num.getText().toString();
        param.description = bz.getText().toString();
        if (nhBbDdy != null && nhBbDdy.data != null && nhBbDdy.data.size() > 0) {
            param.list = new ArrayList<>();
            param.list.addAll(nhBbDdy.data);
        }
        // links is rebuilt on every submit, so a resend after a rejection holds only the current
        // attachments.
        param.links = new ArrayList<>();
        if (fujian.images.size() > 0) {
            for (ElcontractImage.Image image : fujian.images) {
                NewBbParam1.Link link = new NewBbParam1.Link();
                link.name = image.name;
                link.link = image.url;
                param.links.add(link);
            }

        }

        // The progress dialog is hidden on both failure and response.
        showProgressDialog();
        newHouseRequest.addBbSingle(param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any 200 reply toasts the server message. Only a body code of 1000 returns result
                // 1 to the caller and closes the screen; other codes leave the form open for
                // changes and a resend.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }

    private void getPhones() {
        // Sends param.client_id, which was set from the intent, request 2 or request 6. A popup
        // appears only when the reply lists at least one phone.
        clientRequest.getClientPhones(param.client_id, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.client_phones != null && response.result.client_phones.size() > 0) {
                        showMobilePop1(response.result.client_phones);
                    }

                }
            }
        });
    }


    /**
     * Shows a full-screen list of the client's phones. Tapping a row only marks it through
     * updateUI. Confirming reads the marked phone, toasting when none is marked, then stores its
     * id in param.client_phone_id and shows its number. The client name is replaced only when the
     * phone carries a name, and param.client_id is left unchanged.
     */
    private void showMobilePop1(final List<TuiListEntity.Phone> phones) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popwindow_mobile1, null, false);

        ImageView cancelImg = (ImageView) view.findViewById(R.id.cancle);
        TextView xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        TextView select = (TextView) view.findViewById(R.id.select);
        ListView mobileList = (ListView) view.findViewById(R.id.mobileList1);
        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank = view.findViewById(R.id.blank);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);

        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TuiListEntity.Phone phone = mobileListAdapter1.getPositionItem();
                if (phone == null) {
                    AlertToast("请选择联系电话");
                    return;
                }
                if (!TextUtils.isEmpty(phone.name)) {
                    client.setText(phone.name);
                }
                param.client_phone_id = phone.id;
                bbdh.setText(phone.phone);
                hideMobilePop1();

            }
        });


        // The hint text is hidden and the list adapter is recreated for this phone list on every
        // show.
        tv_tishi.setVisibility(View.GONE);
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mobileListAdapter1.updateUI(position);
            }
        });
        mobileListAdapter1 = new PhoneAdapter(mContext, phones);
        mobileList.setAdapter(mobileListAdapter1);

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        // The blank area around the list works like the cancel icon and closes the popup without
        // changing the selection.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        // The popup is created with focusable true and then setFocusable(false) is applied, so the
        // final state is non-focusable. Closing relies on the cancel icon, the blank area and
        // confirm.
        mobilePopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(false);
        View rootView = getWindow().getDecorView();
        mobilePopupWindow1.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses only when showing and keeps the reference.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Casts the returned community without a null check on data, then stores its id
                // and title and reloads the custom fields, which replace the previous community's
                // list.
                GetNewHouseList.Data data1 = (GetNewHouseList.Data) data.getSerializableExtra("data");
                param.community_id = data1.id;
                house.setText(data1.title);
                getZdy();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null) {
                    String cid = data.getStringExtra("clientid");
                    String phone = data.getStringExtra("phone");
                    String name = data.getStringExtra("name");
                    String cpid = data.getStringExtra("cpid");
                    if (!TextUtils.isEmpty(name)) {
                        client.setText(name);
                    }
                    // Client id and phone id are overwritten even when the returned extras are
                    // absent, so they become null in that case; the name only replaces the text
                    // when it is non-empty.
                    param.client_id = cid;
                    param.client_phone_id = cpid;
                    bbdh.setText(phone);
                }
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data != null) {
                    String id = data.getStringExtra("id");
                    String phoneid = data.getStringExtra("phoneid");
                    param.client_id = id;
                    param.client_phone_id = phoneid;
                    String name = data.getStringExtra("name1");
                    if (!TextUtils.isEmpty(name)) {
                        client.setText(name);
                    }
                    String phone = data.getStringExtra("phone2");
                    bbdh.setText(phone);
                }
            }

        } else if (requestCode == IMAGE_FJ) {
            // Picked images are uploaded whenever data is present, without checking resultCode.
            if (data != null) {
                List<String> imagePaths2 = data.getStringArrayListExtra("select_result");
                uploadfjImage(imagePaths2);
            }
        } else if (requestCode == 77) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                LogUtil.i("devlog", "uri=" + uri);
                // A file-scheme URI already carries a usable path. Other URIs are resolved through
                // FileUtil.getPath, and an empty result stops with a toast before any upload.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();

                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }
                uploadWenjian();
            }
        } else if (requestCode == 1000) {
            // Opens the system chooser for any openable file type; the chosen file comes back
            // under request 77.
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(target, "Select a File to Upload");
            startActivityForResult(intent, 77);
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    String intentStr = data.getStringExtra("str");
                    bz.setText(intentStr);
                }
            }
        }
    }

    /**
     * Uploads the single file at path. Only the first returned entry is used, its url and title
     * becoming a new attachment. Non-200 replies and empty data add nothing.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> list = new ArrayList<>();
        list.add(path);
        commonRequest.uploadWenjian(list, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = response.result.data.get(0).url;
                        image.name = response.result.data.get(0).title;
                        fujian.images.add(image);
                        fjGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 上传附件图片
     */
    private void uploadfjImage(List<String> list) {
        // Each returned image is appended to fujian.images in reply order, and the grid is
        // refreshed once after the loop.
        showProgressDialog();
        LogUtil.i("devlog", "nihao");
        surveyRequest.uploadSurveyImage(list, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage item : response.result.sourceImages) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = item.url;
                            image.name = item.name;
                            fujian.images.add(image);
                        }
                        fjGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the custom fields for param.community_id. A 200 reply replaces nhBbDdy even when it
     * is empty, and the list is hidden in that case. A non-empty reply gets a new adapter bound to
     * the new data, so text typed for another community does not carry over. Failures leave the
     * previous fields in place.
     */
    private void getZdy() {
        newHouseRequest.getZdy(param.community_id, NhBbDdy.class, new OkHttpCallback<NhBbDdy>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<NhBbDdy> response) throws IOException {
                if (response.response.code() == 200) {
                    nhBbDdy = response.result;
                    if (response.result.data == null || response.result.data.size() <= 0) {
                        listview.setVisibility(View.GONE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        zdyListAdapter = new ZdyListAdapter(NewHouseXzbzSingleActivity.this, nhBbDdy.data);
                        listview.setAdapter(zdyListAdapter);
                    }
                }
            }
        });
    }

    /**
     * Opens a date-only picker limited to now through now plus 315360000000 ms, which is 3650 days
     * (315360000000 / 86400000). The chosen millis are formatted into param.previewed_at and into
     * the time row.
     */
    private void selectTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        TimePickerDialog.Builder timepickerdialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        param.previewed_at = sdf.format(new Date(millSeconds));
                        time.setText(sdf2.format(new Date(millSeconds)));
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("请选择预约时间").setYearText("年")
                .setMonthText("月").setDayText("日")
                .setCyclic(false).setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16);
        // The dialog is shown through the support fragment manager under the tag mDialogAll.
        timepickerdialog.build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * First resets every marker to its normal colour, so fields fixed since the last attempt lose
     * their red mark. Then every flagged field is checked without stopping at the first gap.
     * Example: with the client_id and previewed_at flags set, a chosen client but no phone id and
     * no date, vbbdh and vdksj turn red, the toast asks for the required fields and false is
     * returned. Missing settings return false at once.
     */
    private boolean checkinput() {
        boolean isCommit = true;
        vlp.setBackgroundColor(getResources().getColor(R.color.textc7));
        vkh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vbbdh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdksj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdkrs.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtbz.setTextColor(getResources().getColor(R.color.txtcolor));
        txtfujian.setTextColor(getResources().getColor(R.color.blackfont));
        if (tuiSetEntity != null) {
            if (tuiSetEntity.new_source_report_select != null) {
                // The community requirement is judged by the house row text, which init or request
                // 1 fill.
                if (tuiSetEntity.new_source_report_select.community_id) {
                    if (TextUtils.isEmpty(house.getText().toString())) {
                        isCommit = false;
                        vlp.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                }
                if (tuiSetEntity.new_source_report_select.client_id) {
                    if (TextUtils.isEmpty(client.getText().toString())) {
                        isCommit = false;
                        vkh.setBackgroundColor(getResources().getColor(R.color.red));
                    }

                    // The phone requirement checks param.client_phone_id, not the bbdh text, so a
                    // phone only counts once its id has been stored.
                    if (TextUtils.isEmpty(param.client_phone_id)) {
                        isCommit = false;
                        vbbdh.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                }
                if (tuiSetEntity.new_source_report_select.previewed_at) {
                    if (TextUtils.isEmpty(time.getText().toString())) {
                        isCommit = false;
                        vdksj.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                }
                if (tuiSetEntity.new_source_report_select.follower_num) {
                    if (TextUtils.isEmpty(num.getText().toString())) {
                        isCommit = false;
                        vdkrs.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                }
                if (tuiSetEntity.new_source_report_select.description) {
                    if (TextUtils.isEmpty(bz.getText().toString())) {
                        isCommit = false;
                        txtbz.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                // Attachments are required by count alone: an empty or null image list fails the
                // check.
                if (tuiSetEntity.new_source_report_select.links) {
                    if (fujian.images == null || fujian.images.size() == 0) {
                        isCommit = false;
                        txtfujian.setTextColor(getResources().getColor(R.color.red));
                    }

                }
            } else {
                AlertToast("配置获取失败");
                return false;
            }

        } else {
            AlertToast("配置获取失败");
            return false;
        }
        if (!isCommit) {
            AlertToast("请填写必填项");
        }
        return isCommit;
    }

    /**
     * Lists the community's custom fields as label/input rows. Each edit is written straight into
     * the Param1 object at that position, so nhBbDdy.data always holds the latest text when commit
     * copies it.
     */
    class ZdyListAdapter extends BaseListAdapter<Param1> {
        ViewHolder viewHolder;

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(value = R.id.value)
            EditText value;
        }

        private boolean isSure = true;
        private Drawable checkedDrawable;

        public ZdyListAdapter(Context context, List<Param1> list) {
            super(context, list);
        }

        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. Each TextWatcher is
            // therefore attached to its own EditText and can only write to the position it was
            // created for. setText runs before the watcher is added, so filling in the saved text
            // does not write back.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_nh_bbzdy, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
            viewHolder.type.setText(mDatas.get(position).display_name);
            viewHolder.value.setText(mDatas.get(position).txt);
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or whitespace-only text clears txt. Non-blank text is stored untrimmed.
                    if (s != null) {
                        if (!"".equals(s.toString().trim())) {
                            mDatas.get(position).txt = s.toString();
                        } else {
                            mDatas.get(position).txt = "";
                        }
                    }
                }
            });
            return view;
        }
    }

    /**
     * Shows one cell per attachment plus a trailing add cell, capped at MAX_MFFJ_PHOTO_NUM + 1
     * cells. Example: 3 files give 4 cells, positions 0–2 are files and position 3 is the add
     * cell. At 16 files there are 17 cells and the add cell at position 16 only toasts the limit.
     */
    class FjGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return fujian.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The add cell, whose position equals the list size, has no item and returns null.
            if (position > fujian.images.size() - 1) {
                return null;
            } else {
                return fujian.images.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh view and holder, so no old listener survives into
            // another position.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);

            x.view().inject(holder, convertView);
            if (position == fujian.images.size()) {
                // the last cell is the "add attachment" button
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The limit check uses equality with MAX_MFFJ_PHOTO_NUM. Below it, the
                        // picker call passes the request codes 77 and IMAGE_FJ that
                        // onActivityResult handles.
                        if (fujian.images.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM, 101);
                    }
                });
                convertView.setTag(holder);
                return convertView;
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                ElcontractImage.Image image = fujian.images.get(position);
                LogUtil.i("devlog", "gson=" + new Gson().toJson(image));
                String name = image.url;
                LogUtil.i("devlog", "name=" + name);
                // The extension is the text after the last dot, compared case-sensitively.
                // Example: a url ending in report.PDF yields "PDF", matches no branch and gets the
                // generic document icon. A url with no dot yields the whole url.
                String houzhui = name.substring(name.lastIndexOf(".") + 1, name.length());
                if (TextUtils.equals(houzhui, "doc")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "docx")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "pdf")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "ppt")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "rar")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "txt")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "xls")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "xlsx")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "zip")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "png")) {
                    // Only png, jpg and jpeg are loaded as pictures through
                    // PictureUtils.buildGlideUrl. doc and docx share one icon, and zip reuses the
                    // rar icon.
                    Glide.with(NewHouseXzbzSingleActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "jpg")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else if (TextUtils.equals(houzhui, "jpeg")) {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(NewHouseXzbzSingleActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }


                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strUrl = fujian.images.get(position).url;
                        LogUtil.i("devlog", "name=" + strUrl);
                        String wenjianming = strUrl.substring(strUrl.lastIndexOf("/") + 1, strUrl.length());
                        String houzhui = strUrl.substring(strUrl.lastIndexOf(".") + 1, strUrl.length());
                        // zip and rar cannot be previewed. jpeg and png open in KeyImgActivty as a
                        // one-item list at position 0. Every other extension, jpg included, goes
                        // to startFileBrowser with the url.
                        if (TextUtils.equals(houzhui, "zip") || TextUtils.equals(houzhui, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else {
                            if (TextUtils.equals(houzhui, "jpeg") || TextUtils.equals(houzhui, "png")) {
                                List<String> str = new ArrayList<>();
                                str.add(fujian.images.get(position).url);
                                Intent intent = new Intent(mContext, KeyImgActivty.class);
                                intent.putStringArrayListExtra("url", (ArrayList<String>) str);
                                intent.putExtra("pos", 0);
                                startActivity(intent);
                            } else {
                                startFileBrowser(fujian.images.get(position).url);
                            }
                        }
                    }
                });

            }

            // Delete removes the position captured when this cell was built. notifyDataSetChanged
            // then rebuilds every cell, so later cells get their shifted positions.
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fujian.images.remove(position);
                    fjGridAdapter.notifyDataSetChanged();
                }
            });
            // The cover text is hidden for every cell here, overriding the VISIBLE set earlier for
            // file cells.
            holder.txtCover.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Injected per cell from item_elcontract_image by x.view().inject.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;

            @ViewInject(R.id.delete)
            public ImageView delete;

            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }
}
