/*
 * Lets an agent record a new-house viewing follow-up for one client, building a single
 * CommunityLook that is sent to the server when Save is tapped. init fills the client and agent
 * details from the launching bundle and stored preferences. Picker screens, started with request
 * codes, feed back the agent, the communities and a description text through onActivityResult.
 * CommunityLookAdapter lists the chosen communities and lets each row change its viewing time or
 * attach one photo. A photo goes through uploadImage, and its returned URL is written onto the row
 * held by the adapter's position.
 */
package com.melmerio.agent.activity.genjin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.house.SearchAddHouseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.CommunityLook;
import com.melmerio.agent.entity.UploadCommonImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewSourceRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseLookActivity extends BaseActivity {
    @ViewInject(R.id.agent)
    private TextView agent;
    @ViewInject(R.id.khxm)
    private TextView khxm;
    @ViewInject(R.id.kybh)
    private TextView kybh;
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    @ViewInject(R.id.xzlp)
    private TextView xzlp;
    @ViewInject(R.id.cygj)
    private TextView cygj;
    @ViewInject(R.id.num)
    private EditText editNum;
    @ViewInject(R.id.genjinDes)
    private EditText genjinDes;
    @ViewInject(R.id.houseListView)
    private NoScrollListView houseListView;
    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.scc)
    private CheckBox scc;
    @ViewInject(R.id.fcc)
    private CheckBox fcc;
    @ViewInject(R.id.ll_agent)
    private LinearLayout llAgent;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.gjnum)
    private TextView gjnum;
    @ViewInject(R.id.txthouse)
    private TextView txthouse;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;
    /**
     * Only read by hideCommunityWindow; nothing shown here assigns these two views.
     */
    private ListView mCommunityList;
    private View mCommunityView;
    private CommunityLookAdapter communityLookAdapter;
    private CommunityAdapter mCommunityAdapter;
    private NewSourceRequest newSourceRequest;
    private DictionaryRequest dictionaryRequest;


    private String orgId, orgName;

    /**
     * Not read anywhere in the shown code.
     */
    private ArrayList<String> orgIds = new ArrayList<>();

    private String agentId, clientId, uuid, name, userId;

    private UserInfo mUserInfo;
    private String mStrSex;
    /**
     * The single record that every screen action fills in and that saveGenjin submits as a whole.
     */
    private CommunityLook communityLook;
    private List<CommunityLook> communityLooks;

    /**
     * Request codes for the camera and the gallery picker, matched in onActivityResult.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    private CommonRequest commonRequest;
    /**
     * Queue of local image paths that uploadImage walks by index; it is replaced on each pick.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    private TextView mSelectView;
    private DateTimePickerDialog dateTimePickerDialog;
    private DateTimePickerOtherDialog1 dateTimePickerDialog1;
    private boolean isResultBack = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_look);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("录入跟进");
        newSourceRequest = new NewSourceRequest(this);
        communityLook = new CommunityLook();
        commonRequest = new CommonRequest(this);
        // A stored user id of 0 (the default) becomes the string "0", which is sent as the upload
        // owner.
        userId = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        mUserInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // The viewing agent defaults to the logged-in user, so checkInput passes unless the
        // selection screen later returns an empty id.
        communityLook.agent_id = mUserInfo.getId() + "";
        if (mUserInfo.org != null) {
            // Shows the label as "name/org", e.g. "A/B"; the org part is dropped when the user has
            // no org.
            agent.setText(mUserInfo.getName() + "/" + mUserInfo.org.name);
        } else {
            agent.setText(mUserInfo.getName());
        }
        communityLooks = new ArrayList<>();
        dictionaryRequest = new DictionaryRequest(mContext);
        // The launching intent must carry a "bundle" extra; no null check is made before its
        // strings are read.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        khxm.setText(bundle.getString("clientName"));
        uuid = bundle.getString("uuid");
        kybh.setText(uuid);
        mStrSex = bundle.getString("clientGender");
        clientId = bundle.getString("id");
        communityLook.client_id = clientId;
        communityLook.communities = new ArrayList<>();
        // Starts in the "no car" state so need_car and the two checkboxes agree from the start.
        scc.setChecked(false);
        fcc.setChecked(true);
        communityLook.need_car = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is handled by file existence alone, not by resultCode, so a cancelled
        // shot only leads to an upload if a file is present at camerePath1.
        if (requestCode == PHOTO_CAMARE) {
            File file = new File(camerePath1);
            if (file.exists()) {
                // A camera shot always becomes a one-item queue, so uploadImage stops after index
                // 0.
                mTableImgPaths.clear();
                mTableImgPaths.add(camerePath1);
                uploadImage(0);
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            // With no data (e.g. the picker was backed out of) nothing happens and no toast is
            // shown.
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("select_result");
                if (images != null && images.size() > 0) {
                    // Replaces the queue with the picker's list, so every selected image is
                    // uploaded in turn, each onto the same row.
                    mTableImgPaths = images;
                    uploadImage(0);
                } else {
                    AlertToast("请选择图片");
                }
            }
        } else if (requestCode == 16) {//选择带看人
            // Code 16 is the agent picker from llAgent; only resultCode 1 with data counts as a
            // selection.
            if (resultCode == 1) {
                if (data != null) {
                    communityLook.agent_id = data.getStringExtra("agent_id");
                    agent.setText(data.getStringExtra("name"));
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    Community community = (Community) data.getSerializableExtra("community");
                    CommunityLook.Community clook = new CommunityLook.Community();
                    clook.address = community.address;
                    clook.title = community.getTitle();
                    Date date1 = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // The viewing time defaults to now at minute precision; a row's modify button
                    // can change it later through selectTime2.
                    clook.new_look_at = format.format(date1);
                    // A new row starts with no photo, so getView shows the upload placeholder and
                    // the tap opens the image picker.
                    clook.photo_link = null;
                    clook.url = community.url;
                    // Reads city and district from the returned community without null checks, so
                    // both must be present.
                    clook.city_name = community.city.name;
                    clook.district = new CommunityLook.Community.District();
                    clook.district.id = community.district.getId() + "";
                    clook.district.name = community.district.getName();
                    clook.pos_cox = community.pos_cox;
                    clook.pos_coy = community.pos_coy;
                    clook.id = community.getId() + "";
                    communityLook.communities.add(clook);
                    // Swaps the "no community" hint for the list once the first row exists.
                    txthouse.setVisibility(View.GONE);
                    houseListView.setVisibility(View.VISIBLE);
                    // The adapter is created lazily on the first pick; later picks only refresh
                    // it, since it was given the communities list.
                    if (communityLookAdapter == null) {
                        communityLookAdapter = new CommunityLookAdapter(this, communityLook.communities);
                        houseListView.setAdapter(communityLookAdapter);
                    } else {
                        communityLookAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    genjinDes.setText(str);
                }
            }
        }
    }

    /**
     * Opens the reminder picker; a selection sets both the shown text and reminder_time, and marks
     * is_date so the record carries a reminder.
     */
    private void showTime() {
        dateTimePickerDialog1 = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog1.setTitle("开始时间");
        dateTimePickerDialog1.show();
        dateTimePickerDialog1.setWarnTxtVisible(true);
        dateTimePickerDialog1.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {

            @Override
            public void onSelect(Date date) {
                // The same "yyyy-MM-dd HH:mm" format is used for display and for the value sent,
                // so the two always match.
                remindtime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                communityLook.is_date = true;
                communityLook.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");

            }

        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        cygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseLookActivity.this, CygjActivity.class);
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房带看");
                startActivityForResult(intent, 66);
            }
        });
        // 文本框监听
        genjinDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only updates the counter, e.g. "abc" shows "3/100"; this listener does not cut the
            // text at 100.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    gjnum.setText(s.length() + "/100");
                } else {
                    gjnum.setText("0/100");
                }
            }
        });
        xzlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchAddHouseActivity.class);
                intent.putExtra("cid", clientId);
                startActivityForResult(intent, 100);
            }
        });
        // The two checkboxes act as a radio pair: checking one sets need_car and unchecks the
        // other.
        scc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // need_car changes only when a box becomes checked; clearing a box by hand leaves
                // both unchecked and need_car at its last value.
                if (isChecked) {
                    communityLook.need_car = true;
                    fcc.setChecked(false);
                }
            }
        });
        fcc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    communityLook.need_car = false;
                    scc.setChecked(false);
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the client uuid as plain text, the same value shown in kybh.
                ClipData clip = ClipData.newPlainText("Label", uuid);
                cm.setPrimaryClip(clip);
                AlertToast("复制成功");
            }
        });
        lineremindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        llAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseLookActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "带看人");
                startActivityForResult(intent, 16);
            }
        });
        // Validation runs first; saveGenjin adds its own check on the community list before any
        // request.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    saveGenjin();
                }
            }
        });
    }

    /**
     * Copies the count and description into the record at save time rather than on each edit, so
     * the request always carries the latest text.
     */
    private void saveGenjin() {
        communityLook.out_num = editNum.getText().toString();
        communityLook.description = genjinDes.getText().toString();
        // At least one community row is needed; the check runs after checkInput, so the agent,
        // count and description are reported first.
        if (communityLook.communities.size() == 0) {
            AlertToast("请输入带看小区");
            return;
        }
        showProgressDialog();
        newSourceRequest.saveNewHouseGenjin(communityLook, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // On HTTP 200 the server message is always shown, but the screen closes only when
                // the body code is 1000; any other status just hides the progress dialog.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        finish();
                    }
                }
            }

            // On a network failure the screen stays open so the entered follow-up can be saved
            // again.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("保存失败，请检查网络后重试");
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first gap, so only one toast is shown per tap.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(communityLook.agent_id)) {
            AlertToast("请选择带看人");
            return false;
        }
        if (TextUtils.isEmpty(editNum.getText().toString())) {
            AlertToast("请选择带看人数");
            return false;
        }
        if (TextUtils.isEmpty(genjinDes.getText().toString())) {
            AlertToast("请输入跟进内容");
            return false;
        }
        return true;
    }

    /**
     * Safe to call before the view exists: it does nothing while mCommunityView is null.
     */
    private void hideCommunityWindow() {
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a time picker for one row; the row is the one whose modify button set mPosition just
     * before this call.
     */
    private void selectTime2() {
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // The earliest selectable time is three months before now, e.g. picking in May allows
        // February onward.
        calendar.add(Calendar.MONTH, -3);
        Date minDate = calendar.getTime();
        // The day count 12 * 30 is passed to the dialog as given.
        dateTimePickerDialog = new DateTimePickerDialog(this, minDate, 12 * 30);
        dateTimePickerDialog.setTitle("选择时间");
        Date currentDate = new Date();
        dateTimePickerDialog.setCurrentDate(currentDate);
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerDialog.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String strDate = format.format(date);
                // Writes the new time into the row found through the adapter's getPosition, then
                // refreshes so the row shows it.
                communityLook.communities.get(communityLookAdapter.getPosition()).new_look_at = strDate;
                communityLookAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds each chosen community row and owns the per-row actions: replace time, attach or view
     * one photo, clear the photo, and remove the row.
     */
    class CommunityLookAdapter extends BaseListAdapter<CommunityLook.Community> {

        public CommunityLookAdapter(Context context, List<CommunityLook.Community> objects) {
            super(context, objects);
        }

        /**
         * Records the given position as the current row, the index the time picker and upload
         * callbacks later write into.
         */
        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        /**
         * Returns null rather than throwing when the current row is outside 0 to size - 1, e.g. -1
         * or a removed last index.
         */
        public CommunityLook.Community getSelectedCommunity() {
            if (mPosition >= 0 && mPosition < mDatas.size()) {
                return mDatas.get(mPosition);
            }

            return null;
        }

        /**
         * Recycles rows through a tagged ViewHolder filled by xUtils injection; click listeners
         * are rebound on every call so each captures the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_new_house_look, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final CommunityLook.Community data = mDatas.get(position);
            holder.title.setText(data.title);
            // A failed cover load shows the placeholder icon instead of leaving the view empty.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.url)).error(R.mipmap.icon_placeholder).into(holder.photo);
            holder.address.setText(data.address);
            holder.time.setText(data.new_look_at);
            // An empty or null photo_link means no photo: the delete-photo icon is hidden and the
            // upload placeholder shown.
            if (!TextUtils.isEmpty(data.photo_link)) {
                holder.deletep.setVisibility(View.VISIBLE);
                Glide.with(NewHouseLookActivity.this).load(PictureUtils.buildGlideUrl(data.photo_link)).into(holder.upload);
            } else {
                holder.deletep.setVisibility(View.GONE);
                holder.upload.setImageResource(R.mipmap.upload3);
            }
            holder.upload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Without a photo the tap records this row and opens the image chooser, whose
                    // result reaches onActivityResult; with a photo it opens a one-image viewer
                    // instead.
                    if (TextUtils.isEmpty(mDatas.get(position).photo_link)) {
                        mPosition = position;
                        // mPosition must be set before the chooser opens, because uploadImage
                        // writes the URL into the adapter's position once the upload ends.
                        showImageWindow1(3, IMAGE_SELECTOR, 101, 102, 1);
                    } else {
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        List<String> mHImages = new ArrayList<>();
                        mHImages.add(mDatas.get(position).photo_link);
                        intent.putStringArrayListExtra("images", (ArrayList<String>) mHImages);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 11);
                        mContext.startActivity(intent);
                    }
                }

            });
            holder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPosition = position;
                    selectTime2();
                }
            });
            holder.deletep.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sets the link to "" instead of null; both count as empty, so the next bind
                    // shows the upload placeholder.
                    mDatas.get(position).photo_link = "";
                    notifyDataSetChanged();
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then refreshes so the later
                    // rows rebind with new indices.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    // When the last row goes, the empty hint returns and the list is hidden,
                    // matching the state before any community was chosen.
                    if (mDatas.size() == 0) {
                        txthouse.setVisibility(View.VISIBLE);
                        houseListView.setVisibility(View.GONE);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.photo)
            public ImageView photo;
            @ViewInject(R.id.title)
            public TextView title;
            @ViewInject(R.id.address)
            public TextView address;
            @ViewInject(R.id.time)
            public TextView time;
            @ViewInject(R.id.upload)
            public ImageView upload;
            @ViewInject(R.id.modify)
            public ImageView modify;
            @ViewInject(R.id.delete)
            public TextView delete;
            @ViewInject(R.id.deletep)
            public ImageView deletep;
        }
    }

    /**
     * Binds community search results as name, rough listing count, district and address.
     */
    class CommunityAdapter extends BaseListAdapter<Community> {

        public CommunityAdapter(Context context, List<Community> objects) {
            super(context, objects);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        /**
         * Returns null when the stored position is outside 0 to size - 1.
         */
        public Community getSelectedCommunity() {
            if (mPosition >= 0 && mPosition < mDatas.size()) {
                return mDatas.get(mPosition);
            }

            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_community_picker, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Community data = mDatas.get(position);
            holder.name.setText(data.getTitle());
            // Shows the count with a fixed prefix and suffix, e.g. doorCount 12 gives "约12套房源".
            holder.house_count.setText("约" + data.doorCount + "套房源");
            holder.district.setText(data.district.getName());
            holder.address.setText(data.address);

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_community_name)
            public TextView name;
            @ViewInject(R.id.txt_house_num)
            public TextView house_count;
            @ViewInject(R.id.txt_district)
            public TextView district;
            @ViewInject(R.id.txt_address)
            public TextView address;
        }
    }

    /**
     * Uploads the queued images one at a time: each callback starts the next index, so requests
     * never overlap and run in list order.
     */
    private void uploadImage(final int index) {
        showProgressDialog("图片上传中...");
        commonRequest.uploadCommonImage(userId,
                new File(mTableImgPaths.get(index)),
                UploadCommonImageResult.class, new OkHttpCallback<UploadCommonImageResult>() {

                    @Override
                    public void onResponse(HttpResponse<UploadCommonImageResult> response) {
                        if (response.response.code() == 200) { // success
                            if (response.result.images != null && response.result.images.size() > 0) {
                                // Every successful image writes to the same row's photo_link, so
                                // with several images the last success wins.
                                communityLook.communities.get(communityLookAdapter.getPosition()).photo_link = response.result.images.get(0).url;
                                communityLookAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 reply counts as a failure for that image but does not stop
                            // the queue.
                            AlertToast("第" + (index + 1) + "张上传失败");
                        }
                        // The progress dialog closes only after the last index, e.g. with three
                        // paths after index 2, whether that one succeeded or failed.
                        if (index + 1 == mTableImgPaths.size()) {
                            AlertToast("上传图片完毕");
                            hideProgressDialog();
                        } else {
                            uploadImage(index + 1);
                        }
                    }

                    // A network failure reports the 1-based image number and carries on exactly as
                    // a non-200 reply does.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast("第" + (index + 1) + "张上传失败");
                        if (index + 1 == mTableImgPaths.size()) {
                            AlertToast("上传图片完毕");
                            hideProgressDialog();
                        } else {
                            uploadImage(index + 1);
                        }
                    }
                });
    }
}
