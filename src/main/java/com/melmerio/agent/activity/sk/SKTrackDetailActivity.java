/*
 * Shows one SK track record fetched from the server by id and lets the user approve it as valid or
 * invalid, restore it, delete it, edit it or report an error on it. init reads the caller's bundle
 * and calls requestData. The response is stored in trackDetail, and initView renders its fields,
 * picks which action buttons show and fills three picture views. Actions go through reApproveTrack
 * or deleteSKApproveTrack, which call setResult(2) on success. Child screens report back through
 * onActivityResult by request code (3, 6, 66), and codes 3 and 6 reload the record. The inner
 * adapters serve the action popup, the per-room picture list with its nested grids, and a flat
 * photo grid.
 */
package com.melmerio.agent.activity.sk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity1;
import com.melmerio.agent.activity.HousePicDetailActivity3;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.TpPictureActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.SKSurveyTableImageAdapter;
import com.melmerio.agent.databinding.ActivityTrackdetailSkBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.PhotoLists;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.SKTrackDetail;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Detail screen for one SK track. Every server call goes through mTrackRequest, and the record is
 * kept in trackDetail. Most handlers read trackDetail.data, so they assume the detail has already
 * loaded.
 */
public class SKTrackDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in onCreate. Every view except title, back and right is reached through
     * it.
     */
    private ActivityTrackdetailSkBinding binding;
    TextView title;
    ImageView back;
    TextView right;
    /**
     * Built in init with the activity context. It performs the detail fetch, the re-approval call
     * and the delete call.
     */
    private TrackRequest mTrackRequest;
    /**
     * Record id taken from the launching bundle. It defaults to 0 when absent and is reused for
     * every reload and passed to the edit screen.
     */
    private int trackID;
    private String houseID;
    /**
     * Null until the first successful detail response and replaced on each reload. The
     * communityname and right listeners check it for null. The other handlers read
     * trackDetail.data directly.
     */
    private SKTrackDetail trackDetail;

    /**
     * The action popup currently on screen, or null. It is kept so dissmissOperWindow1 can close
     * it and so moreOperate1 always starts from a fresh window.
     */
    private PopupWindow popWindowOper1;
    private TypeAdapter typeAdapter;
    private SKSurveyTableImageAdapter mSurveyImageAdapter;
    private String mCommunityId;
    private String mCommunityType;
    /**
     * Titles of the room groups, in the same order as mDisplayImages. The grid click handler
     * passes them to TpPictureActivity as "types".
     */
    private List<String> photoTypes = new ArrayList<>();
    private PhotoGridAdapter mPhotoAdapter;
    /**
     * Room picture groups copied from layout_title on each render. HousePicListAdapter reads this
     * list, and the whole list is sent to TpPictureActivity.
     */
    private List<SourceImage> mDisplayImages = new ArrayList<>();

    List<SurveyHouseParam.SkbImage> skDatas = new ArrayList<>();
    /**
     * Weight of the actions the user may take, recomputed in initView. It decides whether the
     * bottom buttons appear directly or behind the operate popup.
     */
    private int count = 0;
    /**
     * Flattened house_pics converted to PictureBean. It backs PhotoGridAdapter and is handed as a
     * whole to HousePicDetailActivity1.
     */
    private List<PictureBean> mLoadImages = new ArrayList<>();

    /**
     * Sets the content view from the binding before bindingData, inherited from BaseActivity,
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrackdetailSkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Reads the launch parameters, starts the detail request and attaches the flat photo adapter.
     * The launching intent must carry a Bundle under "bundle"; otherwise intentData is null and
     * the getString calls below throw.
     */
    @Override
    public void init() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        right = (TextView) findViewById(R.id.right);
        if (title != null) title.setText("实勘详情");
        // The main content stays hidden until requestData gets a good response.
        binding.maincontent.setVisibility(View.GONE);
        // The header's right button is the error-report entry. initView later hides it unless the
        // status is the valid label.
        right.setText("报错");
        right.setVisibility(View.VISIBLE);

        Bundle intentData = getIntent().getBundleExtra("bundle");
        mCommunityType = intentData.getString("community_type");
        // Missing ids fall back to 0, which is then sent to the server as is.
        trackID = intentData.getInt("id", 0);
        houseID = intentData.getString("houseId");
        mCommunityId = intentData.getString("community_id");

        mTrackRequest = new TrackRequest(mContext);
        // initView runs from this request's response and notifies mPhotoAdapter, so the adapter
        // created below has to exist by then.
        requestData(trackID);

        super.init();

        mPhotoAdapter = new PhotoGridAdapter();
        binding.gridPhoto.setAdapter(mPhotoAdapter);
    }

    /**
     * Attaches the click handlers. Most buttons go to the shared onClick switch, while the
     * community name, operate and report buttons get their own listeners.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();

        binding.communityname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the listing's detail screen only once the source is loaded.
                // Integer.parseInt throws if source.id is not a decimal number.
                if (null != trackDetail && null != trackDetail.data && null != trackDetail.data.source) {
                    Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                    intent.putExtra("id", Integer.parseInt(trackDetail.data.source.id));
                    startActivity(intent);
                }
            }
        });

        back.setOnClickListener(this);
        binding.valid.setOnClickListener(this);
        binding.invalid.setOnClickListener(this);
        binding.restore.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.edit22.setOnClickListener(this);

        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();
            }
        });

        // Starts the error-report screen with request code 6. onActivityResult reloads the record
        // when it returns result code 1.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == trackDetail || null == trackDetail.data) {
                    return;
                }
                // The server's is_can_error flag blocks a new report, and the toast is shown
                // instead.
                if (!trackDetail.data.is_can_error) {
                    AlertToast("有未审核的实勘报错，无法报错");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "SK");
                bundle.putString("houseId", trackDetail.data.source_id);
                bundle.putString("houseUuid", trackDetail.data.source_uuid);
                if (null != trackDetail.data.source) {
                    bundle.putString("community_id", trackDetail.data.source.community_id);
                    bundle.putString("community_type", trackDetail.data.source.community_type);
                    // Keeps the first four characters of layout_room, or an empty string when it
                    // is shorter. For example, district "D", layout_room "ABCDE" and arch_square
                    // "90" give info "D-ABCD-90". A null district or square becomes the text
                    // "null" through concatenation.
                    String s = !TextUtils.isEmpty(trackDetail.data.source.layout_room) && trackDetail.data.source.layout_room.length() >= 4 ? trackDetail.data.source.layout_room.substring(0, 4) : "";
                    bundle.putString("info", trackDetail.data.source.district_name + '-' + s + "-" + trackDetail.data.source.arch_square);
                    bundle.putString("name", trackDetail.data.source.community_name);
                }
                bundle.putString("room", trackDetail.data.source_room);
                bundle.putString("hall", trackDetail.data.source_hall);
                bundle.putString("toilet", trackDetail.data.source_toilet);
                bundle.putString("balcony", trackDetail.data.source_balcony);
                bundle.putString("kitchen", trackDetail.data.source_kitchen);
                bundle.putString("source_type", trackDetail.data.source_type);
                startActivityForResult(new Intent(mContext, SkSendErrorActivity.class).putExtra("bundle", bundle), 6);
            }
        });

    }

    /**
     * Closes the popup only if it is showing, then drops the reference so the next moreOperate1
     * builds a new one.
     */
    private void dissmissOperWindow1() {
        if (null != popWindowOper1 && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }


    /**
     * Builds the full-screen popup that holds the edit and delete actions. It is reached through
     * txtOperate, which initView shows only when count is 3 or more and the separate edit and
     * delete buttons are hidden. Both entries use id 1, so TypeAdapter tells them apart by name.
     */
    private void moreOperate1() {
        dissmissOperWindow1();

        View contentView = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridview = (GridView) contentView.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        View blank = contentView.findViewById(R.id.blank);
        List<BaseObject> bas = new ArrayList<>();
        // Entries are added only for the permissions the server granted, so the grid may have
        // zero, one or two cells.
        if (trackDetail.data.can_edit) {
            bas.add(new BaseObject(1, "编辑", ""));
        }
        if (trackDetail.data.can_delete) {
            bas.add(new BaseObject(1, "删除", ""));
        }

        contentView.measure(0, 0);
        typeAdapter = new TypeAdapter(this, bas);
        gridview.setAdapter(typeAdapter);
        cancle.setOnClickListener(new View.OnClickListener() {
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

        // The window fills the screen and is focusable, so the blank area and the cancel icon
        // handled above can close it.
        popWindowOper1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        // Gives the popup a background so it can react to back presses and outside touches; older
        // PopupWindow versions ignore these without one.
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.setClippingEnabled(false);
        // Anchored to the decor view at the bottom centre, with no offset.
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Grid adapter for the popup actions. It picks the icon and behaviour by each entry's name and
     * closes the popup after any tap.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        /**
         * Index of the chosen row, with -1 meaning none. updateUI sets it and getSelect reads it.
         */
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has recorded a position.
         */
        public BaseObject getSelect() {
            return mUpdatePos == -1 ? null : mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in the view's tag, so xUtils injection runs only once per
            // inflated cell.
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
            // Only the edit and delete names get an icon. Any other name keeps whatever image the
            // layout or a recycled view already had.
            if ("编辑".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("删除".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same bundle as the edit22 button. The intent's community id and type win
                    // over the values in the detail, and request code 3 makes onActivityResult
                    // reload.
                    if ("编辑".equals(baseObject.name)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "SK");
                        bundle.putString("houseId", houseID);
                        if (!TextUtils.isEmpty(mCommunityId))
                            bundle.putString("community_id", mCommunityId);
                        else
                            bundle.putString("community_id", trackDetail.data.community_id);
                        if (!TextUtils.isEmpty(mCommunityType))
                            bundle.putString("community_type", mCommunityType);
                        else
                            bundle.putString("community_type", trackDetail.data.community_type);
                        bundle.putString("room", trackDetail.data.room);
                        bundle.putString("hall", trackDetail.data.hall);
                        bundle.putString("toilet", trackDetail.data.toilet);
                        bundle.putString("balcony", trackDetail.data.balcony);
                        bundle.putString("kitchen", trackDetail.data.kitchen);
                        bundle.putInt("id", trackID);
                        bundle.putString("source_type", trackDetail.data.source_type);
                        startActivityForResult(new Intent(mContext, EditSKTrackDetailActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("删除".equals(baseObject.name)) {
                        showDialog("确认要删除该条实勘吗？", null, "确定", "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteSKApproveTrack();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                    // Runs after either branch, so for delete the popup closes while the
                    // confirmation dialog is still open.
                    dissmissOperWindow1();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.type)
            TextView type;
        }
    }

    /**
     * Shared handler for back and the five bottom action buttons. Valid, invalid, restore and
     * delete confirm first and then call reApproveTrack or deleteSKApproveTrack. Edit goes
     * straight to the edit screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Approval as valid sends an empty remark with type "valid".
            case R.id.valid://有效
                showDialog("确认要审核该条实勘吗？", null, "确定", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reApproveTrack("", "valid");
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            // An empty reason shows a toast and leaves the dialog open. The second callback opens
            // CygjActivity with request code 66, and onActivityResult copies its "str" extra into
            // et_reason.
            case R.id.invalid: //无效
                showEdittextCustomDialog1("实勘无效", "无效理由", "请输入无效理由", "", this,
                        new DialogCallBack() {
                            @Override
                            public void callBack(String text, Dialog dialog) {
                                if (TextUtils.isEmpty(text)) {
                                    AlertToast("请输入无效理由");
                                } else {
                                    dialog.dismiss();
                                    reApproveTrack(text, "invalid");
                                }
                            }
                        },
                        new DialogCallBack() {
                            @Override
                            public void callBack(String text, Dialog dialog) {
                                Intent intent = new Intent(SKTrackDetailActivity.this, CygjActivity.class);
                                intent.putExtra("category", "sources");
                                intent.putExtra("type", "实勘审核");
                                startActivityForResult(intent, 66);
                            }
                        });
                break;
            // Restore always needs a non-empty reason and sends type "restore". The two dialogs
            // differ only in the fourth argument: when the status is not the invalid label, an
            // extra notice text is shown.
            case R.id.restore://反审
                // The status is matched against this exact literal, so any other spelling takes
                // the branch with the notice.
                if (TextUtils.equals(trackDetail.data.status, "无效")) {
                    showEdittextCustomDialog1("实勘反审", "反审理由", "请输入反审理由(必填)", "", this, new DialogCallBack() {
                        @Override
                        public void callBack(String text, Dialog dialog) {
                            if (TextUtils.isEmpty(text)) {
                                AlertToast("请输入反审理由");
                            } else {
                                dialog.dismiss();
                                reApproveTrack(text, "restore");
                            }
                        }
                    }, new DialogCallBack() {
                        @Override
                        public void callBack(String text, Dialog dialog) {
                            Intent intent = new Intent(SKTrackDetailActivity.this, CygjActivity.class);
                            intent.putExtra("category", "sources");
                            intent.putExtra("type", "实勘审核");
                            startActivityForResult(intent, 66);
                        }
                    });
                } else {
                    showEdittextCustomDialog1("实勘反审", "反审理由", "请输入反审理由(必填)", "反审后，该房源对应的实勘人和实勘图片将被清除！", this, new DialogCallBack() {
                        @Override
                        public void callBack(String text, Dialog dialog) {
                            if (TextUtils.isEmpty(text)) {
                                AlertToast("请输入反审理由");
                            } else {
                                dialog.dismiss();
                                reApproveTrack(text, "restore");
                            }
                        }
                    }, new DialogCallBack() {
                        @Override
                        public void callBack(String text, Dialog dialog) {
                            Intent intent = new Intent(SKTrackDetailActivity.this, CygjActivity.class);
                            intent.putExtra("category", "sources");
                            intent.putExtra("type", "实勘审核");
                            startActivityForResult(intent, 66);
                        }
                    });
                }
                break;
            // Same confirm-then-delete flow as the popup's delete entry.
            case R.id.delete://删除
                showDialog("确认要删除该条实勘吗？", null, "确定", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteSKApproveTrack();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            // Launches the edit screen with request code 3. onActivityResult then sets result 2
            // and reloads, whatever result code the editor returns.
            case R.id.edit22://编辑
                Bundle bundle = new Bundle();
                bundle.putString("type", "SK");
                bundle.putString("houseId", houseID);
                if (!TextUtils.isEmpty(mCommunityId))
                    bundle.putString("community_id", mCommunityId);
                else
                    bundle.putString("community_id", trackDetail.data.community_id);
                if (!TextUtils.isEmpty(mCommunityType))
                    bundle.putString("community_type", mCommunityType);
                else
                    bundle.putString("community_type", trackDetail.data.community_type);
                bundle.putString("room", trackDetail.data.room);
                bundle.putString("hall", trackDetail.data.hall);
                bundle.putString("toilet", trackDetail.data.toilet);
                bundle.putString("balcony", trackDetail.data.balcony);
                bundle.putString("kitchen", trackDetail.data.kitchen);
                bundle.putString("source_type", trackDetail.data.source_type);
                bundle.putInt("id", trackID);
                startActivityForResult(new Intent(mContext, EditSKTrackDetailActivity.class).putExtra("bundle", bundle), 3);

                break;
        }
    }


    /**
     * Sends an approval change for the loaded record. The remark is the user's reason (empty for
     * "valid"), and type is "valid", "invalid" or "restore". The server id comes from
     * trackDetail.data.id, not from trackID.
     */
    private void reApproveTrack(String remark, String type) {
        showProgressDialog();
        mTrackRequest.reSKApproveTrack(remark, trackDetail.data.id + "", type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // HTTP 200 is checked first. Within it, result code 1000 means success: the record
                // is reloaded and the caller is told through result 2. The server message is
                // toasted for every 200 response, whether or not it succeeded.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        requestData(trackID);
                        setResult(2);
                    }
                    AlertToast(response.result.message);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Shows the exception text only when it equals this offline message exactly; any
                // other failure gets the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Deletes the loaded record by trackDetail.data.id after the user confirms, through either the
     * bottom button or the popup.
     */
    private void deleteSKApproveTrack() {
        showProgressDialog();
        mTrackRequest.deleteSKApproveTrack(trackDetail.data.id + "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // On success, result 2 is set and the screen finishes. The toast after it
                    // still runs, because finish does not return early.
                    if (response.result.code == 1000) {
                        setResult(2);
                        finish();
                    }
                    AlertToast(response.result.message);
                } else {
                    AlertToast(getString(R.string.network_error));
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
     * Fetches the record and, on success, stores it and redraws through initView. It is called
     * from init, after a successful approval change, and after returning from the edit screen or a
     * successful error report.
     */
    private void requestData(int id) {
        showProgressDialog();
        mTrackRequest.getSKTrackDetail(id, SKTrackDetail.class, new OkHttpCallback<SKTrackDetail>() {
            @Override
            public void onResponse(HttpResponse<SKTrackDetail> response) {
                hideProgressDialog();
                // When OkHttpUtil.checkCode rejects the result, the method returns before the HTTP
                // status is checked, so nothing is rendered and the content stays as it was.
                if (!OkHttpUtil.checkCode(response.result, mContext)) return;
                if (response.response.code() == 200) {
                    // Replaces the whole record. Everything initView draws is rebuilt from this
                    // object.
                    trackDetail = response.result;
                    binding.maincontent.setVisibility(View.VISIBLE);
                    initView();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("agentdev", response.response.code() + "  " + response.response.message());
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
     * Builds the layout text from the counts, skipping empty fields. For example, room "3", hall
     * "2", kitchen "", toilet "1" and balcony "" give "3室2厅1卫".
     */
    private void initHuxing() {
        String room = TextUtils.isEmpty(trackDetail.data.room) ? "" : (trackDetail.data.room + "室");
        room += TextUtils.isEmpty(trackDetail.data.hall) ? "" : (trackDetail.data.hall + "厅");
        room += TextUtils.isEmpty(trackDetail.data.kitchen) ? "" : (trackDetail.data.kitchen + "厨");
        room += TextUtils.isEmpty(trackDetail.data.toilet) ? "" : (trackDetail.data.toilet + "卫");
        room += TextUtils.isEmpty(trackDetail.data.balcony) ? "" : (trackDetail.data.balcony + "阳");
        binding.huxing.setText(room);
    }

    /**
     * Renders the loaded record. It sets the action buttons from the permission flags, fills the
     * text fields, and rebuilds the room groups, the flat photo list and the attachment grid. It
     * does nothing when the record or its data is missing.
     */
    private void initView() {
        if (null == trackDetail || trackDetail.data == null) {
            return;
        }
        // The bottom bar is shown only if at least one permission flag is set.
        if (trackDetail.data.can_approve || trackDetail.data.can_restore || trackDetail.data.can_delete || trackDetail.data.can_edit) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.valid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.invalid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.restore.setVisibility(trackDetail.data.can_restore ? View.VISIBLE : View.GONE);
            binding.delete.setVisibility(trackDetail.data.can_delete ? View.VISIBLE : View.GONE);
            binding.edit22.setVisibility(trackDetail.data.can_edit ? View.VISIBLE : View.GONE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }

        // Approve counts as 2 because it shows two buttons, valid and invalid. For example,
        // approve, delete and edit give 4, so the operate button shows and delete and edit move
        // into the popup. Restore plus delete give 2, so both show directly. A count of 0 matches
        // no branch, and the bar is already hidden.
        count = 0;
        if (trackDetail.data.can_approve) {
            count += 2;
        }
        if (trackDetail.data.can_restore) {
            count += 1;
        }
        if (trackDetail.data.can_delete) {
            count += 1;
        }
        if (trackDetail.data.can_edit) {
            count += 1;
        }
        if (count == 1) {
            binding.txtOperate.setVisibility(View.GONE);
            binding.valid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.invalid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.restore.setVisibility(trackDetail.data.can_restore ? View.VISIBLE : View.GONE);
            binding.delete.setVisibility(trackDetail.data.can_delete ? View.VISIBLE : View.GONE);
            binding.edit22.setVisibility(trackDetail.data.can_edit ? View.VISIBLE : View.GONE);
        } else if (count == 2) {
            binding.txtOperate.setVisibility(View.GONE);
            binding.valid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.invalid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.restore.setVisibility(trackDetail.data.can_restore ? View.VISIBLE : View.GONE);
            binding.delete.setVisibility(trackDetail.data.can_delete ? View.VISIBLE : View.GONE);
            binding.edit22.setVisibility(trackDetail.data.can_edit ? View.VISIBLE : View.GONE);
        } else if (count >= 3) {
            binding.txtOperate.setVisibility(View.VISIBLE);
            binding.valid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.invalid.setVisibility(trackDetail.data.can_approve ? View.VISIBLE : View.GONE);
            binding.restore.setVisibility(trackDetail.data.can_restore ? View.VISIBLE : View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.edit22.setVisibility(View.GONE);
        }

        binding.agent.setText(TextUtils.isEmpty(trackDetail.data.agent_org) ? "" : trackDetail.data.agent_org);
        binding.statue.setText(TextUtils.isEmpty(trackDetail.data.status) ? "" : trackDetail.data.status);
        binding.tvCause.setText(TextUtils.isEmpty(trackDetail.data.log_text) ? "" : trackDetail.data.log_text);

        // For source_type "2" only the room count is shown; every other type gets the full layout
        // from initHuxing.
        if ("2".equals(trackDetail.data.source_type)) {
            String room = TextUtils.isEmpty(trackDetail.data.room) ? "" : (trackDetail.data.room + "室");
            binding.huxing.setText(room);
        } else {
            initHuxing();
        }
        binding.time.setText(TextUtils.isEmpty(trackDetail.data.created_at) ? "" : trackDetail.data.created_at);
        binding.des.setText(TextUtils.isEmpty(trackDetail.data.content) ? "" : trackDetail.data.content);


        // Error reporting is offered only when the status equals the valid label. This overrides
        // the visible state set in init.
        if ("有效".equals(trackDetail.data.status)) {
            right.setVisibility(View.VISIBLE);//可报错
        } else {
            right.setVisibility(View.GONE);
        }
        if (null != trackDetail.data.source) {
            binding.communityname.setText(TextUtils.isEmpty(trackDetail.data.source.community_name) ? "" : trackDetail.data.source.community_name);
            // Fields are joined with '·'. A null field appears as the text "null" through string
            // concatenation.
            binding.communityinfo.setText(trackDetail.data.source.district_name + '·' + trackDetail.data.source.layout_room + '·' + trackDetail.data.source.arch_square + '·' + trackDetail.data.source.floor_info);
            binding.communitynum.setText(trackDetail.data.source.uuid);
        }

        // 详情-图片
        mDisplayImages.clear();
        // The room groups are rebuilt from layout_title. photoTypes is refreshed only when there
        // is at least one group.
        if (null != trackDetail.data.layout_title && trackDetail.data.layout_title.size() > 0)
            mDisplayImages.addAll(trackDetail.data.layout_title);
        if (mDisplayImages.size() > 0) {
            photoTypes.clear();
            for (SourceImage t : mDisplayImages) {
                photoTypes.add(t.title);
            }
        }

        // A new adapter is attached on every render, so the list always reflects the latest
        // mDisplayImages.
        HousePicListAdapter adapter = new HousePicListAdapter(mContext, mDisplayImages);
        binding.housePicListView.setAdapter(adapter);

        mLoadImages.clear();
        // Each picture is copied into a PictureBean, with single download switched off. The flat
        // grid is notified as the list grows.
        if (null != trackDetail.data.house_pics && null != trackDetail.data.house_pics.data && trackDetail.data.house_pics.data.size() > 0) {
            for (SourceImage.Pic pic : trackDetail.data.house_pics.data) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.file_width = pic.file_width;
                pictureBean.file_height = pic.file_height;
                pictureBean.can_source_pic_single_download = false;
                pictureBean.list_url = pic.list_url;
                pictureBean.finished_url = pic.finished_url;
                pictureBean.image_upload_type = pic.image_upload_type;
                pictureBean.setUrl(pic.url);
                mLoadImages.add(pictureBean);
                mPhotoAdapter.notifyDataSetChanged();
            }

        }

        skDatas.clear();
        // The attachment section shows only when the record has image entries. The adapter reads
        // trackDetail.data.image directly.
        if (null != trackDetail.data.image && trackDetail.data.image.size() > 0) {
            binding.llSsurveyPic.setVisibility(View.VISIBLE);
            mSurveyImageAdapter = new SKSurveyTableImageAdapter(mContext, trackDetail.data.image, 1);
            binding.gvSurveyPics.setAdapter(mSurveyImageAdapter);
        } else {
            binding.llSsurveyPic.setVisibility(View.GONE);
        }

        // Chooses what a tap does from the file extension. zip and rar cannot be previewed, and
        // the listed picture extensions open the image viewer. Anything else, including a null
        // extension, goes to startFileBrowser with the file's url.
        binding.gvSurveyPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String fileExt = trackDetail.data.image.get(position).ext;
                if (TextUtils.equals(fileExt, "zip") || TextUtils.equals(fileExt, "rar")) {
                    AlertToast("该文件不支持在线预览");
                } else if (TextUtils.equals(fileExt, "jpg") || TextUtils.equals(fileExt, "png") || TextUtils.equals(fileExt, "jpeg") || TextUtils.equals(fileExt, "photo")) {
                    ArrayList<PhotoLists> lists = new ArrayList<>();
                    // Every entry is added, not only pictures, so the tapped position still points
                    // at the same item inside the viewer's list.
                    for (SurveyHouseParam.SkbImage skbImage : trackDetail.data.image) {
                        lists.add(new PhotoLists(skbImage.url, skbImage.image_upload_type));
                    }
                    Intent intent = new Intent(mContext, HousePicDetailActivity3.class);
                    intent.putParcelableArrayListExtra("images", lists);
                    intent.putExtra("position", position);
                    intent.putExtra("from", 20);
                    startActivity(intent);
                } else {
                    startFileBrowser(trackDetail.data.image.get(position).url);
                }
            }
        });
    }


    /**
     * Only delegates to the platform behaviour; the back icon routes here through onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Request code 3 (edit) always marks the caller result 2 and reloads. Code 6 (error report)
     * reloads only on result code 1. Code 66 copies the returned "str" into et_reason on result
     * code 1 and ignores a null intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            setResult(2);
            requestData(trackID);
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                requestData(trackID);
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (null == data) return;
                final String str = data.getStringExtra("str");
                et_reason.setText(str);
            }
        }
    }


    /**
     * Flat grid over mLoadImages. Each cell hides the delete and cover marks and shows the
     * upload-source badge. A tap opens HousePicDetailActivity1 with the whole list.
     */
    class PhotoGridAdapter extends BaseAdapter {

        public PhotoGridAdapter() {

        }


        @Override
        public int getCount() {
            return mLoadImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mLoadImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Inflates a fresh cell on every call and ignores convertView, so no view is reused.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, convertView);

            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPhoto.setClickable(false);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mLoadImages.get(position).list_url)).placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);

            // Per the inline notes, "1" shows the local-upload badge and "2" the on-site badge. A
            // missing or other value hides both.
            if (!TextUtils.isEmpty(mLoadImages.get(position).image_upload_type)) {
                if (mLoadImages.get(position).image_upload_type.equals("1")) { //本地上传
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (mLoadImages.get(position).image_upload_type.equals("2")) { //现场拍摄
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

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int loadType = 1;
                    // mLoadImages is only ever the ArrayList created at its declaration, so the
                    // Serializable cast holds. title_index is the tapped cell's position.
                    mContext.startActivity(new Intent(mContext, HousePicDetailActivity1.class)
                            .putExtra("from", loadType).putExtra("images", (Serializable) mLoadImages).putExtra("title_index", position).putExtra("index", "1"));
                }
            });
            holder.txtCover.setVisibility(View.GONE);
            return convertView;
        }


        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.li_local_upload)
            public LinearLayout liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            public LinearLayout liOnSiteShooting;
        }
    }


    /**
     * One row per room group in mDisplayImages. Each row shows a title, an optional measurement
     * line, an optional summary line and a nested HousePicGridAdapter of that group's pictures.
     */
    public class HousePicListAdapter extends BaseListAdapter<SourceImage> {

        public HousePicListAdapter(Context context, List<SourceImage> data) {
            super(context, data);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.i(TAG, "list-getView-position=" + position);
            ViewHolder viewHolder = null;
            // Rows are recycled through the tag set in the ViewHolder constructor, so each
            // inflated row keeps its own nested grid adapter.
            if (convertView == null) {

                //设置条目布局
                convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_list2, null);

                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.gridView.setBackgroundResource(R.color.white);

            SourceImage data = mDatas.get(position);
            if (data != null) {

                viewHolder.title_txt.setText(data.title);
                Drawable drawable = null;
                // Passing a null drawable clears any start icon left over from a recycled row.
                viewHolder.title_txt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

                // The measurement line shows if any length, width or height is non-empty and not
                // "0", or if square or summary is non-empty. For example, length "0", summary "x"
                // and all else empty still show the line, reading 面积：暂无 长：0米、 宽：暂无 高：暂无.
                if (!TextUtils.isEmpty(data.length) && !"0".equals(data.length) || !TextUtils.isEmpty(data.width) && !"0".equals(data.width) || !TextUtils.isEmpty(data.height) && !"0".equals(data.height) || !TextUtils.isEmpty(data.square) || !TextUtils.isEmpty(data.summary)) {

                    viewHolder.line1.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("面积：");
                    // Empty values get the placeholder text. Filled values get a unit and the 、
                    // separator, except height, which ends the line.
                    final String sq = TextUtils.isEmpty(data.square) ? "暂无" : data.square + "m²、";
                    sb.append(sq);
                    sb.append(" 长：");
                    final String length = TextUtils.isEmpty(data.length) ? "暂无" : data.length + "米、";
                    sb.append(length);
                    sb.append(" 宽：");
                    final String width = TextUtils.isEmpty(data.width) ? "暂无" : data.width + "米、";
                    sb.append(width);
                    sb.append(" 高：");
                    final String height = TextUtils.isEmpty(data.height) ? "暂无" : data.height + "米";
                    sb.append(height);
                    viewHolder.roominfo.setText(sb.toString());

                } else {
                    viewHolder.line1.setVisibility(View.GONE);
                }

                // Summary has its own line, hidden when empty.
                if (TextUtils.isEmpty(data.summary)) {
                    viewHolder.line2.setVisibility(View.GONE);
                } else {
                    viewHolder.line2.setVisibility(View.VISIBLE);
                    viewHolder.roomdes.setText(data.summary);
                }

                // On every bind, the group's pics is replaced with a fresh copy of its data list.
                // tempData is the same object as data, so this change stays on the items in
                // mDisplayImages.
                final SourceImage tempData = mDatas.get(position);
                tempData.pics = new ArrayList<>();
                tempData.pics.addAll(tempData.data);

                // The nested adapter learns its row's position so a picture tap can tell
                // TpPictureActivity which group was opened.
                viewHolder.gridAdapter.setParentPosition(position);
                viewHolder.gridAdapter.setDataSource(data.data);
            }
            return convertView;
        }


        @Override
        public void updateUI(int position) {

        }

        /**
         * Holder built once per inflated row. Its constructor injects the views, creates the
         * nested grid adapter and stores itself as the row's tag.
         */
        class ViewHolder {
            @ViewInject(R.id.info)
            TextView info;

            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.roominfo)
            TextView roominfo;

            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.roomdes)
            TextView roomdes;

            @ViewInject(R.id.txt_title)
            TextView title_txt;

            @ViewInject(R.id.gv_image)
            NoScrollGridView gridView;
            private HousePicGridAdapter gridAdapter;

            public ViewHolder(View v) {
                //注入布局
                org.xutils.x.view().inject(this, v);

                gridAdapter = new HousePicGridAdapter(mContext);
                gridView.setAdapter(gridAdapter);

                v.setTag(this);
            }
        }
    }

    /**
     * Picture grid inside one room row. It shows each picture with its upload badge and cover
     * mark, and opens TpPictureActivity with every group on tap.
     */
    private class HousePicGridAdapter extends BaseListAdapter<SourceImage.Pic> {

        /**
         * The parent row's position, set on each bind. Click handlers read it when the tap
         * happens, so they see the row's latest position.
         */
        private int mParentPosition;

        public HousePicGridAdapter(Context context) {
            super(context);
        }

        public HousePicGridAdapter(Context context, List<SourceImage.Pic> data) {
            super(context, data);
        }

        public void setParentPosition(int parentPosition) {
            this.mParentPosition = parentPosition;
        }

        /**
         * Reuses the cell's tagged holder. The delete icon is always hidden because this screen is
         * read-only.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid2, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SourceImage.Pic data = mDatas.get(position);
            holder.delete.setVisibility(View.GONE);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.list_url)).placeholder(R.mipmap.icon_placeholder).into(holder.imgView_photo);

            // Same badge rule as PhotoGridAdapter: "1" is local upload, "2" is on-site, and
            // anything else shows neither.
            if (!TextUtils.isEmpty(data.image_upload_type)) {
                if (data.image_upload_type.equals("1")) { //本地上传
                    holder.liLocalUpload.setVisibility(View.VISIBLE);
                    holder.liOnSiteShooting.setVisibility(View.GONE);
                } else if (data.image_upload_type.equals("2")) { //现场拍摄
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

            // The cover label shows only for pictures the server marks as cover.
            if (mDatas.get(position).isCover) {
                holder.txt_cover.setVisibility(View.VISIBLE);
            } else {
                holder.txt_cover.setVisibility(View.GONE);
            }

            holder.imgView_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TpPictureActivity.class);
                    // mDisplayImages and photoTypes are the ArrayLists created at their
                    // declarations and are only cleared and refilled, so both casts hold. Request
                    // code 26 is sent, but onActivityResult has no branch for it.
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDisplayImages);
                    intent.putExtra("parentposition", mParentPosition);
                    intent.putExtra("position", position);
                    intent.putExtra("index", "1");
                    intent.putStringArrayListExtra("types", (ArrayList<String>) photoTypes);
                    startActivityForResult(intent, 26);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            ImageView imgView_photo;
            @ViewInject(R.id.delete)
            ImageView delete;
            @ViewInject(R.id.txt_cover)
            TextView txt_cover;
            @ViewInject(R.id.li_local_upload)
            LinearLayout liLocalUpload;
            @ViewInject(R.id.li_on_site_shooting)
            LinearLayout liOnSiteShooting;

            /**
             * Injects the cell's views and stores this holder as the view tag for reuse.
             */
            public ViewHolder(View view) {
                org.xutils.x.view().inject(this, view);
                view.setTag(this);
            }
        }
    }

}
