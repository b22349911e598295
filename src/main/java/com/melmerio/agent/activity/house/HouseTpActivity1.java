/*
 * Manages the photos of one house listing: room photos grouped by category, a separate floor-plan
 * grid, and VR panorama entries. Loading runs as a chain. init reads the house id, getOptionsData
 * fetches the common options, and getHouseSource loads a HouseTpEntity. initHouseInfo then binds
 * that entity to a list of categories, each with its own nested photo grid, and to a floor-plan
 * grid. Uploads, batch edits and single-photo views run in other activities started for a result,
 * and onActivityResult answers most of them with setResult(1) and a reload. Deletes and
 * room-dimension edits call HouseRequest directly and then reload or patch the local list.
 */
package com.melmerio.agent.activity.house;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectPhotoActivity1;
import com.melmerio.agent.activity.house.entity.TpInfo;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.HouseTpEntity;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TpImage;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseTpActivity1 extends BaseActivity {

    private static final int IMAGE_SELECTOR1 = 0x07;
    /**
     * Request code for the category photo picker that showC1 and the BAIDU_READ_CAMERA1 permission
     * callback open. onActivityResult reloads only when the picker returns resultCode 1.
     */
    private static final int IMAGE_SELECTOR2 = 0x0a;
    /**
     * Cap on floor-plan images. The floor-plan upload tile refuses to open the picker once
     * mLoadImages holds exactly this many.
     */
    private static final int MAX_PHOTO_NUM = 1024;
    private static final int BAIDU_READ_CAMERA = 101;
    /**
     * Permission request code that showC1 uses, so onRequestPermissionsResult can resume the
     * category-photo picker.
     */
    private static final int BAIDU_READ_CAMERA1 = 102;
    /**
     * Permission request code that showP1 uses, so onRequestPermissionsResult can resume the
     * floor-plan picker.
     */
    private static final int BAIDU_READ_CAMERA2 = 106;
    /**
     * Read from the "id" extra, with 0 when the extra is absent. It is sent as a string to getTp
     * and modifyTpInfo's TpInfo, and as an int to the child activities.
     */
    private int houseId;
    /**
     * Passed unchanged as the first argument of getTp on every reload.
     */
    private String source_type;
    /**
     * Titles of the edit_pics categories, in list order. They are sent as "types" to
     * TpImageActivity and rebuilt in initHouseInfo only when the list is non-empty.
     */
    private List<String> photoTypes = new ArrayList<>();
    private List<String> imageTypes = new ArrayList<>();
    @ViewInject(R.id.batch_manager)
    TextView batchManager;//图片管理
    @ViewInject(R.id.grid_photo)
    NoScrollGridView mPhotoGrid;//上传图片
    @ViewInject(R.id.housePicListView)
    private NoScrollListView housePicList;
    @ViewInject(R.id.ll_huxingtu)
    LinearLayout ll_huxingtu;
    /**
     * Index into houseTpEntity.edit_pics of the category whose upload tile was tapped. It is set
     * before showC1 runs and read again in onRequestPermissionsResult, so it must stay valid
     * across the permission dialog.
     */
    private int mSelectPosition;
    private HousePicEditListAdapter mPicListAdapter;
    /**
     * Parcelable returned under "weishezhidata" by the batch activity (request 11). It is sent
     * back to that activity the next time it opens.
     */
    private TpImage tpImage;
    /**
     * Null until the first getHouseSource succeeds. It is replaced on every reload, and all
     * adapters and click handlers read it at the time they run.
     */
    private HouseTpEntity houseTpEntity;
    private GetImageTitlesResult imageTitlesResult;
    private PhotoGridAdapter mPhotoAdapter;
    /**
     * Floor-plan pictures shown by PhotoGridAdapter. initHouseInfo fills it in step with
     * mLoadImagesPic, so the same index refers to the same picture in both lists.
     */
    private List<SourceImage.Pic> mLoadImages = new ArrayList<>();//户型图
    @ViewInject(R.id.tv_choose_house_type_photo)
    TextView tv_choose_house_type_photo;
    private String mCurrTitle;

    ImageTitleAdapter mTitleAdapter;
    ListView mTitleList;
    PopupWindow mTitleWindow;


    private HouseRequest mHouseRequest;

    /**
     * Null until the options request succeeds. The permission checks below skip
     * if_upload_source_pic while it is null.
     */
    private CommonOptions mCommonOptions;//公共配置
    private CommonRequest mCommonRequest;
    private TrackRequest mTrackRequest;

    /**
     * The room-info popup currently shown, or null. dissmissPopWindow2 clears it only when it is
     * showing.
     */
    private PopupWindow popWindow2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_tp1);
    }

    @Override
    public void init() {
        // The request helpers are built before getOptionsData because its callbacks go on to call
        // mHouseRequest.
        super.init();
        setTitleText("图片管理");
        houseId = getIntent().getIntExtra("id", 0);
        source_type = getIntent().getStringExtra("source_type");
        mHouseRequest = new HouseRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);
        // Starts the load chain: options first, then the house photo data.
        getOptionsData();
    }

    /**
     * 获取公共option
     */
    private void getOptionsData() {
        // Both outcomes continue to getHouseSource, so a failed options request still loads the
        // photos. In that case mCommonOptions stays null and the permission checks then rely on
        // the entity flags alone.
        OkHttpCallback<CommonOptions> callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                // Only a response that carries a result stores the options and moves on to
                // getHouseSource.
                if (response != null && response.result != null) {
                    CommonOptions result = response.result;
                    mCommonOptions = result;
                    getHouseSource();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the specific offline message is shown to the user; other failure messages
                // pass silently.
                if (!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
                getHouseSource();
            }
        };
        // The request is skipped when options are already loaded. In that case this method does
        // nothing, not even the getHouseSource call.
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            mCommonRequest.getCommonOption1s(token, CommonOptions.class, callback);
        }
    }

    private void getHouseSource() {
        // Every call path hides the progress dialog again, in both onResponse and onFailure.
        showProgressDialog();
        mHouseRequest.getTp(source_type, houseId + "", HouseTpEntity.class, new OkHttpCallback<HouseTpEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseTpEntity> response) {
                hideProgressDialog();
                // Returns early, leaving the current data as it is, when OkHttpUtil.checkCode
                // rejects the parsed result.
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                // Only an HTTP 200 replaces houseTpEntity and rebinds the screen. Any other status
                // closes the activity after a toast, as a network failure does.
                if (response.response.code() == 200) {
                    houseTpEntity = response.result;
                    initHouseInfo();
                } else {
                    AlertToast(getString(R.string.network_error));
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failed load is treated as fatal. The activity finishes, showing the offline
                // text if that was the cause and the generic network error string otherwise.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch that reloads also calls setResult(1), which tells the caller that this
        // house's photos changed. Some codes wait for resultCode 1; others (678, 88) reload
        // whatever the child returned.
        switch (requestCode) {
            // Request 2 reacts only when the child returned an Intent. It also closes mTitleWindow
            // if it is still on screen before reloading.
            case 2:
                if (data != null) {
                    setResult(1);
                    if (mTitleWindow != null && mTitleWindow.isShowing()) {
                        mTitleWindow.dismiss();
                    }
                    getHouseSource();
                }
                break;
            // The category photo picker reports a finished upload with resultCode 1.
            case IMAGE_SELECTOR2:
                if (resultCode == 1) {
                    setResult(1);
                    getHouseSource();
                    return;
                }
                break;
            // Request 22 is the floor-plan picker that showP1 opens.
            case 22:
                if (resultCode == 1) {
                    setResult(1);
                    getHouseSource();
                    return;
                }
                break;
            case 678:
                setResult(1);
                getHouseSource();
                return;

            // Request 88 comes from HouseHxtActivity. It reloads even when the child was
            // cancelled.
            case 88:

                setResult(1);
                getHouseSource();
                break;
            // Request 11 is the batch manager. Besides reloading, it keeps the returned
            // "weishezhidata" object to pass back on the next batch session.
            case 11:

                if (resultCode == 1) {
                    setResult(1);
                    getHouseSource();
                    if (data != null) {
                        tpImage = data.getParcelableExtra("weishezhidata");
                    }
                }
                break;

            // Request 16 is TpImageActivity, opened from a category photo.
            case 16:

                if (resultCode == 1) {
                    setResult(1);
                    getHouseSource();
                }
                break;

        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the batch manager with every category list, the saved tpImage and the house id. It
        // reads houseTpEntity at click time, so it expects the data to be loaded.
        batchManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, TpBatchImageActivity.class);
                i.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) houseTpEntity.edit_pics);
                i.putExtra("weishezhidata", tpImage);
                i.putExtra("id", houseId);
                startActivityForResult(i, 11);
            }
        });

        // Opening the floor-plan editor needs three things from the loaded entity:
        // upload_check_way and can_source_pic_upload, plus if_upload_source_pic once options are
        // loaded. Because && binds tighter than ||, a null mCommonOptions skips only that last
        // flag.
        tv_choose_house_type_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断户型图权限
                if (mCommonOptions != null && !mCommonOptions.if_upload_source_pic ||
                        !houseTpEntity.upload_check_way ||
                        !houseTpEntity.can_source_pic_upload) {
                    AlertToast("暂无操作权限");
                    return;

                }

                // The editor gets the community id and this house id, and its return (request 88)
                // triggers a reload.
                startActivityForResult(new Intent(HouseTpActivity1.this, HouseHxtActivity.class).putExtra("CommunityId", houseTpEntity.community_id).putExtra("source_id", houseId), 88);

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the flow that requested the permission. Both cases open the same picker as
        // showC1 or showP1 would once granted. A denial only closes the explanation window.
        switch (requestCode) {
            case BAIDU_READ_CAMERA1:
                dissmissTssWindow();
                // A first grant value of 0 is PackageManager.PERMISSION_GRANTED.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                    i.putExtra("max_select_count", 6);
                    // The picker is prefilled from the category chosen before the permission
                    // prompt, through mSelectPosition.
                    i.putExtra("title", houseTpEntity.edit_pics.get(mSelectPosition).title);
                    i.putExtra("width", houseTpEntity.edit_pics.get(mSelectPosition).width);
                    i.putExtra("height", houseTpEntity.edit_pics.get(mSelectPosition).height);
                    i.putExtra("length", houseTpEntity.edit_pics.get(mSelectPosition).length);
                    i.putExtra("summary", houseTpEntity.edit_pics.get(mSelectPosition).summary);
                    i.putExtra("square", houseTpEntity.edit_pics.get(mSelectPosition).square);
                    i.putExtra("source_id", houseId);
                    i.putExtra("community_id", houseTpEntity.community_id);
                    startActivityForResult(i, IMAGE_SELECTOR2);
                }
                break;
            case BAIDU_READ_CAMERA2:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                    i.putExtra("max_select_count", 6);
                    i.putExtra("title", "户型图");
                    i.putExtra("source_id", houseId);
                    i.putExtra("community_id", houseTpEntity.community_id);
                    // mOldPic is cleared and refilled for each launch, so "old_images" holds
                    // either no entries or exactly one SourceImage: the current floor-plan set.
                    mOldPic.clear();
                    if (houseTpEntity.house_pics != null && houseTpEntity.house_pics.pics != null && houseTpEntity.house_pics.pics.size() > 0) {
                        mOldPic.add(houseTpEntity.house_pics);
                    }
                    i.putParcelableArrayListExtra("old_images", (ArrayList<? extends Parcelable>) mOldPic);
                    startActivityForResult(i, 22);
                }
                break;
        }

    }


    private void initHouseInfo() {
        ll_huxingtu.setVisibility(View.VISIBLE);
        // An empty list replaces a null edit_pics, so the list adapter, the batch intent and the
        // grid lookups can index it without null checks.
        if (houseTpEntity.edit_pics == null) {
            houseTpEntity.edit_pics = new ArrayList<>();
        }
        // The titles are rebuilt only when there are categories. With an empty list, photoTypes
        // keeps the titles from an earlier load.
        if (houseTpEntity.edit_pics.size() > 0) {
            photoTypes.clear();
            for (TpImage tpImage : houseTpEntity.edit_pics) {
                photoTypes.add(tpImage.title);
            }
        }
        // The category list adapter is rebuilt on every reload. The floor-plan adapter below is
        // created once and only notified afterwards.
        mPicListAdapter = new HousePicEditListAdapter(mContext, houseTpEntity.edit_pics);
        housePicList.setAdapter(mPicListAdapter);


        // Both floor-plan lists are cleared together so their indexes stay aligned after a reload.
        mLoadImages.clear();

        mLoadImagesPic.clear();

        //户型图
        if (houseTpEntity.house_pics != null && houseTpEntity.house_pics.pics != null && houseTpEntity.house_pics.pics.size() > 0) {
            // Each floor-plan picture is added to both lists in the same order. For example, three
            // pics give mLoadImages and mLoadImagesPic three entries each, at indexes 0 to 2.
            for (SourceImage.Pic pic : houseTpEntity.house_pics.pics) {
                mLoadImagesPic.add(pic);
                mLoadImages.add(pic);
            }
        }


        if (mPhotoAdapter != null) {
            mPhotoAdapter.notifyDataSetChanged();
        } else {
            mPhotoAdapter = new PhotoGridAdapter();
            mPhotoGrid.setAdapter(mPhotoAdapter);
        }

    }


    /**
     * One row per TpImage category: a clickable title that opens the dimensions popup, and a
     * nested grid of that category's pictures plus an upload tile.
     */
    public class HousePicEditListAdapter extends BaseListAdapter<TpImage> {
        public HousePicEditListAdapter(Context context, List<TpImage> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.i(HouseTpActivity1.this.TAG, "list-getView-position=" + position);
            ViewHolder holder = null;
            // A new row builds its ViewHolder, which stores itself as the tag. A recycled row gets
            // it back from the tag, together with its existing grid adapter.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_list2, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TpImage data = mDatas.get(position);
            if (data != null) {
                holder.title_txt.setText(data.title);

                holder.title_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Editing a category's room info is allowed only with upload permission.
                        // if_upload_source_pic is consulted only once options are loaded, and
                        // can_source_pic_upload always.
                        if (mCommonOptions != null && !mCommonOptions.if_upload_source_pic
                                || !houseTpEntity.can_source_pic_upload) {

                            AlertToast("暂无操作权限");
                            return;

                        }

                        // The popup is offered only for a category that already has at least one
                        // picture.
                        if (mDatas.get(position).pics == null || mDatas.get(position).pics.size() == 0) {
                            AlertToast("请先上传图片");
                            return;
                        }
                        showRoomInfoWindow(mDatas.get(position));
                    }
                });

                // The row's grid adapter is reused across positions, so both the parent index and
                // the picture list are rebound on each call. The grid's click handlers read
                // mParentPosition when they fire, so they follow the row's current category.
                holder.gridAdapter.setParentPosition(position);
                holder.gridAdapter.setDataSource(data.pics);
            }

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_title)
            TextView title_txt;
            @ViewInject(R.id.gv_image)
            NoScrollGridView gridView;
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.roominfo)
            TextView roominfo;
            @ViewInject(R.id.roomdes)
            TextView roomdes;

            HousePicEditGridAdapter gridAdapter;

            public ViewHolder(View itemView) {
                // Injection must run before gridView is used on the next line, or the field would
                // still be null.
                x.view().inject(this, itemView);
                gridAdapter = new HousePicEditGridAdapter(mContext);
                gridView.setAdapter(gridAdapter);
                itemView.setTag(this);
            }
        }
    }


    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Shows a full-screen popup for one category's room info: length, width, height, area and a
     * summary. Submit sends the values through modifyTpInfo. The two blank areas and Cancel close
     * the popup without saving.
     */
    private void showRoomInfoWindow(final TpImage sourceImage) {
        // Closes any earlier popup first, so only one room-info window exists at a time.
        dissmissPopWindow2();
        View view = View.inflate(this, R.layout.pop_show_roominfo1, null);
        final TextView title = (TextView) view.findViewById(R.id.title);
        final EditText length = (EditText) view.findViewById(R.id.length);
        final EditText width = (EditText) view.findViewById(R.id.width);
        final EditText height = (EditText) view.findViewById(R.id.height);
        final EditText mianji = (EditText) view.findViewById(R.id.mianji);
        final EditText skinfo = (EditText) view.findViewById(R.id.skinfo);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        title.setText(sourceImage.title);
        // Width, height and length are prefilled unless they are empty or exactly "0". A stored
        // "0" therefore shows an empty field. Each prefilled field puts its cursor after the text.
        if (!TextUtils.isEmpty(sourceImage.width) && !"0".equals(sourceImage.width)) {
            width.setText(sourceImage.width);
            Editable etext = width.getText();
            Selection.setSelection(etext, etext.length());
        }
        if (!TextUtils.isEmpty(sourceImage.height) && !"0".equals(sourceImage.height)) {
            height.setText(sourceImage.height);
            Editable etext = height.getText();
            Selection.setSelection(etext, etext.length());
        }
        if (!TextUtils.isEmpty(sourceImage.length) && !"0".equals(sourceImage.length)) {
            length.setText(sourceImage.length);
            Editable etext = length.getText();
            Selection.setSelection(etext, etext.length());
        }

        // Area and summary are prefilled whenever they are non-empty; a "0" area is shown as it
        // is.
        if (!TextUtils.isEmpty(sourceImage.square)) {
            mianji.setText(sourceImage.square);
            Editable etext = mianji.getText();
            Selection.setSelection(etext, etext.length());
        }
        if (!TextUtils.isEmpty(sourceImage.summary)) {
            skinfo.setText(sourceImage.summary);
            Editable etext = skinfo.getText();
            Selection.setSelection(etext, etext.length());
        }
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dissmissPopWindow2();
                TpInfo tpInfo = new TpInfo();
                // Only non-empty fields are set on TpInfo. A cleared field, for example a width
                // blanked to "", is left unset and not sent as an empty string.
                if (!TextUtils.isEmpty(height.getText().toString())) {
                    tpInfo.height = height.getText().toString();
                }
                if (!TextUtils.isEmpty(width.getText().toString())) {
                    tpInfo.width = width.getText().toString();
                }
                if (!TextUtils.isEmpty(length.getText().toString())) {
                    tpInfo.length = length.getText().toString();
                }
                if (!TextUtils.isEmpty(mianji.getText().toString())) {
                    tpInfo.square = mianji.getText().toString();
                }
                if (!TextUtils.isEmpty(skinfo.getText().toString())) {
                    tpInfo.summary = skinfo.getText().toString();
                }
                // The category is identified by its title and the house by houseId as a string.
                // Nothing from the picture list is sent.
                tpInfo.title = sourceImage.title;
                tpInfo.source_id = houseId + "";
                modifyTpInfo(tpInfo);
            }
        });

        // The popup is focusable so its EditTexts can take input. The soft-input settings resize
        // it instead of covering the fields with the keyboard.
        popWindow2 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop);
        popWindow2.setFocusable(true);
        popWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void modifyTpInfo(TpInfo tpInfo) {
        showProgressDialog();
        // The server's message is shown for any HTTP 200 response, but only business code 1000
        // reloads the data. A non-200 reply just hides the progress dialog.
        mHouseRequest.modifyTpInfo(houseId, tpInfo, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getHouseSource();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Opens the photo picker for the category at mSelectPosition once media-read permission is
     * held. Otherwise it requests permission with BAIDU_READ_CAMERA1 and lets
     * onRequestPermissionsResult open the same picker.
     */
    public void showC1() {

        //获取读取图片权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 the app checks READ_EXTERNAL_STORAGE and shows an explanation
            // through TsOperate before the system prompt.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传房源图片到系统");
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_CAMERA1);
                //重新获取权限后,重新走方法
            } else {
                // Up to 6 photos can be chosen. The picker gets the category title and its stored
                // dimensions, area and summary, so new uploads carry the same room info.
                Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                i.putExtra("max_select_count", 6);
                i.putExtra("title", houseTpEntity.edit_pics.get(mSelectPosition).title);
                i.putExtra("width", houseTpEntity.edit_pics.get(mSelectPosition).width);
                i.putExtra("height", houseTpEntity.edit_pics.get(mSelectPosition).height);
                i.putExtra("length", houseTpEntity.edit_pics.get(mSelectPosition).length);
                i.putExtra("summary", houseTpEntity.edit_pics.get(mSelectPosition).summary);
                i.putExtra("square", houseTpEntity.edit_pics.get(mSelectPosition).square);
                i.putExtra("source_id", houseId);
                i.putExtra("community_id", houseTpEntity.community_id);
                startActivityForResult(i, IMAGE_SELECTOR2);

            }
        } else {

            // From Android 13 on, READ_MEDIA_IMAGES is requested instead, without the TsOperate
            // explanation.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES};
                ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_CAMERA1);
                //重新获取权限后,重新走方法
            } else {
                Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                i.putExtra("max_select_count", 6);
                i.putExtra("title", houseTpEntity.edit_pics.get(mSelectPosition).title);
                i.putExtra("width", houseTpEntity.edit_pics.get(mSelectPosition).width);
                i.putExtra("height", houseTpEntity.edit_pics.get(mSelectPosition).height);
                i.putExtra("length", houseTpEntity.edit_pics.get(mSelectPosition).length);
                i.putExtra("summary", houseTpEntity.edit_pics.get(mSelectPosition).summary);
                i.putExtra("square", houseTpEntity.edit_pics.get(mSelectPosition).square);
                i.putExtra("source_id", houseId);
                i.putExtra("community_id", houseTpEntity.community_id);
                startActivityForResult(i, IMAGE_SELECTOR2);

            }

        }
    }

    /**
     * Deletes a VR entry by an id string; the grid passes the house id here, not a picture id. On
     * business code 1000 it reloads everything and marks the result as changed.
     */
    private void deleteVRSourceImage(String id) {
        showProgressDialog();
        mHouseRequest.deleteVRSourceImage(id, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        getHouseSource();
                        AlertToast("删除成功");
                        setResult(1);
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    LogUtil.i("onResponse", response.response.message() + "--http_code=" + response.response.code());
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("onFailure", e.getMessage());
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    /**
     * Deletes one category picture by its id. On success it removes the same object from the
     * category at listPosition and redraws the list, with no reload.
     */
    private void deleteSourceImage(final int listPosition, final TpImage.Image pic) {
        showProgressDialog();
        mHouseRequest.deleteSourceImage(new int[]{pic.id}, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        // List.remove(Object) matches by equals. Here pic is the entry the grid
                        // read from this list, so the matching element is the one removed.
                        houseTpEntity.edit_pics.get(listPosition).pics.remove(pic);
                        mPicListAdapter.notifyDataSetChanged();
                        AlertToast("删除成功");
                        setResult(1);
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    LogUtil.i("onResponse", response.response.message() + "--http_code=" + response.response.code());
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("onFailure", e.getMessage());
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Grid of one category's pictures with a trailing upload tile. mParentPosition ties it to a
     * category index in houseTpEntity.edit_pics, and the data list is replaced on each rebind.
     */
    public class HousePicEditGridAdapter extends BaseListAdapter<TpImage.Image> {

        private int mParentPosition;
        private int mHidePosition = -1;

        @Override
        public void updateUI(int position) {

        }

        public HousePicEditGridAdapter(Context context) {
            super(context);
        }

        public HousePicEditGridAdapter(Context context, List<TpImage.Image> datas, int parentPosition) {
            super(context, datas);
            mParentPosition = parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            mParentPosition = parentPosition;
        }

        /**
         * A null list becomes an empty one, so the grid still shows its single upload tile.
         */
        @Override
        public int getCount() {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // The extra cell is the upload tile. For example, 3 pictures give a count of 4, with
            // the tile at position 3.
            return mDatas.size() + 1;//多余一张添加图片选项
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LogUtil.i(HouseTpActivity1.this.TAG, "grid-getView-position=" + position);
            // A fresh cell is inflated on every call and convertView is ignored. No recycled state
            // can leak between pictures.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid2, null);
            final ViewHolder holder = new ViewHolder(view);
            // The last position is the upload tile: it has no delete button, shows the upload
            // icon, and leads to showC1.
            if (position == mDatas.size()) {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same upload permission rule as the category title applies here.
                        if (mCommonOptions != null && !mCommonOptions.if_upload_source_pic || !houseTpEntity.can_source_pic_upload) {
                            AlertToast("暂无操作权限");
                            return;
                        }
                        // The category must be recorded before showC1, because both the picker
                        // launch and the permission callback read mSelectPosition.
                        mSelectPosition = mParentPosition;
                        showC1();
                    }
                });
                view.setTag(holder);
                return view;
            }
            final TpImage.Image pic = mDatas.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);
            // image_upload_type "1" shows the local-upload badge and "2" the on-site badge. Any
            // other value, or an empty one, hides both.
            if (!TextUtils.isEmpty(pic.image_upload_type)) {
                if (pic.image_upload_type.equals("1")) {
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (pic.image_upload_type.equals("2")) {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.VISIBLE);
                } else {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                }
            } else {
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }

            Glide.with(mContext).load(PictureUtils.buildGlideUrl(pic.list_url)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pictures in the "VR全景图" category do nothing on tap. Their viewer opens from
                    // the VR badge instead.
                    if(TextUtils.equals("VR全景图",houseTpEntity.edit_pics.get(mParentPosition).title)){

                        return;

                    }
                    // TpImageActivity gets every category, the tapped category and picture index,
                    // the house id, the download flag and the category titles. Its return (request
                    // 16) reloads the data.
                    Intent i = new Intent(mContext, TpImageActivity.class);
                    i.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) houseTpEntity.edit_pics);
                    i.putExtra("parentposition", mParentPosition);
                    i.putExtra("position", position);
                    i.putExtra("id", houseId);
                    if (houseTpEntity != null) {
                        i.putExtra("issave", houseTpEntity.can_source_pic_single_download);
                    }
                    i.putStringArrayListExtra("types", (ArrayList<String>) photoTypes);
                    startActivityForResult(i, 16);
                }
            });
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the VR category, delete confirms with a warning and then calls
                    // deleteVRSourceImage with the house id instead of the picture's id.
                    if(TextUtils.equals("VR全景图",houseTpEntity.edit_pics.get(mParentPosition).title)){
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("VR删除后不可以恢复,请谨慎操作！");
                        builder.setTitle("");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteVRSourceImage(houseId+"");
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    // Ordinary pictures are deleted by id after confirmation, using the category
                    // index read at click time.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("图片删除后，如需恢复可进入PC端此房源，图片日志中进行恢复。");
                    builder.setTitle("确定删除吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteSourceImage(mParentPosition, pic);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });

            // VR entries always show the animated VR badge and a delete button. Other entries hide
            // the badge and show delete only when the picture's can_delete flag is set.
            if(TextUtils.equals("VR全景图",houseTpEntity.edit_pics.get(mParentPosition).title)){
                holder.imgvr.setVisibility(View.VISIBLE);
                holder.imgDelete.setVisibility(View.VISIBLE);
                // The gif is decoded at 50 by 50 pixels and cached on disk in its transformed
                // form.
                Glide.with(mContext).asGif().override(50, 50).load(R.drawable.vr).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imgvr);

            }else{
                holder.imgvr.setVisibility(View.GONE);
                // can_delete is looked up through houseTpEntity at mParentPosition and position,
                // not read from pic.
                if (!houseTpEntity.edit_pics.get(mParentPosition).pics.get(position).can_delete) {//不可删除
                    holder.imgDelete.setVisibility(View.GONE);
                } else {
                    holder.imgDelete.setVisibility(View.VISIBLE);
                }
            }

            // A tap on the badge opens LookVrActivity only when the house has a panorama_url.
            // Otherwise the tap does nothing.
            holder.imgvr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a summary line from room, area, floor and direction joined by " | ".
                    // For example, room "3室2厅", area "89", total floor "18" and direction "南" give
                    // "3室2厅 | 89㎡ | 18 | 南".
                    String strType = "";
                    if (!TextUtils.isEmpty(houseTpEntity.panorama_url)) {
                        if (!TextUtils.isEmpty(houseTpEntity.room)) {
                            strType += houseTpEntity.room;
                        }
                        // With no room text, the area begins the string without a leading
                        // separator.
                        if (!TextUtils.isEmpty(strType)) {
                            if (!TextUtils.isEmpty(houseTpEntity.arch_square)) {
                                strType += " | " + houseTpEntity.arch_square + "㎡";
                            }

                        } else {
                            if (!TextUtils.isEmpty(houseTpEntity.arch_square)) {
                                strType += houseTpEntity.arch_square + "㎡";
                            }

                        }
                        // Floor info is appended only when floor_name and total_floor are both
                        // set, and only total_floor is written.
                        if (!TextUtils.isEmpty(houseTpEntity.floor_name) && !TextUtils.isEmpty(houseTpEntity.total_floor)) {//楼层
                            strType += " | " + houseTpEntity.total_floor;
                        }
                        if (!TextUtils.isEmpty(houseTpEntity.direction)) {
                            strType += " | " + houseTpEntity.direction;
                        }
                        mContext.startActivity(new Intent(mContext, LookVrActivity.class).putExtra("url", houseTpEntity.panorama_url).putExtra("name", houseTpEntity.community_name).putExtra("houseId", houseId+"").putExtra("detail", strType));
                    }
                }
            });
            // The cover label appears only for the picture flagged is_cover.
            if (pic.is_cover) {
                holder.txtCover.setVisibility(View.VISIBLE);
            } else {
                holder.txtCover.setVisibility(View.GONE);
            }

            // fsk is hidden when is_sk is true and shown otherwise.
            if(pic.is_sk){

                holder.fsk.setVisibility(View.GONE);

            }else{
                holder.fsk.setVisibility(View.VISIBLE);
            }



            return view;
        }

        /**
         * Views are looked up by id, and the holder stores itself as the cell's tag.
         */
        class ViewHolder {
            ImageView imgPhoto;
            ImageView imgDelete;
            ImageView imgvr;
            TextView txtCover;//封面
            TextView fsk;
            public LinearLayout liLocalUpload;
            public LinearLayout liOnSiteShooting;

            public ViewHolder(View view) {
                imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) view.findViewById(R.id.delete);
                imgvr = (ImageView) view.findViewById(R.id.imgvr);
                txtCover = (TextView) view.findViewById(R.id.txt_cover);
                fsk = (TextView) view.findViewById(R.id.fsk);
                liLocalUpload = view.findViewById(R.id.li_local_upload);
                liOnSiteShooting = view.findViewById(R.id.li_on_site_shooting);
                view.setTag(this);
            }
        }
    }


    /**
     * Opens the floor-plan picker once media-read permission is held. It passes the existing
     * floor-plan set as "old_images". Without permission it requests it with BAIDU_READ_CAMERA2,
     * and onRequestPermissionsResult opens the same picker.
     */
    private void showP1() {
        //获取读取图片权限后选择户型图
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The version split follows showC1: READ_EXTERNAL_STORAGE with an explanation below
            // Android 13, and READ_MEDIA_IMAGES from 13 on.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传房源图片到系统");
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_CAMERA2);
                //重新获取权限后,重新走方法
            } else {
                Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                // Up to 6 images can be chosen, under the fixed title "户型图". The result returns as
                // request 22.
                i.putExtra("max_select_count", 6);
                i.putExtra("title", "户型图");
                i.putExtra("source_id", houseId);
                i.putExtra("community_id", houseTpEntity.community_id);
                mOldPic.clear();
                if (houseTpEntity.house_pics != null && houseTpEntity.house_pics.pics != null && houseTpEntity.house_pics.pics.size() > 0) {
                    mOldPic.add(houseTpEntity.house_pics);
                }
                i.putParcelableArrayListExtra("old_images", (ArrayList<? extends Parcelable>) mOldPic);
                startActivityForResult(i, 22);
            }
        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES};
                ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_CAMERA2);
                //重新获取权限后,重新走方法
            } else {
                Intent i = new Intent(mContext, SelectPhotoActivity1.class);
                i.putExtra("max_select_count", 6);
                i.putExtra("title", "户型图");
                i.putExtra("source_id", houseId);
                i.putExtra("community_id", houseTpEntity.community_id);
                mOldPic.clear();
                if (houseTpEntity.house_pics != null && houseTpEntity.house_pics.pics != null && houseTpEntity.house_pics.pics.size() > 0) {
                    mOldPic.add(houseTpEntity.house_pics);
                }
                i.putParcelableArrayListExtra("old_images", (ArrayList<? extends Parcelable>) mOldPic);
                startActivityForResult(i, 22);

            }

        }
    }

    /**
     * Deletes one floor-plan picture by id. Unlike deleteSourceImage, a success reloads all data
     * instead of editing a list in place.
     */
    private void deleteHuXingImage(SourceImage.Pic pic) {
        showProgressDialog();
        mHouseRequest.deleteSourceImage(new int[]{pic.id}, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("删除成功");
                        setResult(1);
                        getHouseSource();
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    LogUtil.i("onResponse", response.response.message() + "--http_code=" + response.response.code());
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("onFailure", e.getMessage());
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * A reused holder list: each picker launch clears it and adds at most one SourceImage before
     * it is sent as "old_images".
     */
    private List<SourceImage> mOldPic = new ArrayList();
    /**
     * Runs parallel to mLoadImages. The floor-plan grid's delete button takes the picture from
     * here at the cell's position.
     */
    private List<SourceImage.Pic> mLoadImagesPic = new ArrayList<>();//户型图

    /**
     * Grid of floor-plan pictures read straight from mLoadImages, with a trailing upload tile.
     * Each cell can open a full-screen viewer or delete its picture.
     */
    class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the picture count; the last cell is the upload tile.
            return mLoadImages.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The upload tile's position has no picture, so it yields null. For example, with 2
            // pictures, position 2 returns null.
            return position > mLoadImages.size() - 1 ? null : mLoadImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PhotoGridAdapter.ViewHolder holder = new PhotoGridAdapter.ViewHolder();
            // Each call inflates a new cell and injects the holder into it, so recycled views are
            // never reused.
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, convertView);
            // The upload tile shows its icon as a background, centred and clickable, with no
            // delete button.
            if (position == mLoadImages.size()) {
                holder.imgPhoto.setVisibility(View.VISIBLE);
                holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
                holder.imgPhoto.setClickable(true);
                holder.imgPhoto.setBackgroundResource(R.mipmap.upload3);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Floor-plan uploads also require upload_local_way, on top of the upload
                        // rule used for category photos.
                        if (mCommonOptions != null && !mCommonOptions.if_upload_source_pic || !houseTpEntity.upload_local_way || !houseTpEntity.can_source_pic_upload) {
                            AlertToast("暂无操作权限");
                            return;
                        }
                        // At exactly MAX_PHOTO_NUM images the user sees the limit message instead
                        // of the picker.
                        if (mLoadImages.size() == MAX_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_PHOTO_NUM));
                        } else {
                            showP1();
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                // Picture cells start with the photo and delete button visible. Delete is narrowed
                // by can_delete below.
                holder.imgPhoto.setVisibility(View.VISIBLE);
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgPhoto.setClickable(false);

                // The badge rule is the same as in the category grid: "1" local upload, "2"
                // on-site, anything else neither.
                if (!TextUtils.isEmpty(mLoadImages.get(position).image_upload_type)) {
                    if (mLoadImages.get(position).image_upload_type.equals("1")) {
                        holder.liLocalUpload.setVisibility(View.VISIBLE);
                        holder.liOnSiteShooting.setVisibility(View.GONE);
                    } else if (mLoadImages.get(position).image_upload_type.equals("2")) {
                        holder.liLocalUpload.setVisibility(View.GONE);
                        holder.liOnSiteShooting.setVisibility(View.VISIBLE);
                    } else {
                        holder.liLocalUpload.setVisibility(View.GONE);
                        holder.liOnSiteShooting.setVisibility(View.GONE);
                    }

                } else {
                    holder.liLocalUpload.setVisibility(View.GONE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                }

                Glide.with(mContext).load(PictureUtils.buildGlideUrl(mLoadImages.get(position).list_url)).
                        placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                // A tap opens HousePicDetailActivity at this position with all floor-plan pictures
                // and the download flag. It is a plain start, so returning does not reload.
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> images = new ArrayList<>();
                        for (SourceImage.Pic pic : mLoadImages) {
                            images.add(pic.url);
                        }
                        Intent i = new Intent(mContext, HousePicDetailActivity.class);
                        i.putParcelableArrayListExtra("image1s", (ArrayList<? extends Parcelable>) mLoadImages);
                        i.putExtra("position", position);
                        i.putExtra("issave", houseTpEntity.can_source_pic_single_download);
                        i.putExtra("from", 112);
                        startActivity(i);
                    }
                });
                holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("确定删除此图片?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picture to delete comes from mLoadImagesPic at this
                                // position. That relies on initHouseInfo filling both lists in the
                                // same order.
                                deleteHuXingImage(mLoadImagesPic.get(position));
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                // Floor-plan cells never show the cover label.
                holder.txtCover.setVisibility(View.GONE);
                if(mLoadImages.get(position).is_sk){

                    holder.fsk.setVisibility(View.GONE);

                }else{
                    holder.fsk.setVisibility(View.VISIBLE);
                }


                // The delete button stays only when the server marks the picture deletable.
                if (mLoadImages.get(position).can_delete) {
                    holder.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.imgDelete.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        /**
         * Fields filled by xUtils injection in getView before any of them is touched.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.fsk)
            public TextView fsk;
            @ViewInject(R.id.li_local_upload)
            public LinearLayout liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            public LinearLayout liOnSiteShooting;
        }
    }
}
