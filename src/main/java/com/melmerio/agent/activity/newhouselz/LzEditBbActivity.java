/*
 * Edits an existing report record passed in as the "data" intent extra and sends the changes with
 * updateBb. init creates the request helpers and a NewBbParam1, then initData copies the record
 * into that param and into the form views. The click handlers, popups and onActivityResult
 * branches change the param, the attachment list fujian.images and the custom-field list in place.
 * FjGridAdapter and ZdyListAdapter render and edit that shared state. The submit button runs
 * checkinput, then commit, which reads the edited text fields and lists into the param and posts
 * it keyed by the record's id.
 */
package com.melmerio.agent.activity.newhouselz;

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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity1;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.activity.newhouse.entity.NewBbParam1;
import com.melmerio.agent.activity.newhouselz.entity.PhotoLink;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiListEntity;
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

/**
 * 修改报备
 */
public class LzEditBbActivity extends BaseActivity {


    /**
     * Shows the community name from the record; clicking it only shows a toast, so
     * param.community_id keeps the value initData copied.
     */
    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.client)
    private TextView client;

    /**
     * This and the other "Xing" views are the required-field markers that initData makes visible
     * for client, phone, time and number.
     */
    @ViewInject(R.id.clientXing)
    private TextView clientXing;
    @ViewInject(R.id.bbdh)
    private TextView bbdh;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.timeXing)
    private TextView timeXing;
    @ViewInject(R.id.num)
    private TextView num;
    @ViewInject(R.id.numXing)
    private TextView numXing;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;


    /**
     * Phone-picker popup built by showMobilePop1; it is replaced on each call, and hideMobilePop1
     * dismisses whichever one is current.
     */
    private PopupWindow mobilePopupWindow1;

    private PhoneAdapter mobileListAdapter1;
    private CommonRequest commonRequest;
    private ClientRequest clientRequest;
    private NewHouseRequest newHouseRequest;
    private SurveyRequest surveyRequest;
    /**
     * Request body for updateBb; initData fills it from the record, and the pickers and commit
     * overwrite single fields before submitting.
     */
    private NewBbParam1 param;
    private BargainClientEntity.Data searchData;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    private ZdyListAdapter zdyListAdapter;
    /**
     * Cap on attachments; with it FjGridAdapter never reports more than 17 cells (16 files plus
     * the add tile).
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Passed to showCommonP; its value equals the request code 12 that onActivityResult routes to
     * uploadfjImage.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Passed to showCommonP as its last argument.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;

    @ViewInject(R.id.fujianlist)
    private NoScrollGridView fujianlist;
    private FjGridAdapter fjGridAdapter;
    /**
     * Shared attachment list: initData seeds it from the record, the upload callbacks append to
     * it, the grid's delete button removes from it, and commit converts it into param.links.
     */
    private ElcontractImage fujian;
    @ViewInject(R.id.person)
    private TextView person;
    private UserInfo userInfo;
    @ViewInject(R.id.phoneXing)
    private TextView phoneXing;
    /**
     * Local file path set by the request-77 branch of onActivityResult and read by uploadWenjian,
     * which uploads only this one path.
     */
    private String path;

    /**
     * The record being edited. Its id keys the update call, and its custom_info list is edited in
     * place by ZdyListAdapter and then copied by commit.
     */
    private LzBbDetail.Data data;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_xzbb);


    }


    /**
     * The helpers and param are created before initData runs, because initData writes straight
     * into param.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("修改报备");
        right.setText("提交");
        right.setVisibility(View.GONE);

        clientRequest = new ClientRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        param = new NewBbParam1();

        // If the extra is missing, the cast yields null and initData returns before building
        // fujian or any adapter.
        data = (LzBbDetail.Data) getIntent().getSerializableExtra("data");

        initData();
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        // This runs after initData, so the logged-in user's name replaces the create_agent_name
        // that initData put into person.
        person.setText(userInfo.getName());


    }

    /**
     * Copies the record's ids, count, remarks and time into param so an unchanged field is still
     * sent on submit, then mirrors them into the views.
     */
    private void initData() {
        if ( data == null) {
            return;
        }

        param.client_id = data.client_id;
        param.community_id = data.community_id;
        param.follower_num = data.follower_num;
        param.description = data.description;
        param.previewed_at = data.previewed_at;

        house.setText(data.community_name);
        // client_phone_id is set only when the record has a client; without one it stays empty and
        // checkinput blocks submission until a phone is chosen.
        if (data.client != null) {
            client.setText(data.client.name);
            bbdh.setText(data.client.mobile);
            param.client_phone_id = data.client.client_phone_id;
        }
        person.setText(data.create_agent_name);
        time.setText(data.previewed_at);
        num.setText(data.follower_num);
        bz.setText(data.description);


        // The adapter receives data.custom_info itself rather than a copy, so text typed into its
        // rows changes that list, which commit later sends.
        if (data.custom_info != null && data.custom_info.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            zdyListAdapter = new ZdyListAdapter(this, data.custom_info);
            listview.setAdapter(zdyListAdapter);
        } else {
            listview.setVisibility(View.GONE);
        }


        // Each PhotoLink's link becomes an Image url, so existing attachments and newly uploaded
        // ones share one type for the grid and for commit.
        fujian = new ElcontractImage();
        fujian.images = new ArrayList<ElcontractImage.Image>();
        if (data.links != null && data.links.size() > 0) {
            for (PhotoLink item : data.links) {
                ElcontractImage.Image image = new ElcontractImage.Image();
                image.name = item.name;
                image.url = item.link;
                image.create_at = item.create_at;
                fujian.images.add(image);
            }
        }
        fjGridAdapter = new FjGridAdapter();
        fujianlist.setAdapter(fjGridAdapter);


        clientXing.setVisibility(View.VISIBLE);
        phoneXing.setVisibility(View.VISIBLE);
        timeXing.setVisibility(View.VISIBLE);
        numXing.setVisibility(View.VISIBLE);
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Tapping the phone number loads the phones of the client currently in param.client_id.
        bbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getPhones();

            }
        });

        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit runs only when every required field passes checkinput.
                if (!checkinput()) {
                    return;
                }
                commit();
            }
        });
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertToast("不能修改楼盘");
            }
        });
        client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 2 is handled in onActivityResult, which replaces the client id,
                // phone id, phone and, if given, the name.
                Intent intent = new Intent(LzEditBbActivity.this, SearchBargainClientActivity1.class);
                startActivityForResult(intent, 2);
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
     * Builds the final request from the current views and lists, then posts it; nothing is sent
     * when checkinput fails, because the click handler returns first.
     */
    private void commit() {
        // The count and remarks are read from the views only here, so any text typed into them
        // since initData is picked up.
        param.follower_num = num.getText().toString();
        param.description = bz.getText().toString();



        // A fresh list on every submit means a second tap sends custom_info once, not twice.
        param.list = new ArrayList<>();
        if (data.custom_info != null) {
            param.list.addAll(data.custom_info);
        }
        // param.links is rebuilt on each submit, and stays empty when no attachment exists.
        param.links = new ArrayList<NewBbParam1.Link>();
        if (fujian.images.size() > 0) {
            for (ElcontractImage.Image item : fujian.images) {
                NewBbParam1.Link link = new NewBbParam1.Link();
                link.link = item.url;
                link.name = item.name;
                link.create_at = item.create_at;
                param.links.add(link);
            }
        }

        // The screen closes only when the HTTP status is 200 and the body code is 1000; any other
        // 200 reply shows its message and leaves the form open.
        newHouseRequest.updateBb(data.id, param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // Result code 1 tells the opening screen the record was changed.
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Dispatches by request code: 1 sets the community, 2 sets the client, 12 uploads picked
     * images, 77 uploads a chosen file, and 1000 opens the file chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Replaces only the community id and title; the client and the other fields stay
                // as they were.
                GetNewHouseList.Data searchData = (GetNewHouseList.Data) data.getSerializableExtra("data");
                param.community_id = searchData.id;
                house.setText(searchData.title);

            }

        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null) {
                    // The extras are read under the keys clientid, phone, name and cpid; an empty
                    // name leaves the previously shown name in place.
                    String clientid = data.getStringExtra("clientid");
                    String phone = data.getStringExtra("phone");
                    String name = data.getStringExtra("name");
                    String client_phone_id = data.getStringExtra("cpid");
                    if (!TextUtils.isEmpty(name)) {
                        client.setText(name);
                    }
                    param.client_id = clientid;
                    param.client_phone_id = client_phone_id;
                    bbdh.setText(phone);
                    return;
                }
            }
        } else if (requestCode == 12) {

            // This branch ignores resultCode and uploads whenever an intent comes back with a
            // select_result list.
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("select_result");
                uploadfjImage(images);
            }
            return;
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                LogUtil.i("devlog", "uri=" + uri);
                // A file-scheme uri already carries a filesystem path; other schemes are resolved
                // through FileUtil.getPath, and an empty result shows a toast with no upload.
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
        }else if (requestCode == 1000) {
            // Opens a chooser for any file type under request code 77, so the picked file comes
            // back through the 77 branch and is uploaded by uploadWenjian.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 77);

        }
    }



    /**
     * The popup opens only for an HTTP 200 reply whose client_phones list is non-empty; otherwise
     * nothing visible happens.
     */
    private void getPhones() {
        clientRequest.getClientPhones(param.client_id, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.client_phones != null && response.result.client_phones.size() > 0) {
                        showMobilePop1(response.result.client_phones);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Builds a full-screen popup listing the phones. A row tap only marks it through
     * PhoneAdapter.updateUI; the confirm button applies the marked one, and cancel or a tap on the
     * blank area closes it without changes.
     */
    private void showMobilePop1(List<TuiListEntity.Phone> phones) {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        TextView xzlxr = (TextView) contentView.findViewById(R.id.xzlxr);
        TextView select = (TextView) contentView.findViewById(R.id.select);
        ListView mobileList1 = (ListView) contentView.findViewById(R.id.mobileList1);
        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank = contentView.findViewById(R.id.blank);
        TextView tv_tishi = (TextView) contentView.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPositionItem returns null while no row has been marked, which shows the toast
                // and keeps the popup open.
                TuiListEntity.Phone phone = (TuiListEntity.Phone) mobileListAdapter1.getPositionItem();
                if (phone == null) {
                    AlertToast("请选择联系电话");
                    return;
                }
                if (!TextUtils.isEmpty(phone.name)) {
                    client.setText(phone.name);
                }
                // Setting client_phone_id here is what satisfies the phone check in checkinput.
                param.client_phone_id = phone.id;
                bbdh.setText(phone.phone);
                hideMobilePop1();
            }
        });

        tv_tishi.setVisibility(View.GONE);
        mobileList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mobileListAdapter1.updateUI(position);
            }
        });
        mobileListAdapter1 = new PhoneAdapter(mContext, phones);
        mobileList1.setAdapter(mobileListAdapter1);


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();

            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });


        mobilePopupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(false);

        // Anchored to the decor view at bottom centre; with MATCH_PARENT on both sides it covers
        // the whole window.
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Checks for null and showing state, so each of the three close paths can call it without
     * checking.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * Uploads the single file at path and appends only the first returned entry, taking its url,
     * title and create_at. An empty or null reply adds nothing; the progress dialog is hidden on
     * success and on failure.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> files = new ArrayList<>();
        files.add(path);
        commonRequest.uploadWenjian(files, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result == null || response.result.data == null || response.result.data.size() <= 0) {
                        return;
                    }
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.url = response.result.data.get(0).url;
                    image.name = response.result.data.get(0).title;
                    image.create_at = response.result.data.get(0).create_at;

                    fujian.images.add(image);
                    fjGridAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Uploads all picked images in one request and appends each returned entry in reply order,
     * then refreshes the grid once.
     */
    private void uploadfjImage(List<String> images) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(images, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages == null || response.result.sourceImages.size() <= 0) {
                        return;
                    }
                    for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = sourceImage.url;
                        image.name = sourceImage.name;
                        image.create_at = sourceImage.create_at;
                        fujian.images.add(image);
                    }
                    fjGridAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Grid over fujian.images followed by one add tile; its getView builds a new cell on every
     * call.
     */
    class FjGridAdapter extends BaseAdapter {
        public FjGridAdapter() {
        }

        @Override
        public int getCount() {
            // One extra cell for the add tile, capped: 3 attachments give 4 cells (files at 0 to
            // 2, add tile at 3), and 16 give 17 with the add tile at 16.
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return fujian.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // Positions past the last attachment, which is the add tile, return null.
            if (position > fujian.images.size() - 1)
                return null;
            return fujian.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each cell gets fresh listeners bound to its current
            // position.
            ViewHolder viewHolder = new ViewHolder();
            View contentView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(viewHolder, contentView);
            // The cell just past the last attachment is the add tile.
            if (position == fujian.images.size()) {
                viewHolder.txtCover.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At MAX_MFFJ_PHOTO_NUM or more attachments, the add tile only shows the
                        // limit toast.
                        if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        } else {
                            // Asks for at most the remaining slots, e.g. 5 attachments leave 16 -
                            // 5 = 11.
                            showCommonP(77,IMAGE_FJ,MAX_MFFJ_PHOTO_NUM - fujian.images.size(),BAIDU_READ_PHONE_STATE1);
                        }
                    }
                });

                contentView.setTag(viewHolder);
                // The add tile returns here, so the delete button below is wired only on
                // attachment cells.
                return contentView;
            } else {
                viewHolder.txtCover.setVisibility(View.VISIBLE);
                ElcontractImage.Image photo = fujian.images.get(position);

                Gson gs = new Gson();
                String gsonString = gs.toJson(photo);
                LogUtil.i("devlog", "gson=" + gsonString);

                String uri = photo.url;


                LogUtil.i("devlog", "name=" + uri );
                // The suffix is the text after the last dot and is compared case-sensitively:
                // "plan.PDF" gives "PDF", which matches no branch and gets the generic wendang
                // icon; a url with no dot yields the whole url.
                String suffix = uri.substring(uri.lastIndexOf(".")+1,uri.length());
                if(TextUtils.equals(suffix,"doc")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"docx")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.docx).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"pdf")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"ppt")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"rar")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"txt")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.txt).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"xls")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"xlsx")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.xlsx).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"zip")){
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.zip).into(viewHolder.imgPhoto);
                }else if(TextUtils.equals(suffix,"png")||TextUtils.equals(suffix,"jpg")||TextUtils.equals(suffix,"jpeg")){
                    // Only png, jpg and jpeg load the remote image through
                    // PictureUtils.buildGlideUrl; the other listed suffixes use bundled icons.
                    Glide.with(LzEditBbActivity.this).load(PictureUtils.buildGlideUrl(photo.url)).into(viewHolder.imgPhoto);
                }else {
                    Glide.with(LzEditBbActivity.this).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
                }
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is read again from fujian at click time by position, rather than
                        // from the photo captured when the cell was built.
                        String uri = fujian.images.get(position).url;
                        LogUtil.i("devlog", "name=" + uri );
                        String name = uri.substring(uri.lastIndexOf("/")+1,uri.length());
                        String suffix = uri.substring(uri.lastIndexOf(".")+1,uri.length());
                        // zip and rar only toast. Only jpg, jpeg and png open KeyImgActivty. Every
                        // other suffix goes to startFileBrowser.
                        if(TextUtils.equals(suffix,"zip")||TextUtils.equals(suffix,"rar")){
                            AlertToast("该文件不支持在线预览");
                        }else if(TextUtils.equals(suffix,"jpeg")||TextUtils.equals(suffix,"png")||TextUtils.equals(suffix,"jpg")){
                            // The viewer gets a one-item list with index 0, so only this image is
                            // shown.
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(fujian.images.get(position).url);
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", urls);
                            intent.putExtra("pos", 0);
                            startActivity(intent);
                        }else{
                            startFileBrowser(fujian.images.get(position).url);
                        }


                    }
                });
            }
            // Deleting removes by position and refreshes; because every cell is rebuilt, the
            // remaining cells rebind to their new positions.
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fujian.images.remove(position);
                    notifyDataSetChanged();
                }
            });

            // This overrides the VISIBLE set earlier, so the cover text ends hidden on attachment
            // cells too.
            viewHolder.txtCover.setVisibility(View.GONE);
            return contentView;
        }

        /**
         * Fields are filled by xUtils injection from item_elcontract_image through the ids in the
         * annotations.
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

    /**
     * Both formats use the same pattern, so the value stored in param.previewed_at and the text
     * shown always match.
     */
    private void selectTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        param.previewed_at = sdf.format(new Date(millseconds));
                        time.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (long) 10 * 1000 * 3600 * 24 * 365)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");

    }

    /**
     * Created anew by each selectTime call and read by that picker's callback.
     */
    private SimpleDateFormat sdf, sdf2;

    /**
     * Checks run in order and stop at the first failure with its toast: community, client name,
     * phone id from param rather than the view, time, then count; remarks and custom fields are
     * not checked.
     */
    private boolean checkinput() {
        LogUtil.i("devlog", "text=" + house.getText().toString());
        if (TextUtils.isEmpty(house.getText().toString())) {
            AlertToast("请选择带看楼盘");
            return false;
        }
        if (TextUtils.isEmpty(client.getText().toString())) {
            AlertToast("请选择带看客户");
            return false;
        }
        if (TextUtils.isEmpty(param.client_phone_id)) {
            AlertToast("请选择联系电话");
            return false;
        }
        if (TextUtils.isEmpty(time.getText().toString())) {
            AlertToast("请选择带看时间");
            return false;
        }
        if (TextUtils.isEmpty(num.getText().toString())) {
            AlertToast("请选择带看人数");
            return false;
        }
        return true;
    }

    /**
     * Rows of label and editable value over the custom fields; edits are written into the Param1
     * objects themselves, which are the items of data.custom_info.
     */
    class ZdyListAdapter extends BaseListAdapter<Param1> {
        private boolean isSure = true;
        private Drawable checkedDrawable;

        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        public ZdyListAdapter(Context context, List<Param1> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;

        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflating a fresh view each time means each row's EditText carries exactly one
            // TextWatcher, bound to that row's position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nh_bbzdy, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);

            viewHolder.type.setText(mDatas.get(position).display_name);
            // The stored value is set before the watcher is added, so filling the field does not
            // write back.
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
                    // Every change is written back, so clearing a field also clears its txt in
                    // mDatas.
                    if (s != null) {
                        mDatas.get(position).txt = s.toString();
                    }
                }
            });

            return convertView;
        }

    }
}
