/*
 * Lets the user search for a residential community, then drill down through building, unit, floor
 * and door in a dialog pinned to the bottom of the screen to pick one house, which is handed back
 * to the caller. The community list loads on the first window focus and reloads on every
 * search-box edit or pull-to-refresh. Each choice in the dialog fires a CommonRequest call, and
 * its success fills the next grid's adapter and advances the ViewFlipper one page. The selected
 * positions of the community adapter and the four level adapters are shared state: header texts
 * are rebuilt from them, and they are reset to -1 on going back or picking another community.
 * Choosing a door fetches its house record and finishes with its uuid, id and first mobile
 * username, while a result returned from another screen under request code 1 is forwarded instead.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.DoorListAdapter;
import com.melmerio.agent.adapter.FloorListAdapter;
import com.melmerio.agent.adapter.RidgepoleListAdapter;
import com.melmerio.agent.adapter.UnitListAdapter;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.Door;
import com.melmerio.agent.entity.DoorList;
import com.melmerio.agent.entity.Floor;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.GetCommunityListResult;
import com.melmerio.agent.entity.GetHouseListInfoResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.Ridgepole;
import com.melmerio.agent.entity.RidgepoleList;
import com.melmerio.agent.entity.Unit;
import com.melmerio.agent.entity.UnitList;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 房间字典
 */

public class HouseDictionaryActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener,
        TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Search box; its trimmed text is both the query sent to the server and the value each
     * response is checked against before it is shown.
     */
    @ViewInject(R.id.et_clear_view)
    private ClearEditText editTextView;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list_view)
    private SwipeMenuListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.right)
    private TextView right;
    /**
     * Shown in place of the list when there is no network, and made the pull-to-refresh view in
     * that state.
     */
    @ViewInject(R.id.nowifi)
    private ImageView noWife;
    private DictionaryRequest mRequest;
    /**
     * Created on the first accepted community response, so it is null until then; the item click
     * and dialog code read the selected community from it.
     */
    private CommunityAdapter mAdapter;
    /**
     * Replaced wholesale by the list from each accepted community response.
     */
    private List<Community> communities = new ArrayList<>();

    /**
     * Built once in showRoomDialog and reused; every dialog view field below is looked up inside
     * its layout, so they stay null until the dialog is first shown.
     */
    private Dialog mRoomDialog;
    private ImageView mBackView;                    // 返回
    private TextView mCancelView,                   // 取消
            mRoomView;                              // 当前房源

    /**
     * Each level adapter is created on the first successful load of its level and fed new lists
     * through setDataSource afterwards; its position marks the picked item, -1 for none.
     */
    private DoorListAdapter mDoorAdapter;         // 门牌号适配器
    private FloorListAdapter mFloorAdapter;       // 楼层适配器
    private UnitListAdapter mUnitAdapter;         // 单元适配器
    private RidgepoleListAdapter mRidgepoleAdapter;// 栋号适配器

    /**
     * Child 0 is the building grid; each successful level load calls showNext and the back button
     * calls showPrevious.
     */
    private ViewFlipper mViewFlipper;             // 切换器(栋号-->单元-->楼层-->房源)
    private GridView mRidgepoleGridView,        // 栋号视图
            mUnitGridView,              // 单元视图
            mFloorGridView,             // 楼层视图
            mRoomGridView;              // 房源视图
    /**
     * Created in getRidgepoleList; the unit, floor and door loads use it without a null check,
     * which holds because their grids are only reachable after a building list has loaded.
     */
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;

    /**
     * Replaced by the parcelable list received in onActivityResult.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictonary_house);
    }

    @Override
    public void init() {
        super.init();
        // The footer is removed and the list becomes the view pull-to-refresh drives; onRefresh
        // and getCommunityList later swap that view to the empty or no-network image.
        listView.removefooterView();
        swipeRefreshLayout.setRefreshView(listView);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // This activity is the single listener for refresh, text edits, clicks and item clicks;
        // the four dialog grids are added to the item-click listeners later, in showRoomDialog.
        swipeRefreshLayout.setOnRefreshListener(this);
        editTextView.addTextChangedListener(this);
        listView.setOnItemClickListener(this);
        right.setOnClickListener(this);
    }

    /**
     * True until the first window focus starts the automatic load, then false so that later focus
     * gains, such as after the dialog closes, do not reload the list.
     */
    private boolean isRefresh = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isRefresh) {
            // The refresh is posted with a 50 ms delay rather than run inline.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.refresh();
                }
            }, 50);
            isRefresh = false;
        }
    }

    @Override
    public void onClick(View v) {
        // The right button finishes with no result set, the dialog's back arrow steps one level
        // up, and cancel only closes the dialog.
        switch (v.getId()) {
            case R.id.right:
                finish();
                break;
            case R.id.img_back:
                mViewFlipper.showPrevious();

                // After showPrevious the id of the now-visible grid tells which level was reached,
                // and the header is cut back to match; for example, going back from the floor page
                // to the unit page gives "Title>3号楼" and clears the unit selection.
                int position = mViewFlipper.getCurrentView().getId();// 当前控件的ID
                if (position == R.id.gv_floor) {    // 楼层号-->单元号
                    // Landed on the floor grid from the door grid: header shows building and unit,
                    // and the floor selection is cleared.
                    mRoomView.setText(mAdapter.getSelectedCommunity().getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼>" + mUnitAdapter.getItem(mUnitAdapter.getPosition()).name + "单元");
                    mFloorAdapter.setPosition(-1);
                } else if (position == R.id.gv_ridgepole) {  // 栋号-->小区名称
                    // Back at the first page there is no level above, so back is hidden and cancel
                    // shown again, as when the dialog opens.
                    mBackView.setVisibility(View.GONE);
                    mCancelView.setVisibility(View.VISIBLE);
                    mRoomView.setText(mAdapter.getSelectedCommunity().getTitle());
                    mRidgepoleAdapter.setPosition(-1);
                } else if (position == R.id.gv_unit) {  // 单元号-->栋号
                    mRoomView.setText(mAdapter.getSelectedCommunity().getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼");
                    mUnitAdapter.setPosition(-1);
                }

                break;
            case R.id.txt_cancel:
                mRoomDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * title is the query, or "" to list all; the first argument is passed as 1 on every call.
     */
    private void getCommunityList(final String title) {
        if (mRequest == null) {
            mRequest = new DictionaryRequest(mContext);
        }
        mRequest.getCommunityList(1, title, GetCommunityListResult.class,
                new OkHttpCallback<GetCommunityListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetCommunityListResult> response) {
                        // Called before the staleness check, so the spinner stops even when the
                        // response is then dropped.
                        swipeRefreshLayout.refreshFinish();
                        // A response for text that no longer matches the search box is ignored.
                        if (!title.equals(editTextView.getText().toString().trim())) {
                            return;
                        }
                        // A non-200 status shows the HTTP message; a 200 response with a null list
                        // leaves the current list and views unchanged.
                        if (response.response.code() == 200) {
                            if (response.result.communities != null) {
                                communities = response.result.communities;
                                if (mAdapter == null) {
                                    mAdapter = new CommunityAdapter(mContext, communities);
                                    listView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.setDataSource(communities);
                                }

                                // With no results the empty image is made the refresh view, so
                                // pulling to refresh still works while the list is hidden.
                                if (communities.size() == 0) {
                                    empty.setVisibility(View.VISIBLE);
                                    noWife.setVisibility(View.GONE);
                                    listView.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshView(empty);
                                } else {
                                    listView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    noWife.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshView(listView);
                                }
                            }
                        } else {
                            AlertToast(response.response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        swipeRefreshLayout.refreshFinish();
                        // The exception message is shown as is only when it equals the no-network
                        // text; any other failure shows the generic network-error string. Every
                        // request failure in this class uses the same rule.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Without a network no request is sent: the no-network image replaces the list, becomes
        // the refresh view, and the refresh ends at once.
        if (!OkHttpUtil.checkNet(mContext)) {   // 没有网络时显示无网络提示
            noWife.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(noWife);
            swipeRefreshLayout.refreshFinish();
            return;
        }

        String editText = editTextView.getText().toString().trim();
        // Both branches pass the trimmed text, which is "" when the box is blank.
        if (TextUtils.isEmpty(editText)) {
            getCommunityList("");
        } else {
            getCommunityList(editText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit fires a new request without cancelling earlier ones; if "ab" is answered
        // after "abc" was typed, the title check in getCommunityList drops the "ab" result.
        String editText = s.toString().trim();
        if (TextUtils.isEmpty(editText)) {
            getCommunityList("");
        } else {
            getCommunityList(editText);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // Item clicks from the community list and all four dialog grids arrive here; the
            // parent's id picks the case.
            case R.id.list_view:    // 点击最外层选定的小区
                Community community = mAdapter.getItem(position);
                // A community with no doors shows a toast and leaves the current selection as it
                // was.
                if (community.doorCount == 0) {
                    AlertToast("该楼盘暂无房源");
                    break;
                }
                // Only records the position; getSelectedCommunity then returns this community for
                // the dialog title and every header text.
                mAdapter.updateUI(position);
                // Earlier building, unit, floor and door picks are cleared so none carry over to
                // the new community; each adapter is null until its level has loaded once.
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
                // Only communities with closedState open the picker; any other one is marked
                // selected and nothing else happens.
                if (community.closedState) {
                    getRidgepoleList(mAdapter.getSelectedCommunity().getId() + "");
                }
                break;

            case R.id.gv_ridgepole: // 点击栋号
                // Each grid click stores its position before loading the next level, because the
                // header texts later read the picks back from the adapters.
                mRidgepoleAdapter.setPosition(position);
                getUnitList(mRidgepoleAdapter.getItem(position));
                break;

            case R.id.gv_unit: // 点击单元
                mUnitAdapter.setPosition(position);
                getFloorList(mUnitAdapter.getItem(position));
                break;

            case R.id.gv_floor: // 点击楼层
                mFloorAdapter.setPosition(position);
                getDoorList(mFloorAdapter.getItem(position));
                break;

            case R.id.gv_door: // 点击门牌
                mDoorAdapter.setPosition(position);
                Door door = mDoorAdapter.getItem(position);
                // A door with an empty ifUsed shows a toast and loads nothing, though its position
                // is still marked.
                if (TextUtils.isEmpty(door.ifUsed)) {
                    AlertToast("该房源无效");
                    break;
                }
                getHouseInfoForDoor(door.id + "");
                break;
        }
    }

    private void showRoomDialog() {
        if (mRoomDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_room_picker, null);
            // The dialog window is pinned to the bottom with an animation style; its attributes
            // get the full screen width and a 228 dp height.
            mRoomDialog = new Dialog(mContext, R.style.WheelDialog);
            mRoomDialog.setContentView(view);
            Window win = mRoomDialog.getWindow();
            if (win != null) {
                win.setWindowAnimations(R.style.dialogWindowAnim);
                win.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(mContext);
                lp.height = DisplayUtil.dip2px(mContext, 228);
            }
            mBackView = (ImageView) view.findViewById(R.id.img_back);
            // INVISIBLE hides the search icon but keeps its space in the header layout.
            view.findViewById(R.id.img_search).setVisibility(View.INVISIBLE);
            mCancelView = (TextView) view.findViewById(R.id.txt_cancel);
            mRoomView = (TextView) view.findViewById(R.id.txt_room);

            mViewFlipper = (ViewFlipper) view.findViewById(R.id.vf);
            mRidgepoleGridView = (GridView) view.findViewById(R.id.gv_ridgepole);
            mUnitGridView = (GridView) view.findViewById(R.id.gv_unit);
            mFloorGridView = (GridView) view.findViewById(R.id.gv_floor);
            mRoomGridView = (GridView) view.findViewById(R.id.gv_door);

            mCancelView.setOnClickListener(this);
            mBackView.setOnClickListener(this);

            // All four grids share onItemClick, so each grid's id must match a case there.
            mRidgepoleGridView.setOnItemClickListener(this);
            mUnitGridView.setOnItemClickListener(this);
            mFloorGridView.setOnItemClickListener(this);
            mRoomGridView.setOnItemClickListener(this);
        }

        // Every showing resets to the building page with back hidden and cancel visible; the
        // header shows the community title when one is selected.
        Community community = mAdapter.getSelectedCommunity();
        if (community != null) {
            mRoomView.setText(community.getTitle());
        }
        mViewFlipper.setDisplayedChild(0);
        mBackView.setVisibility(View.GONE);
        mCancelView.setVisibility(View.VISIBLE);
        mRoomDialog.show();
    }

    /**
     * id is the selected community's id as a string; this call also creates the CommonRequest the
     * deeper levels reuse.
     */
    private void getRidgepoleList(String id) {
        if (mCommonRequest == null) {
            mCommonRequest = new CommonRequest(mContext);
        }
        showProgressDialog();
        mCommonRequest.getRidgepoleList(id, RidgepoleList.class,
                new OkHttpCallback<RidgepoleList>() {
                    @Override
                    public void onResponse(HttpResponse<RidgepoleList> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // The dialog is shown before the adapter is set because the first
                            // showRoomDialog call is what assigns mRidgepoleGridView; the other
                            // order would reach a null grid on the first load. A non-200 status
                            // only hides the progress dialog.
                            showRoomDialog();
                            if (mRidgepoleAdapter == null) {
                                mRidgepoleAdapter = new RidgepoleListAdapter(mContext, response.result.ridgepoleList, getResources().getColor(R.color.wb_black), 16);
                                mRidgepoleGridView.setAdapter(mRidgepoleAdapter);
                            } else {
                                mRidgepoleAdapter.setDataSource(response.result.ridgepoleList);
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
     * On success the flipper moves from buildings to units and the cancel button is swapped for
     * back; a non-200 status leaves the page unchanged with no message.
     */
    private void getUnitList(final Ridgepole item) {
        showProgressDialog();
        mCommonRequest.getUnitList(item.id + "", UnitList.class,
                new OkHttpCallback<UnitList>() {
                    @Override
                    public void onResponse(HttpResponse<UnitList> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            if (mUnitAdapter == null) {
                                mUnitAdapter = new UnitListAdapter(mContext, response.result.unitList, getResources().getColor(R.color.wb_black), 16);
                                mUnitGridView.setAdapter(mUnitAdapter);
                            } else {
                                mUnitAdapter.setDataSource(response.result.unitList);
                            }
                            mCancelView.setVisibility(View.GONE);
                            mBackView.setVisibility(View.VISIBLE);
                            // With title "X" and building name "3" the header reads "X>3号楼".
                            mRoomView.setText(mAdapter.getSelectedCommunity().getTitle() + ">" + item.name + "号楼");
                            mViewFlipper.showNext();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    private void getFloorList(final Unit item) {
        showProgressDialog();
        mCommonRequest.getFloorList(item.id + "", FloorList.class,
                new OkHttpCallback<FloorList>() {
                    @Override
                    public void onResponse(HttpResponse<FloorList> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            if (mFloorAdapter == null) {
                                mFloorAdapter = new FloorListAdapter(mContext, response.result.floorList, getResources().getColor(R.color.wb_black), 16);
                                mFloorGridView.setAdapter(mFloorAdapter);
                            } else {
                                mFloorAdapter.setDataSource(response.result.floorList);
                            }
                            // The building comes from the ridgepole adapter's marked position, so
                            // the header reads "X>3号楼>2单元" for building 3 and unit 2.
                            mRoomView.setText(mAdapter.getSelectedCommunity().getTitle() + ">" + mRidgepoleAdapter.getPositionItem().name + "号楼>" + item.name + "单元");
                            mViewFlipper.showNext();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    private void getDoorList(final Floor item) {
        showProgressDialog();
        mCommonRequest.getDoorList(item.id + "", DoorList.class,
                new OkHttpCallback<DoorList>() {
                    @Override
                    public void onResponse(HttpResponse<DoorList> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            if (mDoorAdapter == null) {
                                mDoorAdapter = new DoorListAdapter(mContext, response.result.doorList, getResources().getColor(R.color.wb_black), 16);
                                mRoomGridView.setAdapter(mDoorAdapter);
                            } else {
                                mDoorAdapter.setDataSource(response.result.doorList);
                            }
                            // Adds the floor, for example "X>3号楼>2单元>5层".
                            mRoomView.setText(mAdapter.getSelectedCommunity().getTitle() + ">" + mRidgepoleAdapter.getPositionItem().name + "号楼>"
                                    + mUnitAdapter.getPositionItem().name + "单元>" + item.name + "层");
                            mViewFlipper.showNext();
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
     * id is the door id; "deposit_source" is passed as the fixed second argument.
     */
    private void getHouseInfoForDoor(String id) {

        if (mHouseRequest == null) {
            mHouseRequest = new HouseRequest(mContext);
        }
        showProgressDialog();
        mHouseRequest.getHouseInfoForTrack(id, "deposit_source", GetHouseListInfoResult.class,
                new OkHttpCallback<GetHouseListInfoResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListInfoResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // A body code of 1001 ends here with no message, leaving the progress
                            // hidden and the dialog open.
                            if (response.result.code == 1001) {
                                return;
                            }
                            GetHouseListResult.HouseInfo householdDetailInfo = response.result.houseinfo;
                            if (householdDetailInfo == null) {
                                AlertToast("房间号不存在");
                                return;
                            }
                            // The dialog is closed before the uuid check, so a house without a
                            // uuid leaves this activity open with the dialog dismissed.
                            if (mRoomDialog != null) {
                                mRoomDialog.dismiss();
                            }
                            // A result is sent only when the house has a uuid. The extras are
                            // uuid, id, and the username of the first mobiles entry, or null when
                            // there is none.
                            if (householdDetailInfo.getUuid() != null) {
                                setResult(RESULT_OK, new Intent().putExtra(
                                        "uuid", householdDetailInfo.getUuid())
                                        .putExtra("id", householdDetailInfo.getId())
                                        .putExtra("userName", householdDetailInfo.mobiles == null || householdDetailInfo.mobiles.isEmpty()
                                                ? null : householdDetailInfo.mobiles.get(0).username));
                                finish();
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

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to the
        // finishing activity.
        if (mRoomDialog != null && mRoomDialog.isShowing()) {
            mRoomDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with data and result code 1 is handled: the first house of
        // "houselist" is returned under "house" with result code 1, unlike the door path, which
        // uses RESULT_OK with separate extras.
        if (requestCode == 1 && data != null) {
            if (resultCode == 1) {
                selectedHouseList.clear();
                selectedHouseList = data.getParcelableArrayListExtra("houselist");
                LogUtil.d("houseDebug", "houseinfo=" + new Gson().toJson(selectedHouseList));
                GetHouseListResult.HouseInfo houseInfo = selectedHouseList.get(0);
                LogUtil.d("houseDebug", "houseinfo=" + new Gson().toJson(houseInfo));
                Intent intent = new Intent();
                intent.putExtra("house", houseInfo);
                setResult(1, intent);
                finish();
            }
        }
    }

    /**
     * Inner class so it can use the activity's layout inflater; mPosition and mDatas come from
     * BaseListAdapter.
     */
    class CommunityAdapter extends BaseListAdapter<Community> {
        public CommunityAdapter(Context context, List<Community> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            // Stores the selection only; it does not call notifyDataSetChanged, so no row is
            // redrawn by this call.
            mPosition = position;
        }

        public Community getSelectedCommunity() {
            // Out-of-range positions give null: -1 before any pick, or a stored position of 5
            // after a new list of 3 items.
            if (mPosition >= 0 && mPosition < mDatas.size()) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row gets a holder whose annotated fields xUtils fills from the row view;
            // recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_community_picker, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Community item = mDatas.get(position);
            holder.name.setText(item.getTitle());
            // Shows an approximate house count, for example doorCount 12 gives "约12套房源".
            holder.house_count.setText("约" + item.doorCount + "套房源");
            holder.district.setText(item.district.getName());
            holder.address.setText(item.address);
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
}
