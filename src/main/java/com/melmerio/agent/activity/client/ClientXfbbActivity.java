/*
 * Drives a screen where an agent files a report that registers a client against one or more
 * new-housing projects. init reads the logged-in user from preferences and the client id and name
 * from the intent, seeds one shared ClientNBbParam, and fetches the client's phones to prefill the
 * first one. Clicks open child screens for building selection (request 1), client search (2),
 * common phrases (66) and file or image picking (77 / IMAGE_FJ), and onActivityResult folds each
 * answer back into clientNBbParam and the views. Attachments collect in clientNBbParam.links,
 * shown by FjGridAdapter, and chosen buildings in communitys, shown by SelectHouseAdapter. Submit
 * runs checkinput and then posts the whole parameter object through addNewBb.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melmerio.agent.activity.client.entity.ClientNBbParam;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.NewHouseSelectActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;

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

/**
 * 新房报备界面
 */

public class ClientXfbbActivity extends BaseActivity {
    /**
     * Opens the new-house selection screen with request code 1; its result fills communitys.
     */
    @ViewInject(R.id.xuanze)
    private TextView xuanze;
    /**
     * Placeholder shown while no building is chosen; it swaps visibility with houseListView as the
     * list fills or empties.
     */
    @ViewInject(R.id.txthouse)
    private TextView txthouse;
    /**
     * Created on the first building result and kept afterwards, bound to the same communitys list
     * object.
     */
    private SelectHouseAdapter selectHouseAdapter;
    @ViewInject(R.id.houseListView)
    private NoScrollListView houseListView;
    /**
     * Shows the client's name; clicking it opens client search with request code 2.
     */
    @ViewInject(R.id.bbkh)
    private TextView bbkh;
    @ViewInject(R.id.vbbdh)
    private View vbbdh;
    /**
     * Shows the chosen phone number; clicking it fetches the client's phones again and opens the
     * chooser popup.
     */
    @ViewInject(R.id.bbdh)
    private TextView bbdh;
    /**
     * Opens the common-phrase screen; the returned text replaces the remark in ebz.
     */
    @ViewInject(R.id.cyy)
    private TextView cyy;
    /**
     * Shows the chosen visit date; clicking it opens the date picker.
     */
    @ViewInject(R.id.dksj)
    private TextView dksj;
    @ViewInject(R.id.vdksj)
    private View vdksj;
    /**
     * Remark text, copied into description only when submit passes checkinput.
     */
    @ViewInject(R.id.ebz)
    private EditText ebz;


    /**
     * Only sets the layout; the request helpers, the parameter object and the click listeners are
     * prepared in init and registerEvents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_xfbb);

    }

    /**
     * Shows the reporter's name, with the organisation name appended after a slash when one
     * exists.
     */
    @ViewInject(R.id.bbr)
    private TextView bbr;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    /**
     * Headcount text, copied unchanged into follower_num at submit time.
     */
    @ViewInject(R.id.dkrs)
    private EditText dkrs;


    /**
     * Attachment grid driven by FjGridAdapter over clientNBbParam.links.
     */
    @ViewInject(R.id.fujianlist)
    private NoScrollGridView fujianlist;
    @ViewInject(R.id.submit)
    private TextView submit;

    private String name;
    /**
     * Client id from the intent; addNewBb sends this value, while the request body carries
     * clientNBbParam.client_id, which a client search can replace.
     */
    private String id;
    private UserInfo userInfo;
    private DateTimePickerDialog dateTimePickerDialog;
    private ClientRequest clientRequest;
    private FjGridAdapter fjGridAdapter;
    private SurveyRequest surveyRequest;
    /**
     * File path set in onActivityResult just before uploadWenjian reads it.
     */
    private String path;
    /**
     * Single mutable request body that every handler and both adapters read and write until
     * submission.
     */
    private ClientNBbParam clientNBbParam;
    private CommonRequest commonRequest;

    /**
     * Expects a stored user_info object, since getName is called on it without a null check. The
     * reporter label is built as name plus "/" plus org name, so name "A" with org "B" shows "A/B"
     * and a user without org shows "A".
     */
    @Override
    public void init() {
        super.init();
        setTitleText("新房报备");
        surveyRequest = new SurveyRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        clientRequest = new ClientRequest(mContext);
        clientNBbParam = new ClientNBbParam();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        bbkh.setText(name);
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        String bbrname = userInfo.getName();
        if (userInfo.org != null) {
            bbrname += "/" + userInfo.org.name;
        }
        bbr.setText(bbrname);
        // Concatenating with an empty string turns the numeric user id into the string field the
        // request expects.
        clientNBbParam.agent_id = "" + userInfo.getId();
        clientNBbParam.client_id = id;
        // links must exist before the grid adapter is attached, because getCount reads its size at
        // once.
        clientNBbParam.links = new ArrayList<ClientNBbParam.Link>();
        fjGridAdapter = new FjGridAdapter();
        fujianlist.setAdapter(fjGridAdapter);
        // Argument 1 prefills the first phone instead of opening the chooser.
        getPhones(1);
    }

    /**
     * Fetches phones for the current clientNBbParam.client_id, so after a client search it asks
     * about the newly chosen client. Index 1 copies the first phone's id, name and number into the
     * form; any other index opens the chooser popup. Nothing happens on a non-200 status, an empty
     * or null list, or a network failure, so the user then sees no popup and no message.
     */
    private void getPhones(final int index) {
        clientRequest.getClientPhones(clientNBbParam.client_id, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) throws IOException {
                if (response.response.code() == 200 && response.result.client_phones != null && response.result.client_phones.size() > 0) {
                    if (index == 1) {
                        TuiListEntity.Phone phone = response.result.client_phones.get(0);
                        clientNBbParam.client_phone_id = phone.id;
                        bbkh.setText(phone.name);
                        bbdh.setText(phone.phone);
                    } else {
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
     * Dispatches on the request code of whichever child screen returned; each branch writes into
     * clientNBbParam and the matching views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            dismissInputMethod();
            // Result code 1 marks a confirmed selection whose list arrives as a serializable extra
            // under "data".
            if (resultCode == 1) {
                List<GetNewHouseList.Data> data1 = (List<GetNewHouseList.Data>) data.getSerializableExtra("data");
                // The list is created on the first result and appended to on later ones; entries
                // are not compared by id, so picking the same building again adds a second entry.
                if (clientNBbParam.communitys == null) {
                    clientNBbParam.communitys = new ArrayList<>();

                    for (GetNewHouseList.Data data2 : data1) {
                        ClientNBbParam.Community community = new ClientNBbParam.Community();
                        community.id = data2.id;
                        community.title = data2.title;
                        community.url = data2.cover_link;
                        community.address = data2.address;
                        // Cover link becomes url and copy_params becomes custom_field; both
                        // branches copy the same fields.
                        community.custom_field = data2.copy_params;
                        clientNBbParam.communitys.add(community);
                    }
                } else {
                    for (GetNewHouseList.Data data2 : data1) {
                        ClientNBbParam.Community community = new ClientNBbParam.Community();
                        community.id = data2.id;
                        community.title = data2.title;
                        community.url = data2.cover_link;
                        community.address = data2.address;
                        community.custom_field = data2.copy_params;
                        clientNBbParam.communitys.add(community);
                    }
                }
                txthouse.setVisibility(View.GONE);
                houseListView.setVisibility(View.VISIBLE);
                // Because the adapter holds the communitys list itself, later additions only need
                // notifyDataSetChanged.
                if (selectHouseAdapter == null) {
                    selectHouseAdapter = new SelectHouseAdapter(mContext, clientNBbParam.communitys);
                    houseListView.setAdapter(selectHouseAdapter);
                } else {
                    selectHouseAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == IMAGE_FJ) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                uploadfjImage(list);
            }
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // A file-scheme URI already carries a filesystem path; other URIs are resolved
                // through FileUtil. The return keeps the upload from running twice.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                path = FileUtil.getPath(this, uri);
                uploadWenjian();
            }
        } else if (requestCode == 2) {
            // A confirmed client search replaces both client_id and client_phone_id; a blank name
            // leaves the previous label in place.
            if (resultCode == 1) {
                if (data != null) {
                    String id = data.getStringExtra("clientid");
                    String phone = data.getStringExtra("phone");
                    String name = data.getStringExtra("name");
                    String phoneid = data.getStringExtra("cpid");
                    if (!TextUtils.isEmpty(name)) {
                        bbkh.setText(name);
                    }
                    clientNBbParam.client_id = id;
                    clientNBbParam.client_phone_id = phoneid;
                    bbdh.setText(phone);
                }
            }
        } else if (requestCode == 66) {
            // The returned phrase overwrites the remark rather than appending to it.
            if (resultCode == 1 && data != null) {
                String str = data.getStringExtra("str");
                ebz.setText(str);
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientXfbbActivity.this, CygjActivity.class);
                // These extras pick the phrase category shown by the phrase screen.
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房报备");
                startActivityForResult(intent, 66);
            }
        });
        bbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 makes getPhones open the chooser instead of prefilling.
                getPhones(0);
            }
        });
        dksj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        bbkh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientXfbbActivity.this, SearchBargainClientActivity1.class);
                // Index "1" is passed to the client search screen, whose result returns under
                // request code 2.
                intent.putExtra("index", "1");
                startActivityForResult(intent, 2);
            }
        });
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientXfbbActivity.this, NewHouseSelectActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Headcount and remark are read only after validation, so an edit made before a
                // failed check is picked up on the next tap.
                if (checkinput()) {
                    clientNBbParam.follower_num = dkrs.getText().toString();
                    clientNBbParam.description = ebz.getText().toString();
                    addNewBb();
                }
            }
        });
    }

    /**
     * Popup and adapter are rebuilt on every showMobilePop1 call; confirm reads the selection from
     * the current adapter.
     */
    private PopupWindow mobilePopupWindow1;
    private PhoneAdapter mobileListAdapter1;

    /**
     * Builds a full-screen bottom popup listing the given phones. Tapping a row only marks it
     * through updateUI; the confirm button commits the marked phone's id and number to the form,
     * and the close icon and blank area dismiss without changes.
     */
    private void showMobilePop1(List<TuiListEntity.Phone> listdata) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        TextView select = (TextView) view.findViewById(R.id.select);
        ListView mobileList = (ListView) view.findViewById(R.id.mobileList1);
        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank = (View) view.findViewById(R.id.blank);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuiListEntity.Phone phone = (TuiListEntity.Phone) mobileListAdapter1.getPositionItem();
                // With no row marked the adapter returns null, so confirm shows a prompt and keeps
                // the popup open.
                if (phone == null) {
                    AlertToast("请选择联系电话");
                    return;
                }
                // A phone without a name keeps the client name already shown.
                if (!TextUtils.isEmpty(phone.name)) {
                    bbkh.setText(phone.name);
                }
                clientNBbParam.client_phone_id = phone.id;
                bbdh.setText(phone.phone);
                hideMobilePop1();
            }
        });
        tv_tishi.setVisibility(View.GONE);
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mobileListAdapter1.updateUI(position);
            }
        });
        mobileListAdapter1 = new PhoneAdapter(mContext, listdata);
        mobileList.setAdapter(mobileListAdapter1);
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
        // The last constructor argument asks for focus, and setFocusable(false) below turns it off
        // again before showing.
        mobilePopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        // A background drawable is set on the popup before it is shown.
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(false);
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //弹出到window
    }

    /**
     * Does nothing when no popup was built or it is already closed, so every close path can call
     * it.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * Posts the report and hides the progress dialog in both callbacks. Only an HTTP 200 shows the
     * server message; server code 1000 returns result 1 to the caller and closes the screen, any
     * other code leaves the form open for another try, and a network failure shows nothing.
     */
    private void addNewBb() {
        showProgressDialog();
        clientRequest.addNewBb(id, clientNBbParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
     * Checks building, phone and visit date in that order and stops at the first missing one with
     * a prompt. On success it clears url and address on every community so they are not posted; if
     * the submission then fails, a later redraw of the building list shows the error image and the
     * fallback address text.
     */
    private boolean checkinput() {
        if (clientNBbParam.communitys == null || clientNBbParam.communitys.size() == 0) {
            AlertToast("请选择报备楼盘");
            return false;
        }
        if (TextUtils.isEmpty(clientNBbParam.client_phone_id)) {
            AlertToast("请选择联系电话");
            return false;
        }
        if (TextUtils.isEmpty(clientNBbParam.previewed_at)) {
            AlertToast("请选择带看时间");
            return false;
        }
        for (ClientNBbParam.Community community : clientNBbParam.communitys) {
            community.url = null;
            community.address = null;
        }
        return true;
    }

    /**
     * Wraps the single picked path in a list for the upload call. Only the first returned item is
     * kept, its url becoming link and its title becoming name; an empty or null result adds
     * nothing.
     */
    private void uploadWenjian() {
        showProgressDialog();
        final List<String> list = new ArrayList<>();
        list.add(path);
        commonRequest.uploadWenjian(list, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        ClientNBbParam.Link link = new ClientNBbParam.Link();
                        link.link = response.result.data.get(0).url;
                        link.name = response.result.data.get(0).title;
                        clientNBbParam.links.add(link);
                        fjGridAdapter.notifyDataSetChanged();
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
     * Each returned image becomes one link with its url and name, and the grid is refreshed once
     * after the whole batch is added.
     */
    private void uploadfjImage(List<String> listdata) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(listdata, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage image : response.result.sourceImages) {
                            ClientNBbParam.Link link = new ClientNBbParam.Link();
                            link.link = image.url;
                            link.name = image.name;
                            clientNBbParam.links.add(link);
                        }
                        fjGridAdapter.notifyDataSetChanged();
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
     * Request code for image picking, handled in onActivityResult next to the file code 77.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Attachment cap used by the grid count, the add-tile check and the picker call.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;

    /**
     * Shows one cell per attachment plus a trailing add tile, all read straight from
     * clientNBbParam.links.
     */
    class FjGridAdapter extends BaseAdapter {
        public FjGridAdapter() {
        }

        @Override
        public int getCount() {
            // With 3 links the count is 4; from 16 links on it stays at 17, so the add tile
            // remains and its click shows the limit prompt.
            if (clientNBbParam.links.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }
            return clientNBbParam.links.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Positions past the last link belong to the add tile, which has no item.
            if (position > clientNBbParam.links.size() - 1) {
                return null;
            }
            return clientNBbParam.links.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh layout for every call instead of reusing convertView, then injects the
         * holder fields through xUtils.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = new ViewHolder();
            View layout = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(mHolder, layout);
            // The position equal to the link count is the add tile, which opens the picker instead
            // of showing a file.
            if (position == clientNBbParam.links.size()) {
                mHolder.txtCover.setVisibility(View.GONE);
                mHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                mHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At exactly 16 links it shows the limit prompt; otherwise it hands over
                        // the file request code 77, the image code IMAGE_FJ and the cap, and
                        // onActivityResult handles both request codes.
                        if (clientNBbParam.links.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM, 101);
                    }
                });
                layout.setTag(mHolder);
                return layout;
            }
            mHolder.txtCover.setVisibility(View.VISIBLE);
            ClientNBbParam.Link link = clientNBbParam.links.get(position);
            String url = link.link;
            // The extension is the text after the last dot, so ".../a.pdf" gives "pdf" and the PDF
            // icon. png, jpg and jpeg load the URL itself, and any other text, including a URL
            // with no dot, falls back to the generic document icon.
            String filename = url.substring(url.lastIndexOf(".") + 1, url.length());
            if (TextUtils.equals(filename, "doc")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.doc).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "docx")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.docx).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "pdf")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.pdf).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "ppt")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.ppt).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "rar")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.rar).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "txt")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.txt).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "xls")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.xls).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "xlsx")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.xlsx).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "zip")) {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.zip).into(mHolder.imgPhoto);
            } else if (TextUtils.equals(filename, "png") || TextUtils.equals(filename, "jpg") || TextUtils.equals(filename, "jpeg")) {
                Glide.with(ClientXfbbActivity.this).load(link.link).into(mHolder.imgPhoto);
            } else {
                Glide.with(ClientXfbbActivity.this).load(R.mipmap.wendang).into(mHolder.imgPhoto);
            }
            mHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = clientNBbParam.links.get(position).link;
                    String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String shipin = url.substring(url.lastIndexOf(".") + 1, url.length());
                    // zip and rar only show a no-preview prompt; jpeg and png open the image
                    // viewer with a one-item list at index 0; every other extension, jpg included,
                    // goes to startFileBrowser.
                    if (TextUtils.equals(shipin, "zip") || TextUtils.equals(shipin, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else {
                        if (TextUtils.equals(shipin, "jpeg") || TextUtils.equals(shipin, "png")) {
                            List<String> list = new ArrayList<>();
                            list.add(clientNBbParam.links.get(position).link);
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                            intent.putExtra("pos", 0);
                            startActivity(intent);
                        } else {
                            startFileBrowser(clientNBbParam.links.get(position).link);
                        }
                    }
                }
            });
            mHolder.delete.setVisibility(View.VISIBLE);
            mHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when the cell was bound;
                    // notifyDataSetChanged rebinds every cell, so the captured positions match the
                    // list again.
                    clientNBbParam.links.remove(position);
                    notifyDataSetChanged();
                }
            });
            mHolder.txtCover.setVisibility(View.GONE);
            return layout;
        }

        /**
         * Fields are filled by the xUtils injection in getView, matched by view id.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

    /**
     * Works on the same list object as clientNBbParam.communitys, so removing a row here also
     * removes that building from the submission.
     */
    private class SelectHouseAdapter extends BaseListAdapter<ClientNBbParam.Community> {
        SelectHouseAdapter(Context context, List<ClientNBbParam.Community> list) {
            super(context, list);
        }

        /**
         * Only stores the position; nothing in this adapter's getView reads it.
         */
        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
        }

        private class ViewHolder {
            public View rootView;
            public TextView houseTitle, dizhi, close;
            public ImageView photo;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.houseTitle = (TextView) rootView.findViewById(R.id.houseTitle);
                this.dizhi = (TextView) rootView.findViewById(R.id.dizhi);
                this.close = (TextView) rootView.findViewById(R.id.close);
                this.photo = (ImageView) rootView.findViewById(R.id.photo);
            }

        }

        /**
         * Reuses convertView through the holder stored in its tag; null entries return the view
         * unchanged.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_client_xfbb, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ClientNBbParam.Community data = mDatas.get(position);
            if (data == null) {
                return view;
            }
            holder.houseTitle.setText(data.title);
            // Loads the cover URL, falling back to a placeholder image when loading fails,
            // including after checkinput has cleared the URL.
            Glide.with((Context) mContext).load(data.url).error(R.mipmap.icon_placeholder).into(holder.photo);
            if (!TextUtils.isEmpty(data.address)) {
                holder.dizhi.setText(data.address);
            } else {
                holder.dizhi.setText("暂无");
            }
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the last building is removed the placeholder returns, and checkinput
                    // rejects submission until another is picked.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    if (mDatas.size() == 0) {
                        txthouse.setVisibility(View.VISIBLE);
                        houseListView.setVisibility(View.GONE);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Lets the user pick only year, month and day between seventy years back and ten years ahead,
     * starting at now. The choice is formatted as a four-digit year, two-digit month and two-digit
     * day joined by dashes, then stored in previewed_at, which checkinput requires, and shown in
     * dksj.
     */
    private void showTimePicker() {
        String title = "";
        // Hour and minute labels are set as well, but Type.YEAR_MONTH_DAY below limits the wheels
        // to the date.
        String yearText = "年", monthText = "月", dayText = "日", hourText = "时", minuteText = "分";
        boolean cyclic = false;
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.add(Calendar.YEAR, -70);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                clientNBbParam.previewed_at = text;
                dksj.setText(text);
            }
        })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText(yearText)
                .setMonthText(monthText)
                .setDayText(dayText)
                .setHourText(hourText)
                .setMinuteText(minuteText)
                .setCyclic(cyclic)
                .setMinMillseconds(beginCalendar.getTimeInMillis())
                .setMaxMillseconds(endCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }

}
