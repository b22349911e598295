/*
 * Lets the user pick a house by drilling down building, unit, floor and door in a bottom-sheet
 * dialog, then fetches that door's owner and returns it to the caller. Each grid click records the
 * pick in mHouseSource, clears every deeper pick and the pending owner, starts a request for the
 * next level's list, and advances the dialog's ViewFlipper one page. The dialog, its views and the
 * four adapters are created on first use and reused, so later requests only swap data sources.
 * Save returns a result only after an owner lookup has succeeded, and the clear button wipes every
 * level.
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
import com.melmerio.agent.adapter.MasterDataDoorListAdapter1;
import com.melmerio.agent.adapter.MasterDataFloorListAdapter;
import com.melmerio.agent.adapter.MasterDataUnitListAdapter;
import com.melmerio.agent.adapter.RidgepoleMasterDataListAdapter;
import com.melmerio.agent.databinding.ActivityGetPhoneBinding;
import com.melmerio.agent.entity.DataConfig;
import com.melmerio.agent.entity.Door;
import com.melmerio.agent.entity.DoorList;
import com.melmerio.agent.entity.Floor;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.HouseParam;
import com.melmerio.agent.entity.MasterDataPhone;
import com.melmerio.agent.entity.MasterOwner;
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

import okhttp3.Call;

/**
 * Callers pass extras "master_community_id" and "title". On save the screen finishes with
 * RESULT_CODE and a MasterDataPhone under EXTRA_PHONE.
 */
public class GetPhoneActivity extends BaseActivity {

  /**
   * Passed to setResult in place of RESULT_OK, so the caller has to compare the result code
   * against this value.
   */
  public static final int RESULT_CODE = 1001;
  public static final String EXTRA_PHONE = "extra_phone";
  private String mMasterCommunityId;
  /**
   * The current selection path. Whichever level's id is non-empty and deepest decides which dialog
   * page reopens when the address field is tapped.
   */
  private HouseParam mHouseSource = new HouseParam();
  private Dialog mRoomDialog;
  private View footview;
  private ViewFlipper mViewFlipper;
  private GridView mRidgepoleGridView, mUnitGridView, mFloorGridView, mRoomGridView;
  private LinearLayout lineBz;
  private TextView mBeiZhu;
  private ImageView mBackView;
  private TextView mCancelView;
  private TextView mRoomView;
  private RidgepoleMasterDataListAdapter mRidgepoleAdapter;
  private MasterDataUnitListAdapter mUnitAdapter;
  private MasterDataFloorListAdapter mFloorAdapter;
  private MasterDataDoorListAdapter1 mDoorAdapter;
  DataConfig config;
  private boolean isSuopan = true;
  /**
   * Kept from the unit click because the later door request needs the unit id together with the
   * floor's lvname.
   */
  private String mUnitId = "";
  private String mTitle="";
  /**
   * Null until getMasterOwner succeeds. Every new pick at any level, and the clear button, set it
   * back to null so an owner from an earlier door cannot be saved.
   */
  private MasterDataPhone mMasterDataPhone;
  private CommonRequest mCommonRequest;
  private ActivityGetPhoneBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mMasterCommunityId = getIntent().getStringExtra("master_community_id");
    mTitle=getIntent().getStringExtra("title");
    binding = ActivityGetPhoneBinding.inflate(getLayoutInflater());
    binding.houseCommunity.setText(mTitle);
    // Created before bindingData/initData/initOnClick so every request made from the listeners has
    // a client.
    mCommonRequest = new CommonRequest(mContext);
    setContentView(binding.getRoot());
    bindingData();
    initData();
    initOnClick();
  }

  private void initData() {
    binding.commonTitle.title.setText("获取电话");

  }

  private void initOnClick() {
    binding.commonTitle.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //保存
    binding.tvSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Non-null only after a successful owner lookup for the last picked door, so picking a
        // building, unit or floor alone is not enough to save.
        if (mMasterDataPhone!=null){
          Intent intent=new Intent();
          intent.putExtra(EXTRA_PHONE, mMasterDataPhone);
          setResult(RESULT_CODE, intent);
          finish();
        }else {
          AlertToast("请选择房屋地址获取电话");
        }
      }
    });
    binding.houseRidgeInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reopens at the page of the deepest chosen level, so the user can re-pick on that level.
        // For example, with floor_id set and door_id empty it shows page 2, the floor grid. Only
        // when nothing is chosen does it fetch buildings; that fetch is also what first builds the
        // dialog.
        if (!TextUtils.isEmpty(mHouseSource.door_id)) {
          showRoomDialog(3);
        } else if (!TextUtils.isEmpty(mHouseSource.floor_id)) {
          showRoomDialog(2);
        } else if (!TextUtils.isEmpty(mHouseSource.unity_id)) {
          showRoomDialog(1);
        } else if (!TextUtils.isEmpty(mHouseSource.ridgepole_id)) {
          showRoomDialog(0);
        } else {
          getRidgepoleList(mMasterCommunityId);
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

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon is shown only while the field has non-blank text. Setting the text to ""
        // elsewhere hides it through this watcher.
        if (TextUtils.isEmpty(s.toString().trim())) {
          binding.tvClose.setVisibility(View.GONE);
        } else {
          binding.tvClose.setVisibility(View.VISIBLE);
        }

      }
    });
    binding.tvClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Resetting every id means the next tap on the field falls through to getRidgepoleList and
        // refetches buildings.
        mHouseSource.total_floor = null;
        mHouseSource.ridgepole_id = null;
        mHouseSource.ridgepole_name = null;
        mHouseSource.unity_id = null;
        mHouseSource.unity_name = null;
        mHouseSource.floor_id = null;
        mHouseSource.floor_name = null;
        mHouseSource.door_id = null;
        mHouseSource.door_name = null;
        mMasterDataPhone=null;
        binding.houseRidgeInfo.setText("");
      }
    });
  }

  /**
   * Fetches the community's buildings. On success it opens the dialog at page 0 and fills the
   * building grid.
   */
  private void getRidgepoleList(String masterCommunityId) {
    showProgressDialog();
    mCommonRequest.getMasterRidgepole(masterCommunityId, RidgepoleList.class, new OkHttpCallback<RidgepoleList>() {
      @Override
      public void onResponse(HttpResponse<RidgepoleList> response) {
        hideProgressDialog();
        // Only status 200 is handled. Any other code or a network failure just drops the progress
        // dialog and leaves the picker closed.
        if (response.response.code() == 200) {
          config = response.result.config;
          // An empty list hides linelayout0 and does not open the dialog.
          if (response.result.ridgepoleList.size() > 0) {
            isSuopan = true;
            binding.linelayout0.setVisibility(View.VISIBLE);
            // Must run before the adapter is set: on first use showRoomDialog is what inflates the
            // dialog and assigns mRidgepoleGridView.
            showRoomDialog(0);
            // Built once; later fetches swap the list into the same adapter.
            if (mRidgepoleAdapter == null) {
              mRidgepoleAdapter = new RidgepoleMasterDataListAdapter(
                  mContext, response.result.ridgepoleList,
                  GetPhoneActivity.this.getResources().getColor(R.color.wb_black), 16);
              mRidgepoleGridView.setAdapter(mRidgepoleAdapter);
            } else {
              mRidgepoleAdapter.setDataSource(response.result.ridgepoleList);
            }
          } else {
            isSuopan = false;
            binding.linelayout0.setVisibility(View.GONE);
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
   * Looks up the owner of one door. On success it builds the MasterDataPhone that save returns.
   */
  private void getMasterOwner(String doorId){
    this.showProgressDialog();
    mCommonRequest.getMasterOwner(doorId, MasterOwner.class, new OkHttpCallback<MasterOwner>() {
      @Override
      public void onResponse(HttpResponse<MasterOwner> response) throws IOException {
        hideProgressDialog();
        MasterOwner masterOwner=response.result;
        // Success needs both status 200 and a non-null data object. Otherwise the toast is shown
        // and the address text is cleared, which also hides the clear icon.
        if (response.response.code() == 200&& masterOwner.data!=null) {
          // Combines the requested door id with the owner's id, name, arch_square and used_square.
          mMasterDataPhone=new MasterDataPhone(doorId,((MasterOwner)response.result).data.id,
              ((MasterOwner)response.result).data.name,((MasterOwner)response.result).data.arch_square,
              ((MasterOwner)response.result).data.used_square);
        } else {
          mMasterDataPhone=null;
          GetPhoneActivity.this.AlertToast("该房屋暂无业主信息");
          binding.houseRidgeInfo.setText("");
        }
      }
      @Override
      public void onFailure(Call call, IOException e) {
        hideProgressDialog();
        // Unlike the no-owner case, a network failure keeps the address text as it was.
        mMasterDataPhone=null;
        GetPhoneActivity.this.AlertToast("获取业主信息失败，请重试");
      }
    });
  }


  /**
   * Builds the picker dialog once and keeps its views in fields. Each call resets the header to
   * the bare title, jumps the flipper to the given page (0 building, 1 unit, 2 floor, 3 door) and
   * shows cancel instead of back.
   */
  private void showRoomDialog(int page) {
    if (mRoomDialog == null) {
      View view = getLayoutInflater().inflate(R.layout.dialog_room_picker, null);
      mRoomDialog = new Dialog(mContext, R.style.WheelDialog);
      mRoomDialog.setContentView(view);
      Window window = mRoomDialog.getWindow();
      if (window != null) {
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the sheet to the full screen width with a height that wraps its content,
        // docked at the bottom.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }
      mBackView = (ImageView) view.findViewById(R.id.img_back);
      ImageView searchView = (ImageView) view.findViewById(R.id.img_search);
      mCancelView = (TextView) view.findViewById(R.id.txt_cancel);
      mRoomView = (TextView) view.findViewById(R.id.txt_room);
      mViewFlipper = (ViewFlipper) view.findViewById(R.id.vf);
      mRidgepoleGridView = (GridView) view.findViewById(R.id.gv_ridgepole);
      lineBz = (LinearLayout) view.findViewById(R.id.linebz);
      mBeiZhu = (TextView) view.findViewById(R.id.beizhu);
      mUnitGridView = (GridView) view.findViewById(R.id.gv_unit);
      mFloorGridView = (GridView) view.findViewById(R.id.gv_floor);
      mRoomGridView = (GridView) view.findViewById(R.id.gv_door);
      // INVISIBLE rather than GONE, so the icon keeps its space in the header row.
      searchView.setVisibility(View.INVISIBLE);
      mBackView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Steps back one page, then reads the id of the page now shown to rebuild the header.
          // The header uses the still-stored building and unit positions, and the returned-to
          // level's selection is reset to -1. For example, going back from the floor grid to the
          // unit grid shows "title>name号楼" and clears the unit highlight.
          mViewFlipper.showPrevious();
          int viewId = mViewFlipper.getCurrentView().getId();
          switch (viewId) {
            case R.id.gv_ridgepole:

              // Only the first page restores the cancel button; deeper pages keep back visible.
              mBackView.setVisibility(View.GONE);
              mCancelView.setVisibility(View.VISIBLE);
              mRoomView.setText(mTitle );
              mRidgepoleAdapter.setPosition(-1);
              break;
            case R.id.gv_unit:
              mRoomView.setText(mTitle + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼");
              mUnitAdapter.setPosition(-1);
              break;
            case R.id.gv_floor:

              mRoomView.setText(mTitle + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼" +
                  ">" + mUnitAdapter.getItem(mUnitAdapter.getPosition()).name + "单元");
              mFloorAdapter.setPosition(-1);
              break;
          }
        }
      });
      mCancelView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mRoomDialog.dismiss();
        }
      });
      // The flipper advances at once while the unit request is still running, so the unit grid
      // shows its previous list, or nothing on first use, until the response swaps the new one in.
      mRidgepoleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          lineBz.setVisibility(View.GONE);
          mRidgepoleAdapter.setPosition(position);
          Ridgepole data = mRidgepoleAdapter.getItem(position);
          // Ids are turned into strings by concatenation for both the request and mHouseSource.
          getUnitList(data.id+"");
          mRoomView.setText(mTitle + ">" + data.name);
          binding.houseRidgeInfo.setText(data.name);
          mViewFlipper.showNext();
          mHouseSource.ridgepole_id = data.id+"";
          mHouseSource.ridgepole_name = data.name;
          mMasterDataPhone=null;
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
          Unit data = mUnitAdapter.getItem(position);

          mUnitId = "" +data.id;
          getFloorList(mUnitId);

          // If reading the selected building fails, the header and field text are left unchanged,
          // but the page still advances and the pick is still stored.
          try {
            mRoomView.setText(mTitle + ">" + ((Ridgepole)mRidgepoleAdapter.getPositionItem()).name + ">" + data.name);
            binding.houseRidgeInfo.setText(((Ridgepole)mRidgepoleAdapter.getPositionItem()).name + "-" + data.name);
          } catch (Exception e) {

          }
          mViewFlipper.showNext();
          LogUtil.i("devtag", "max=" + data.maxLayer);
          // The unit's maxLayer is stored as a string in total_floor. Only a unit pick sets it,
          // and the clear button resets it.
          mHouseSource.total_floor =  Integer.toString(data.maxLayer) ;
          mHouseSource.unity_id = "" + data.id;
          mHouseSource.unity_name = data.name;
          mMasterDataPhone=null;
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
          Floor data = mFloorAdapter.getItem(position);
          // Doors are requested by the saved unit id plus the floor's lvname, not by the floor's
          // id.
          getDoorList(mUnitId, data.lvname);

          try {
            mRoomView.setText(mTitle + ">" + ((Ridgepole)mRidgepoleAdapter.getPositionItem()).name +
                ">" + ((Unit)mUnitAdapter.getPositionItem()).name +
                ">" + data.name );
            binding.houseRidgeInfo.setText(((Ridgepole)mRidgepoleAdapter.getPositionItem()).name +
                "-" + ((Unit)mUnitAdapter.getPositionItem()).name +
                "-" + data.name );
          } catch (Exception e) {

          }
          mViewFlipper.showNext();

          mHouseSource.floor_id = "" + data.id;
          mHouseSource.floor_name = data.name;
          mMasterDataPhone=null;
          mHouseSource.door_id = null;
          mHouseSource.door_name = null;
        }
      });
      mRoomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          lineBz.setVisibility(View.GONE);
          mDoorAdapter.setPosition(position);
          Door data = mDoorAdapter.getItem(position);
          // The owner lookup starts only for a door that becomes the selection.
          // Only a door with an empty ifUsed becomes the selection and closes the dialog.
          // Otherwise a door with is_hide set shows a no-permission toast, and any other door
          // opens its detail screen.
          if (TextUtils.isEmpty(data.ifUsed)) {
            // The lookup is asynchronous. Until it answers mMasterDataPhone stays null, so
            // pressing save before then shows the "choose an address" toast.
            getMasterOwner(String.valueOf(data.id));
            try {
              binding.houseRidgeInfo.setText(((Ridgepole)mRidgepoleAdapter.getPositionItem()).name + "-" + ((Unit)mUnitAdapter.getPositionItem()).name + "-" + ((Floor)mFloorAdapter.getPositionItem()).name + "-" + data.name);
            } catch (Exception e) {

            }
            // With door_id now set, tapping the field later reopens the dialog straight at the
            // door grid.
            mHouseSource.door_id = "" + data.id;
            mHouseSource.door_name = data.name;
            mRoomDialog.dismiss();

          } else {
            if (data.is_hide) {

              AlertToast("暂无操作权限");
            } else {
              // Opens the door's detail screen with its source_id under "id" and request code 1;
              // the picker stays open.
              startActivityForResult(new Intent(mContext, HouseDetailActivity2.class)
                  .putExtra("id",data.source_id), 1);
            }
          }


        }
      });
    }
    // Every call shows only the title in the header, even when reopening at a deeper page.
    mRoomView.setText(mTitle );
    mViewFlipper.setDisplayedChild(page);
    mBackView.setVisibility(View.GONE);
    mCancelView.setVisibility(View.VISIBLE);
    mRoomDialog.show();

  }

  /**
   * Fetches the units of a building. On status 200 it also switches the header from cancel to
   * back, which is where back first appears after leaving the building grid.
   */
  private void getUnitList(String parentId) {
    showProgressDialog();
    mCommonRequest.getMasterUnity(parentId, UnitList.class, new OkHttpCallback<UnitList>() {

      @Override
      public void onResponse(HttpResponse<UnitList> response) {
        hideProgressDialog();
        if (response.response.code() == 200) {
          // Built on first use; later calls swap the data into the same adapter, as the floor and
          // door loaders do.
          if (mUnitAdapter == null) {
            mUnitAdapter = new MasterDataUnitListAdapter(
                mContext, response.result.unitList,
                GetPhoneActivity.this.getResources().getColor(R.color.wb_black), 16);
            mUnitGridView.setAdapter(mUnitAdapter);
          } else {
            mUnitAdapter.setDataSource(response.result.unitList);
          }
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

  /**
   * Fetches a unit's floors into the floor grid. It leaves the header buttons unchanged, since
   * back is already visible from the unit step.
   */
  private void getFloorList(String unitId) {
    showProgressDialog();
    mCommonRequest.getMasterFloor(unitId, FloorList.class, new OkHttpCallback<FloorList>() {
      @Override
      public void onResponse(HttpResponse<FloorList> response) {
        hideProgressDialog();
        if (response.response.code() == 200) {
          if (mFloorAdapter == null) {
            mFloorAdapter = new MasterDataFloorListAdapter(
                mContext, response.result.floorList,
                GetPhoneActivity.this.getResources().getColor(R.color.wb_black), 16);
            mFloorGridView.setAdapter(mFloorAdapter);
          } else {
            mFloorAdapter.setDataSource(response.result.floorList);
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
   * Fetches the doors of one floor of a unit into the door grid. Non-200 responses and failures
   * leave the grid's previous list in place.
   */
  private void getDoorList(String unitId, String floor) {
    showProgressDialog();
    mCommonRequest.getMasterDoor(unitId, floor, DoorList.class, new OkHttpCallback<DoorList>() {
      @Override
      public void onResponse(HttpResponse<DoorList> response) {
        hideProgressDialog();
        if (response.response.code() == 200) {
          if (mDoorAdapter == null) {
            mDoorAdapter = new MasterDataDoorListAdapter1(
                mContext, response.result.doorList,
                GetPhoneActivity.this.getResources().getColor(R.color.wb_black), 16);
            mRoomGridView.setAdapter(mDoorAdapter);
          } else {
            mDoorAdapter.setDataSource(response.result.doorList);
          }
        }
      }
      @Override
      public void onFailure(Call call, IOException e) {
        hideProgressDialog();
      }
    });
  }




}
