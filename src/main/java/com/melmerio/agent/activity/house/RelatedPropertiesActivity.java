/*
 * Lets an agent choose one door in a community through a four-level picker (building, unit, floor,
 * door) and then link that door to the record whose id came in the launching intent. The community
 * comes from the intent extras or from a search screen started for a result. Each level's list is
 * fetched over HTTP and shown in one GridView page of a ViewFlipper inside a bottom dialog. Picks
 * build up in mHouseSource, and each pick clears the levels below it. The chosen Door in mDoor is
 * what the save button submits.
 */
package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.DoorListAdapter1;
import com.melmerio.agent.adapter.FloorListAdapter;
import com.melmerio.agent.adapter.RidgepoleListAdapter;
import com.melmerio.agent.adapter.UnitListAdapter;
import com.melmerio.agent.databinding.ActivityRelatedPropertiesBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.DataConfig;
import com.melmerio.agent.entity.Door;
import com.melmerio.agent.entity.DoorList;
import com.melmerio.agent.entity.Floor;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.HouseParam;
import com.melmerio.agent.entity.Ridgepole;
import com.melmerio.agent.entity.RidgepoleList;
import com.melmerio.agent.entity.Unit;
import com.melmerio.agent.entity.UnitList;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.ScreenUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;

public class RelatedPropertiesActivity extends BaseActivity {


    private String mCommunityName;
    private String mCommunityId;
    private String mTitle = "";
    private ViewFlipper mViewFlipper; //翻牌
    private GridView mFloorGridView;
    private GridView mUnitGridView;
    private GridView mRidgepoleGridView;
    private GridView mRoomGridView;
    private UnitListAdapter mUnitAdapter;
    private FloorListAdapter mFloorAdapter;
    private RidgepoleListAdapter mRidgepoleAdapter;
    private DoorListAdapter1 mDoorAdapter;
    private ImageView mBackView; //回退按钮
    private TextView mCancelView; //取消按钮
    private TextView mRoomView;
    private LinearLayout lineBz;
    private TextView mBeiZhu;
    private DataConfig config;
    private CommonRequest mCommonRequest;

    private ActivityRelatedPropertiesBinding binding;
    private boolean isSuopan = true;
    /**
     * Holds the chosen path as string ids and names. A null or empty id means that level is not
     * chosen, and the houseRidgeInfo click handler relies on this to decide which picker page to
     * reopen.
     */
    private HouseParam mHouseSource = new HouseParam();

    /**
     * Built lazily on the first showRoomDialog call. The flipper, the grids, the header views and
     * the remark strip are all assigned there, so they stay null until then.
     */
    private Dialog mRoomDialog;

    /**
     * Assigned only in onActivityResult. When the community arrives through intent extras instead,
     * this stays null, so the houseRidgeInfo handler fetches no buildings when no level is chosen.
     */
    private Community community;
    /**
     * Set only by a door pick in the dialog and cleared by clearHousePath; relationSourceReport
     * refuses to submit while it is null.
     */
    private Door mDoor = null;
    /**
     * Community description shown in the remark strip, but only on the building page and only when
     * it is non-empty.
     */
    private String des;
    /**
     * Id of the record to be linked; it is sent unchanged with the chosen door id on save.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras are read before the views are bound, because initData needs them.
        mCommunityId = getIntent().getStringExtra("community_id");
        mCommunityName = getIntent().getStringExtra("community_name");
        mTitle = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");

        binding = ActivityRelatedPropertiesBinding.inflate(getLayoutInflater());
        // The request helper is created before the click listeners are set up, because every fetch
        // and the save call go through it.
        mCommonRequest = new CommonRequest(mContext);
        setContentView(binding.getRoot());
        bindingData();

        initData();
        initOnClick();
    }

    private void initData() {
        // Both the community name and id must be present to preset the community. If either is
        // missing, the picker shows a toast until a community is picked through the search screen.
        // The title is set only in the preset case.
        if (!TextUtils.isEmpty(mCommunityName) && !TextUtils.isEmpty(mCommunityId)) {
            mHouseSource.community_id = mCommunityId;
            mHouseSource.community_name = mCommunityName;
            binding.commonTitle.title.setText(mTitle);
        }
    }

    private void initOnClick() {
        binding.commonTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelatedPropertiesActivity.this.finish();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relationSourceReport();
            }
        });

        // Request code 100 is the value onActivityResult checks. That method also requires result
        // code 1 rather than RESULT_OK.
        binding.linexqmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(mContext, SearchAddHouseActivity.class);
                startActivityForResult(in, 100);
            }
        });

        // Reopens the picker on the page where the deepest chosen item was picked, using the lists
        // already held by the adapters. For example, with a building and a unit chosen but no
        // floor, unity_id is the deepest non-empty id, so page 1 (units) opens. Only when nothing
        // is chosen are the buildings fetched again, and that fetch opens the dialog itself.
        binding.houseRidgeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mHouseSource.community_id)) {
                    AlertToast("请选择小区");
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.door_id)) {
                    showRoomDialog(3);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.floor_id)) {
                    showRoomDialog(2);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.unity_id)) {
                    showRoomDialog(1);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.ridgepole_id)) {
                    showRoomDialog(0);
                    return;
                }
                if (community != null) {
                    des = community.description;
                    getRidgepoleList(community.getId() + "");
                }
            }
        });

        binding.houseRidgeInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This also runs when clearHousePath sets empty text, so clearing the path hides the
            // close control.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvClose.setVisibility(View.GONE);
                } else {
                    binding.tvClose.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHousePath();
            }
        });
    }

    /**
     * Resets every level below the community, keeping the community id and name. Clearing mDoor
     * means save stays refused until another door is picked.
     */
    private void clearHousePath() {
        mHouseSource.total_floor = null;
        mHouseSource.ridgepole_id = null;
        mHouseSource.ridgepole_name = null;
        mHouseSource.unity_id = null;
        mHouseSource.unity_name = null;
        mHouseSource.floor_id = null;
        mHouseSource.floor_name = null;
        mHouseSource.door_id = null;
        mHouseSource.door_name = null;
        binding.houseRidgeInfo.setText("");
        mDoor = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data null check guards the extra read. The community extra itself is used without a
        // check.
        if (requestCode == 100 && resultCode == 1) {
            if (data != null) {
                community = (Community) data.getSerializableExtra("community");
                mHouseSource.community_id = community.getId() + "";
                mHouseSource.community_name = community.getTitle();
                // Starts the building fetch for the new community. The path is then cleared and
                // every adapter's highlighted position reset to -1, so no selection from the
                // previous community stays marked.
                getRidgepoleList(community.getId() + "");
                binding.houseCommunity.setText(community.getTitle());

                clearHousePath();
                if (mRidgepoleAdapter != null) {
                    mRidgepoleAdapter.setPosition(-1);
                }

                if (mUnitAdapter != null) {
                    mUnitAdapter.setPosition(-1);
                }
                if (mFloorAdapter != null) {
                    mFloorAdapter.setPosition(-1);
                }
                if (mDoorAdapter != null) {
                    mDoorAdapter.setPosition(-1);
                }

                des = community.description;
            }
        }
    }

    /**
     * 获取楼栋列表
     */
    private void getRidgepoleList(String id) {
        // The progress dialog shown here is hidden in both callbacks, whatever the outcome.
        showProgressDialog();
        mCommonRequest.getRidgepoleList(id, RidgepoleList.class, new OkHttpCallback<RidgepoleList>() {
            @Override
            public void onResponse(HttpResponse<RidgepoleList> httpResponse) {
                hideProgressDialog();
                // Only HTTP 200 is handled. Any other status just hides the progress dialog and
                // shows nothing.
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    config = httpResponse.result.config;
                    // An empty building list opens no dialog, so the user gets no picker for that
                    // community.
                    if (httpResponse.result.ridgepoleList.size() > 0) {
                        isSuopan = true;
                        // The dialog is shown before the adapter is set because showRoomDialog is
                        // what inflates mRidgepoleGridView. On the first fetch that grid is null
                        // until this call returns.
                        showRoomDialog(0);
                        // Each adapter is created once and later refilled through setDataSource.
                        // This keeps the grid bound to the same adapter across fetches.
                        if (mRidgepoleAdapter == null) {
                            mRidgepoleAdapter = new RidgepoleListAdapter(mContext, httpResponse.result.ridgepoleList, getResources().getColor(R.color.wb_black), 16);
                            mRidgepoleGridView.setAdapter(mRidgepoleAdapter);
                        } else {
                            mRidgepoleAdapter.setDataSource(httpResponse.result.ridgepoleList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getUnitList(String id) {
        showProgressDialog();
        mCommonRequest.getUnitList(id, UnitList.class, new OkHttpCallback<UnitList>() {
            @Override
            public void onResponse(HttpResponse<UnitList> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    if (mUnitAdapter == null) {
                        mUnitAdapter = new UnitListAdapter(mContext, httpResponse.result.unitList, getResources().getColor(R.color.wb_black), 16);
                        mUnitGridView.setAdapter(mUnitAdapter);
                    } else {
                        mUnitAdapter.setDataSource(httpResponse.result.unitList);
                    }
                    // Once units arrive, cancel is swapped for back so the user can return to the
                    // building page. The floor and door fetches do not touch these buttons, so
                    // this state carries over to those pages.
                    mCancelView.setVisibility(View.GONE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getFloorList(String id) {
        showProgressDialog();
        mCommonRequest.getFloorList(id, FloorList.class, new OkHttpCallback<FloorList>() {
            @Override
            public void onResponse(HttpResponse<FloorList> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    // Same create-once-then-refill pattern as the other levels, bound to the floor
                    // grid.
                    if (mFloorAdapter == null) {
                        mFloorAdapter = new FloorListAdapter(mContext, httpResponse.result.floorList, getResources().getColor(R.color.wb_black), 16);
                        mFloorGridView.setAdapter(mFloorAdapter);
                    } else {
                        mFloorAdapter.setDataSource(httpResponse.result.floorList);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getDoorList(String id) {
        showProgressDialog();
        mCommonRequest.getDoorList(id, DoorList.class, new OkHttpCallback<DoorList>() {
            @Override
            public void onResponse(HttpResponse<DoorList> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    // Door results go to mRoomGridView, which is the gv_door page.
                    if (mDoorAdapter == null) {
                        mDoorAdapter = new DoorListAdapter1(mContext, httpResponse.result.doorList, getResources().getColor(R.color.wb_black), 16);
                        mRoomGridView.setAdapter(mDoorAdapter);
                    } else {
                        mDoorAdapter.setDataSource(httpResponse.result.doorList);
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
     * 显示选择门牌号的弹窗
     *
     * @param previousId 要显示的层级页（0 楼栋，1 单元，2 楼层，3 门牌）
     */
    private void showRoomDialog(int previousId) {
        // The first call builds the whole dialog and its listeners. Later calls skip this block
        // and only reset the header, page and buttons below.
        if (mRoomDialog == null) {
            View contentView = getLayoutInflater().inflate(R.layout.dialog_room_picker, null);
            mRoomDialog = new Dialog(mContext, R.style.WheelDialog);
            mRoomDialog.setContentView(contentView);
            Window window = mRoomDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialogWindowAnim);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window spans the full screen width and is anchored at the bottom, with its
                // height following the content.
                lp.width = ScreenUtils.getScreenWidth(mContext);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            mBackView = (ImageView) contentView.findViewById(R.id.img_back);
            ImageView mSearchView = (ImageView) contentView.findViewById(R.id.img_search);
            mCancelView = (TextView) contentView.findViewById(R.id.txt_cancel);
            mRoomView = (TextView) contentView.findViewById(R.id.txt_room);
            mViewFlipper = (ViewFlipper) contentView.findViewById(R.id.vf);
            mRidgepoleGridView = (GridView) contentView.findViewById(R.id.gv_ridgepole);
            lineBz = (LinearLayout) contentView.findViewById(R.id.linebz);
            mBeiZhu = (TextView) contentView.findViewById(R.id.beizhu);
            mUnitGridView = (GridView) contentView.findViewById(R.id.gv_unit);
            mFloorGridView = (GridView) contentView.findViewById(R.id.gv_floor);
            mRoomGridView = (GridView) contentView.findViewById(R.id.gv_door);
            mSearchView.setVisibility(View.INVISIBLE);

            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps back one page, then checks which grid is now showing to rebuild the
                    // header for that depth and clear that level's highlight. For example, going
                    // back from the door page lands on gv_floor, so the header shows community,
                    // building and unit, and the floor position becomes -1. The ids in
                    // mHouseSource are left unchanged.
                    mViewFlipper.showPrevious();
                    int id = mViewFlipper.getCurrentView().getId();
                    if (id == R.id.gv_floor) {
                        mRoomView.setText(community.getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼>" +
                                mUnitAdapter.getItem(mUnitAdapter.getPosition()).name + "单元");
                        mFloorAdapter.setPosition(-1);
                    } else if (id == R.id.gv_unit) {
                        mRoomView.setText(community.getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼");
                        mUnitAdapter.setPosition(-1);
                    } else if (id == R.id.gv_ridgepole) {
                        if (!TextUtils.isEmpty(des)) {
                            lineBz.setVisibility(View.VISIBLE);
                        }
                        mBackView.setVisibility(View.GONE);
                        mCancelView.setVisibility(View.VISIBLE);
                        mRoomView.setText(community.getTitle());
                        mRidgepoleAdapter.setPosition(-1);
                    }
                }
            });

            mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRoomDialog.dismiss();
                }
            });

            // Order within the handler: record the position, fetch the units, update the header
            // and the path text, advance the flipper, then store the building and null every
            // deeper level. A new building therefore never keeps an old unit, floor or door id.
            mRidgepoleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mRidgepoleAdapter.setPosition(position);
                    Ridgepole ridgepole = mRidgepoleAdapter.getItem(position);
                    getUnitList(ridgepole.id + "");
                    if (community != null) {
                        mRoomView.setText((community != null ? community.getTitle() : "") +
                                ">" + ridgepole.name + "号楼");
                    }
                    binding.houseRidgeInfo.setText(ridgepole.name + "号楼");
                    mViewFlipper.showNext();

                    mHouseSource.ridgepole_id = ridgepole.id + "";
                    mHouseSource.ridgepole_name = ridgepole.name;
                    mHouseSource.unity_id = null;
                    mHouseSource.unity_name = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.floor_name = null;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mUnitAdapter.setPosition(position);
                    Unit unit = mUnitAdapter.getItem(position);
                    getFloorList(unit.id + "");
                    // The header and path text read the selected building from its adapter. Any
                    // exception there is swallowed, so the flipper still advances and the ids are
                    // still stored.
                    try {
                        if (community != null) {
                            mRoomView.setText(community.getTitle() + ">" + ((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼" +
                                    ">" + unit.name + "单元");
                        }

                        binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" +
                                unit.name + "单元");
                    } catch (Exception e) {
                    }
                    mViewFlipper.showNext();
                    LogUtil.i("unit_picker", "max=" + unit.maxLayer);
                    // The unit's maxLayer becomes the total floor count as text. For example,
                    // maxLayer 18 is stored as "18".
                    mHouseSource.total_floor = Integer.toString(unit.maxLayer);
                    mHouseSource.unity_id = unit.id + "";
                    mHouseSource.unity_name = unit.name;
                    mHouseSource.floor_id = null;
                    mHouseSource.floor_name = null;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mFloorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mFloorAdapter.setPosition(position);
                    Floor floor = mFloorAdapter.getItem(position);
                    getDoorList(floor.id + "");
                    // The floor header combines the building and unit held by their adapters'
                    // selected positions with the tapped floor. Failures are swallowed the same
                    // way as on the unit page.
                    try {
                        if (community != null) {
                            mRoomView.setText(community.getTitle() + ">" + ((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼" +
                                    ">" + ((Unit) mUnitAdapter.getPositionItem()).name + "单元>" + floor.name + "层");
                        }
                        binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" +
                                ((Unit) mUnitAdapter.getPositionItem()).name + "单元-" + floor.name + "层");

                    } catch (Exception e) {
                    }
                    mViewFlipper.showNext();

                    // Only the door level is cleared here. The building and unit choices stay as
                    // they are.
                    mHouseSource.floor_id = floor.id + "";
                    mHouseSource.floor_name = floor.name;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mRoomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Door door = mDoorAdapter.getItem(position);
                    // A door with an empty ifUsed flag is rejected with a toast, and no selection,
                    // path text or id changes.
                    if (TextUtils.isEmpty(door.ifUsed)) {
                        AlertToast("请选择已录入房源的门牌号");
                        return;
                    }
                    lineBz.setVisibility(View.GONE);
                    mDoorAdapter.setPosition(position);
                    // This is the only place mDoor is set. The path text shows all four levels,
                    // and the dialog closes with the door stored in mHouseSource.
                    mDoor = mDoorAdapter.getItem(position);
                    try {

                        binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" +
                                ((Unit) mUnitAdapter.getPositionItem()).name + "单元-" + ((Floor) mFloorAdapter.getPositionItem()).name + "层-" + mDoor.name);

                    } catch (Exception e) {
                    }


                    mHouseSource.door_id = mDoor.id + "";
                    mHouseSource.door_name = mDoor.name;
                    mRoomDialog.dismiss();
                }
            });
        }

        // Every time the dialog opens, the header resets to just the community title, even when it
        // opens on a deeper page.
        if (community != null) {
            mRoomView.setText(community.getTitle());
        }
        // previousId is the child index in the flipper: 0 buildings, 1 units, 2 floors, 3 doors.
        mViewFlipper.setDisplayedChild(previousId);
        // The remark strip shows only on the building page and only with a non-empty description;
        // every other page hides it.
        if (previousId == 0) {
            if (!TextUtils.isEmpty(des)) {
                lineBz.setVisibility(View.VISIBLE);
                mBeiZhu.setText(des);
            } else {
                lineBz.setVisibility(View.GONE);
            }

        } else {
            lineBz.setVisibility(View.GONE);
        }
        // The dialog always opens with cancel visible and back hidden, whatever page it starts on.
        mBackView.setVisibility(View.GONE);
        mCancelView.setVisibility(View.VISIBLE);

        mRoomDialog.show();
    }




    private void relationSourceReport() {
        // Submits only when a door has been picked, sending mId and the door id. Otherwise a toast
        // asks the user to choose one.
        if (mDoor != null) {
            showProgressDialog();
            mCommonRequest.relationSourceReport(mId, String.valueOf(mDoor.id), BaseEntity.class, new OkHttpCallback<BaseEntity>() {

                @Override
                public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                    hideProgressDialog();
                    // Success needs both HTTP 200 and a body code of 1000. The server message is
                    // shown if present, otherwise a default success text, and the activity returns
                    // RESULT_OK and closes. Any other outcome only hides the progress dialog, and
                    // the screen stays open.
                    if (httpResponse.response.code() == HttpURLConnection.HTTP_OK && httpResponse.result.code == 1000) {
                        if (!TextUtils.isEmpty(httpResponse.result.message)) {
                            AlertToast(httpResponse.result.message);
                        } else {
                            AlertToast("关联成功");
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                    hideProgressDialog();
                }
            });

        } else {
            AlertToast("请选择要关联的房源");
        }

    }

}
