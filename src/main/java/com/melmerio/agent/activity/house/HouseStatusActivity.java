/*
 * Shows and edits the sale or lease status of one house listing, identified by the houseId extra.
 * When the window attaches, a status entity is fetched and initData renders either the sale
 * section (index 1) or the lease section (index 2); tapping line1 or line2 switches index and
 * fetches again. User input collects in houseStatusParam through text watchers, option dialogs,
 * grids and the required-item adapter. The kp, bc, cxkp and qxkp handlers check that state, may
 * pass through the verification popup or TowOpenActivity, and then post it through HouseRequest.
 * The save, open, reopen and cancel requests set result 1 and finish when the server answers code
 * 1000.
 */
package com.melmerio.agent.activity.house;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.house.entity.HouseCxkpParam;
import com.melmerio.agent.activity.house.entity.HouseStatusParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.databinding.ActivityHouseStatusBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CancleOpenHouseResult;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.HouseStatusEntity;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.RequireRatio;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.entity.YzmParam;
import com.melmerio.agent.entity.YzmParam1;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.StatusBarUtil;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;
import com.melmerio.agent.widget.wheel.OptionsDialog;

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
 * Uses mContext, the progress dialog, toast and dialog helpers, and the init/registerEvents hooks
 * from BaseActivity.
 */
public class HouseStatusActivity extends BaseActivity {
    /**
     * Inflated in onCreate. init already calls initSale or initRent, which write to binding
     * fields, so binding must exist before init runs.
     */
    private ActivityHouseStatusBinding binding;

    /**
     * Found by id in init rather than through binding. registerEvents sets a click listener on
     * back, so the layout must supply that id.
     */
    public ImageView back;
    public TextView title;

    /**
     * ptlist holds the options and ptSlist the preselected values of the type-4 required item.
     * initData takes that item out of required_auto and shows it in fjptgrid instead of the list.
     */
    private List<String> ptlist, ptSlist;
    private Mobile smobile;
    private HouseInfo mHouseInfo;
    private String category;
    /**
     * index is 1 for the sale section and 2 for the lease section. It is set only by initSale and
     * initRent, and the render and submit paths branch on it.
     */
    private int houseId, index = 1;
    /**
     * ishasPt records whether a type-4 item was found. hasSaleTs and hasLeaseTs make the
     * under-review notice appear once per section while the screen lives. The last four copy
     * setting flags from the fetched entity and decide whether the verification row and popup
     * appear.
     */
    private boolean ishasPt = false, hasSaleTs = false, hasLeaseTs = false, if_yz, beforeopen, is_verification, is_lease_verification;
    /**
     * Latest server snapshot. It stays null until the first successful fetch. Handlers such as kp,
     * bc, copy, kprs and cxkp dereference it without a null check, so they depend on that fetch
     * having finished.
     */
    private HouseStatusEntity houseStatusEntity;
    /**
     * Request body shared by save (bch) and open (openKp). It is filled from the entity in
     * initData, from form fields at submit time, and from dialogs and watchers in between.
     */
    private HouseStatusParam houseStatusParam;
    /**
     * True when bc started the flow and false when kp did. checkTwoOpen reads it to choose between
     * bch and openKp and between request codes 77 and 66.
     */
    private boolean isbc = false;
    private TypeAdapter typeAdapter;
    /**
     * Current fjptgrid selection, kept apart from the adapter so that tapping 更多, which swaps in a
     * new full-list adapter, can restore it.
     */
    private List<String> seletcts;
    private PopupWindow popWindowOper, yzWindow;
    /**
     * Read from the boolean preference "two" in init. When true, bc and cxkp run the circulation
     * check before sending.
     */
    private boolean twoOpen;
    private String mYzfs = "";//验真方式
    private TwoOpenBean twoOpenBean;
    /**
     * Body of the reopen request. It is created anew on every cxkp tap, so request code 73 writes
     * its circulation into the instance of the latest tap.
     */
    private HouseCxkpParam houseCxkpParam;
    /**
     * yzmParam1 carries the code typed in the verification popup for yz. yzmParam carries price,
     * area and category for fqyz, which the link in the popup message triggers.
     */
    private YzmParam1 yzmParam1;
    private YzmParam yzmParam;
    private OptionsDialog mOptionsDialog;
    private HouseTypeDialog1 mHouseTypeDialog;
    /**
     * When source_type is "2", only the room count is shown and edited; any other value uses the
     * full five-part layout.
     */
    private String source_type, location;
    /**
     * Row of btxListAdapter whose data1 was tapped last. The option-dialog and date-picker
     * callbacks write their result into this row.
     */
    private int selectPosition;
    private OptionSingleListAdapter2 saleSatusAdapter, rentSatusAdapter;
    private BtxListAdapter btxListAdapter;
    OptionMultiListAdapter1 mFjptListAdapter;
    private HouseRequest mHouseRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before bindingData is called, so later view
        // lookups find the inflated layout.
        binding = ActivityHouseStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Reads the intent extras and builds the helpers. registerEvents uses back and mOptionsDialog,
     * so it needs init to have run first.
     */
    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (null != title) {
            title.setText("房源状态");
        }
        yzmParam1 = new YzmParam1();
        yzmParam = new YzmParam();
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        houseStatusParam = new HouseStatusParam();
        // A missing houseId extra gives 0, and every request is then sent for id 0.
        houseId = getIntent().getIntExtra("houseId", 0);
        category = getIntent().getStringExtra("category");
        source_type = getIntent().getStringExtra("source_type");
        // Only the exact category "出租" opens on the lease section. Any other value, including a
        // missing extra, opens on sale.
        if ("出租".equals(category)) {
            initRent();
        } else {
            initSale();
        }
        mHouseInfo = getIntent().getParcelableExtra("data");
        twoOpen = PreferenceUtils.readBoolConfig("two", this, false);
        // Both verification bodies get the id as a string, for example 42 becomes "42".
        yzmParam1.source_id = houseId + "";
        yzmParam.source_id = houseId + "";
        mHouseRequest = new HouseRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);
    }

    /**
     * The first fetch starts here rather than in init. Each later attach of the window fetches and
     * renders again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getSourceOfStatusInfo();
    }

    /**
     * Fetches the entity for houseId and renders it. Only HTTP 200 is handled; onFailure does
     * nothing, so a failed fetch leaves the previous screen with no message.
     */
    private void getSourceOfStatusInfo() {
        mHouseRequest.getSourceOfStatusInfo(houseId, HouseStatusEntity.class, new OkHttpCallback<HouseStatusEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseStatusEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    houseStatusEntity = response.result;
                    // The verification flags and required-field stars update only when setting is
                    // present, yet initData runs either way and keeps the flags from the previous
                    // fetch.
                    if (houseStatusEntity.setting != null) {
                        if_yz = houseStatusEntity.setting.source_verify;
                        beforeopen = houseStatusEntity.setting.verify_before_open;
                        is_verification = houseStatusEntity.setting.is_verification;
                        is_lease_verification = houseStatusEntity.setting.is_lease_verification;
                        initXing();
                    }
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initXing() {
        // Shows the required stars for the sale and lease payment fields. INVISIBLE keeps the
        // star's space, so the labels do not shift when it is hidden.
        if (houseStatusEntity.setting.pay_way_required) {
            binding.fkfsXing.setVisibility(View.VISIBLE);
        } else {
            binding.fkfsXing.setVisibility(View.INVISIBLE);
        }
        if (houseStatusEntity.setting.lease_pay_way_required) {
            binding.fzfsXing.setVisibility(View.VISIBLE);
        } else {
            binding.fzfsXing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Renders the section chosen by index and copies server values into houseStatusParam. For each
     * section, the open-button flag selects the editable open form; otherwise the approval flag
     * selects the under-review state; otherwise the saved state shows bc plus either cxkp with
     * txtOperate or qxkp.
     */
    private void initData() {
        // initData is called only after houseStatusEntity has been assigned, so this guard covers
        // a 200 response without a body.
        if (houseStatusEntity == null) {
            return;
        }
        binding.communityname.setText(houseStatusEntity.community_title);
        binding.communityinfo.setText(houseStatusEntity.source_info);
        binding.communitynum.setText(houseStatusEntity.uuid);
        if (this.index == 1) {
            //如果在开盘期
            if (houseStatusEntity.buttons.if_sale_open_button) {
                // Open form for sale: the kp button text is 开盘 followed by the server's protect
                // title, and the layout and required-item rows are shown.
                binding.kp.setVisibility(View.VISIBLE);
                binding.kp.setText("开盘" + houseStatusEntity.sale_info.sale_open_protect_title);
                // The verification row appears only when verification is on, not required before
                // opening, and the sale is not yet verified. For example if_yz true, beforeopen
                // false and is_verification false shows it; any other combination hides it.
                if (if_yz && !beforeopen && !is_verification) {
                    binding.lineyz.setVisibility(View.VISIBLE);
                } else {
                    binding.lineyz.setVisibility(View.GONE);
                }
                binding.kpspz.setVisibility(View.GONE);
                binding.qxkp.setVisibility(View.GONE);
                binding.bc.setVisibility(View.GONE);
                binding.cxkp.setVisibility(View.GONE);
                binding.txtOperate.setVisibility(View.GONE);
                binding.linest.setVisibility(View.GONE);
                binding.linebttxt.setVisibility(View.VISIBLE);
                binding.salepriceline.setVisibility(View.VISIBLE);
                binding.linebtx.setVisibility(View.VISIBLE);
                // The server's layout and area go into the param, so checkinputsk1 and initIndex
                // see them even if the user edits nothing.
                houseStatusParam.room = houseStatusEntity.sale_info.room;
                houseStatusParam.hall = houseStatusEntity.sale_info.hall;
                houseStatusParam.toilet = houseStatusEntity.sale_info.toilet;
                houseStatusParam.kitchen = houseStatusEntity.sale_info.kitchen;
                houseStatusParam.balcony = houseStatusEntity.sale_info.balcony;
                houseStatusParam.arch_square = houseStatusEntity.sale_info.arch_square;
                // With room "3", hall "2" and the rest "1", source_type "2" shows "3室"; any other
                // type shows "3室 2厅 1厨1卫1阳".
                if ("2".equals(source_type)) {
                    binding.houseType.setText(houseStatusParam.room + "室");
                } else {
                    binding.houseType.setText(houseStatusParam.room + "室 " + houseStatusParam.hall + "厅 " + houseStatusParam.kitchen + "厨" + houseStatusParam.toilet + "卫" + houseStatusParam.balcony + "阳");
                }
                binding.fwmj.setText(houseStatusParam.arch_square);
                //判断是否有配套
                ishasPt = false;
                // The first type-4 item is removed from the entity's own list so the btx list
                // below leaves it out. The break right after the removal stops the for-each before
                // it steps over the changed list.
                for (RequireRatio requireratio : houseStatusEntity.sale_info.required_auto) {
                    if (requireratio.type == 4) {
                        ishasPt = true;
                        ptlist = requireratio.select;
                        ptSlist = requireratio.value1;
                        seletcts = requireratio.value1;
                        houseStatusEntity.sale_info.required_auto.remove(requireratio);
                        break;
                    }
                }
                if (ishasPt) {
                    binding.linept.setVisibility(View.VISIBLE);
                    // More than 8 options collapse to the first 7 plus 更多, still 8 cells. With 10
                    // options, items 0 to 6 and 更多 show; with exactly 8, all 8 show.
                    if (ptlist.size() > 8) {
                        List<String> ptlist1 = new ArrayList<>();
                        ptlist1.addAll(ptlist.subList(0, 7));
                        ptlist1.add("更多");
                        mFjptListAdapter = new OptionMultiListAdapter1(HouseStatusActivity.this, ptlist1);
                        binding.fjptgrid.setAdapter(mFjptListAdapter);
                    } else {
                        mFjptListAdapter = new OptionMultiListAdapter1(HouseStatusActivity.this, ptlist);
                        binding.fjptgrid.setAdapter(mFjptListAdapter);
                    }
                    // Marks the server's saved values as selected in whichever adapter was just
                    // created.
                    mFjptListAdapter.setSelectData(ptSlist);
                } else {
                    binding.linept.setVisibility(View.GONE);
                }
                // Type-1, 2, 3 and 5 rows (type 4 was removed above) are edited in place through
                // this adapter; checkinputsk1 later copies the same list.
                btxListAdapter = new BtxListAdapter(mContext, houseStatusEntity.sale_info.required_auto);
                binding.listview.setAdapter(btxListAdapter);
            } else {
                //判断开盘是否审核中
                if (houseStatusEntity.buttons.sale_open_approve_status) {
                    // Open request under approval: all action buttons are hidden and only kpspz
                    // shows.
                    binding.kpspz.setVisibility(View.VISIBLE);
                    binding.qxkp.setVisibility(View.GONE);
                    binding.bc.setVisibility(View.GONE);
                    binding.cxkp.setVisibility(View.GONE);
                    binding.txtOperate.setVisibility(View.GONE);
                    binding.kp.setVisibility(View.GONE);
                    // The notice dialog shows on the first render of this state only; refetches
                    // and tab switches skip it.
                    if (!hasSaleTs) {
                        showKonwn();
                        hasSaleTs = true;
                    }
                } else {
                    // Saved sale: bc stays available, and sale_again_open chooses between the
                    // reopen controls and the cancel button.
                    binding.kpspz.setVisibility(View.GONE);
                    binding.kp.setVisibility(View.GONE);
                    binding.bc.setVisibility(View.VISIBLE);
                    binding.lineyz.setVisibility(View.GONE);
                    if (houseStatusEntity.sale_info.sale_again_open) {
                        binding.cxkp.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.VISIBLE);
                        binding.qxkp.setVisibility(View.GONE);
                        if (houseStatusEntity.buttons.if_sale_again_open) {
                            // For reopen the verification row follows the same three-flag rule as
                            // for opening, but only when the server allows a sale reopen.
                            if (if_yz && !beforeopen && !is_verification) {
                                binding.lineyz.setVisibility(View.VISIBLE);
                            } else {
                                binding.lineyz.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        binding.cxkp.setVisibility(View.GONE);
                        binding.txtOperate.setVisibility(View.GONE);
                        binding.qxkp.setVisibility(View.VISIBLE);
                    }
                }

                // Outside the open form, the layout, price and required-item rows are hidden and
                // the linest summary shows.
                binding.linest.setVisibility(View.VISIBLE);
                binding.linebttxt.setVisibility(View.GONE);
                binding.salepriceline.setVisibility(View.GONE);
                binding.linebtx.setVisibility(View.GONE);
            }

            // Runs in every sale state, including under approval. The status options come from
            // setting and the current status is preselected.
            if (houseStatusEntity.sale_info != null) {
                binding.kpsjs.setText(houseStatusEntity.sale_info.opened_at);
                saleSatusAdapter = new OptionSingleListAdapter2(mContext, houseStatusEntity.setting.sale_status);
                binding.salegridview.setAdapter(saleSatusAdapter);
                saleSatusAdapter.updateUI2(houseStatusEntity.sale_info.sale_status);
                // Copying the server status lets bc compare the user's pick with it; an unchanged
                // status never triggers the circulation check.
                houseStatusParam.sale_status = houseStatusEntity.sale_info.sale_status;
                if (houseStatusEntity.sale_info.agent != null) {
                    binding.kprs.setText(houseStatusEntity.sale_info.agent.org_name);
                }
            }
            if (houseStatusEntity.sale_info != null) {
                // A price of "0.00" counts as unset and clears the field. For example high_price
                // "0.00" leaves csbj empty, and checkinputsk then asks for a quote.
                if (!TextUtils.isEmpty(houseStatusEntity.sale_info.high_price) && !"0.00".equals(houseStatusEntity.sale_info.high_price)) {
                    binding.csbj.setText(houseStatusEntity.sale_info.high_price);
                } else {
                    binding.csbj.setText(null);
                }
                if (!TextUtils.isEmpty(houseStatusEntity.sale_info.low_price) && !"0.00".equals(houseStatusEntity.sale_info.low_price)) {
                    binding.csdj.setText(houseStatusEntity.sale_info.low_price);
                } else {
                    binding.csdj.setText(null);
                }
                // pay_way is copied into the param only when non-empty; otherwise the param keeps
                // any earlier value from a dialog pick.
                if (!TextUtils.isEmpty(houseStatusEntity.sale_info.pay_way)) {
                    binding.fkfs.setText(houseStatusEntity.sale_info.pay_way);
                    houseStatusParam.pay_way = houseStatusEntity.sale_info.pay_way;
                } else {
                    binding.fkfs.setText(null);
                }
            }
            // Without price-edit rights the fields lose focusability but stay clickable, so a tap
            // shows the no-permission toast instead of opening the keyboard.
            if (!houseStatusEntity.buttons.if_edit_sale_price) {
                binding.csbj.setFocusable(false);
                binding.csbj.setFocusableInTouchMode(false);
                binding.csdj.setFocusable(false);
                binding.csdj.setFocusableInTouchMode(false);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertToast("暂无操作权限");
                    }
                };
                binding.csbj.setOnClickListener(listener);
                binding.csdj.setOnClickListener(listener);
                binding.csbj.setClickable(true);
                binding.csdj.setClickable(true);
            } else {
                binding.csbj.setFocusable(true);
                binding.csbj.setFocusableInTouchMode(true);
                binding.csdj.setFocusable(true);
                binding.csdj.setFocusableInTouchMode(true);
            }
        } else if (this.index == 2) {
            //出租部分
            //如果在开盘期
            if (houseStatusEntity.buttons.if_lease_open_button) {
                // Lease open form, the same as sale but with lease fields and
                // is_lease_verification.
                binding.kp.setVisibility(View.VISIBLE);
                binding.kp.setText("开盘" + houseStatusEntity.lease_info.lease_open_protect_title);
                if (if_yz && !beforeopen && !is_lease_verification) {
                    binding.lineyz.setVisibility(View.VISIBLE);
                } else {
                    binding.lineyz.setVisibility(View.GONE);
                }
                binding.kpspz.setVisibility(View.GONE);
                binding.qxkp.setVisibility(View.GONE);
                binding.bc.setVisibility(View.GONE);
                binding.cxkp.setVisibility(View.GONE);
                binding.txtOperate.setVisibility(View.GONE);
                binding.linert.setVisibility(View.GONE);
                binding.linebttxt.setVisibility(View.VISIBLE);
                binding.leasepriceline.setVisibility(View.VISIBLE);
                binding.linebtx.setVisibility(View.VISIBLE);
                // Lease layout and area replace whatever the sale section left in the shared
                // param, since both sections use the same fields.
                houseStatusParam.room = houseStatusEntity.lease_info.room;
                houseStatusParam.hall = houseStatusEntity.lease_info.hall;
                houseStatusParam.toilet = houseStatusEntity.lease_info.toilet;
                houseStatusParam.kitchen = houseStatusEntity.lease_info.kitchen;
                houseStatusParam.balcony = houseStatusEntity.lease_info.balcony;
                houseStatusParam.arch_square = houseStatusEntity.lease_info.arch_square;
                if ("2".equals(source_type)) {
                    binding.houseType.setText(houseStatusParam.room + "室");
                } else {
                    binding.houseType.setText(houseStatusParam.room + "室 " + houseStatusParam.hall + "厅 " + houseStatusParam.kitchen + "厨" + houseStatusParam.toilet + "卫" + houseStatusParam.balcony + "阳");
                }
                binding.fwmj.setText(houseStatusParam.arch_square);
                //判断是否有配套
                ishasPt = false;
                // Same single removal of the first type-4 item as for sale, applied to
                // lease_info.required_auto.
                for (RequireRatio requireratio : houseStatusEntity.lease_info.required_auto) {
                    if (requireratio.type == 4) {
                        ishasPt = true;
                        ptlist = requireratio.select;
                        ptSlist = requireratio.value1;
                        seletcts = requireratio.value1;
                        houseStatusEntity.lease_info.required_auto.remove(requireratio);
                        break;
                    }
                }
                if (ishasPt) {
                    binding.linept.setVisibility(View.VISIBLE);
                    if (ptlist.size() > 8) {
                        List<String> ptlist1 = new ArrayList<>();
                        ptlist1.addAll(ptlist.subList(0, 7));
                        ptlist1.add("更多");
                        mFjptListAdapter = new OptionMultiListAdapter1(HouseStatusActivity.this, ptlist1);
                        binding.fjptgrid.setAdapter(mFjptListAdapter);
                    } else {
                        mFjptListAdapter = new OptionMultiListAdapter1(HouseStatusActivity.this, ptlist);
                        binding.fjptgrid.setAdapter(mFjptListAdapter);
                    }
                    mFjptListAdapter.setSelectData(ptSlist);
                } else {
                    binding.linept.setVisibility(View.GONE);
                }
                btxListAdapter = new BtxListAdapter(mContext, houseStatusEntity.lease_info.required_auto);
                binding.listview.setAdapter(btxListAdapter);
            } else {
                //判断开盘是否审核中
                if (houseStatusEntity.buttons.lease_open_approve_status) {
                    // Lease approval pending: hides the actions and the verification row and shows
                    // the notice once.
                    binding.kpspz.setVisibility(View.VISIBLE);
                    binding.qxkp.setVisibility(View.GONE);
                    binding.bc.setVisibility(View.GONE);
                    binding.cxkp.setVisibility(View.GONE);
                    binding.txtOperate.setVisibility(View.GONE);
                    binding.lineyz.setVisibility(View.GONE);
                    if (!hasLeaseTs) {
                        showKonwn();
                        hasLeaseTs = true;
                    }
                } else {
                    // Saved lease state; lease_again_open chooses between cxkp with txtOperate and
                    // qxkp.
                    binding.kpspz.setVisibility(View.GONE);
                    binding.bc.setVisibility(View.VISIBLE);
                    binding.lineyz.setVisibility(View.GONE);
                    if (houseStatusEntity.lease_info.lease_again_open) {
                        binding.cxkp.setVisibility(View.VISIBLE);
                        binding.txtOperate.setVisibility(View.VISIBLE);
                        binding.qxkp.setVisibility(View.GONE);
                        if (houseStatusEntity.buttons.if_lease_again_open) {
                            if (if_yz && !beforeopen && !is_lease_verification) {
                                binding.lineyz.setVisibility(View.VISIBLE);
                            } else {
                                binding.lineyz.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        binding.cxkp.setVisibility(View.GONE);
                        binding.txtOperate.setVisibility(View.GONE);
                        binding.qxkp.setVisibility(View.VISIBLE);
                    }
                }
                // kp is hidden here for both sub-states, after the approval check.
                binding.kp.setVisibility(View.GONE);
                binding.linert.setVisibility(View.VISIBLE);
                binding.linebttxt.setVisibility(View.GONE);
                binding.leasepriceline.setVisibility(View.GONE);
                binding.linebtx.setVisibility(View.GONE);
            }
            // Lease status, open time and agent fill in whatever the open-button state.
            if (houseStatusEntity.lease_info != null) {
                houseStatusParam.lease_status = houseStatusEntity.lease_info.lease_status;
                binding.kpsjr.setText(houseStatusEntity.lease_info.opened_at);
                rentSatusAdapter = new OptionSingleListAdapter2(mContext, houseStatusEntity.setting.lease_status);
                binding.leasegridview.setAdapter(rentSatusAdapter);
                rentSatusAdapter.updateUI2(houseStatusEntity.lease_info.lease_status);
                if (houseStatusEntity.lease_info.agent != null) {
                    binding.kprr.setText(houseStatusEntity.lease_info.agent.org_name);
                }
            }
            if (houseStatusEntity.lease_info != null) {
                // A lease price of "0.00" also counts as unset.
                if (!TextUtils.isEmpty(houseStatusEntity.lease_info.lease_price) && !"0.00".equals(houseStatusEntity.lease_info.lease_price)) {
                    binding.czbj.setText(houseStatusEntity.lease_info.lease_price);
                } else {
                    binding.czbj.setText(null);
                }
                if (!TextUtils.isEmpty(houseStatusEntity.lease_info.low_lease_price) && !"0.00".equals(houseStatusEntity.lease_info.low_lease_price)) {
                    binding.czdj.setText(houseStatusEntity.lease_info.low_lease_price);
                } else {
                    binding.czdj.setText(null);
                }
                if (!TextUtils.isEmpty(houseStatusEntity.lease_info.lease_pay_way)) {
                    binding.fzfs.setText(houseStatusEntity.lease_info.lease_pay_way);
                    houseStatusParam.lease_pay_way = houseStatusEntity.lease_info.lease_pay_way;
                } else {
                    binding.fzfs.setText(null);
                }
            }
            // Same permission handling as the sale prices, applied to czbj and czdj.
            if (!houseStatusEntity.buttons.if_edit_lease_price) {
                binding.czbj.setFocusable(false);
                binding.czbj.setFocusableInTouchMode(false);
                binding.czdj.setClickable(true);
                binding.czbj.setClickable(true);
                binding.czdj.setFocusable(false);
                binding.czdj.setFocusableInTouchMode(false);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertToast("暂无操作权限");
                    }
                };
                binding.czdj.setOnClickListener(listener);
                binding.czbj.setOnClickListener(listener);
            } else {
                binding.czbj.setFocusable(true);
                binding.czbj.setFocusableInTouchMode(true);
                binding.czdj.setFocusable(true);
                binding.czdj.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Does nothing unless the popup is showing. Dropping the reference makes the next moreOperate1
     * build a fresh popup.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds a bottom popup menu whose single-column grid has one entry, 取消开盘; choosing it runs
     * qxkp1 through TypeAdapter. The close icon and the blank area dismiss it.
     */
    private void moreOperate1() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        List<BaseObject> types = new ArrayList<>();
        types.add(new BaseObject(0, "取消开盘", ""));
        view.measure(0, 0);
        typeAdapter = new TypeAdapter(this, types);
        gridView.setAdapter(typeAdapter);
        gridView.setNumColumns(1);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();
            }
        });

        // Created focusable with full width and content height, then shown at the bottom centre of
        // the decor view.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * openCategory is "sale_open" or "lease_open", as passed by qxkp1. On HTTP 200 the server
     * message is always toasted, and only code 1000 sets result 1 and closes the screen; other
     * HTTP codes and failures toast the network error.
     */
    private void cancelOpenPerson(final String openCategory) {
        // mHouseRequest is recreated if it is missing, so this call does not depend on init having
        // run.
        if (mHouseRequest == null) {
            mHouseRequest = new HouseRequest(mContext);
        }
        showProgressDialog();
        mHouseRequest.cancleModifOpenHouse(houseId, openCategory, CancleOpenHouseResult.class, new OkHttpCallback<CancleOpenHouseResult>() {
            @Override
            public void onResponse(HttpResponse<CancleOpenHouseResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    //设置取消开盘
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        HouseStatusActivity.this.setResult(1);
                        finish();
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Renders the required items by type: 1 as editable text in data2, 2 as a tap target in data1
     * that opens the option dialog, 3 and 4 as an inline single-choice grid, and 5 as a tap target
     * in data1 that opens the date picker. Edits go into RequireRatio.value of the backing list.
     */
    class BtxListAdapter extends BaseListAdapter<RequireRatio> {
        ViewHolder viewHolder;

        public BtxListAdapter(Context context, List<RequireRatio> datas) {
            super(context, datas);
        }

        @Override
        public RequireRatio getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public void updateUI(int updatePos) {
        }

        private Drawable checkedDrawable;
        private boolean isSure = true;

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new row is inflated on every call. Each bind therefore
            // gets fresh listeners, and TextWatchers never pile up on a reused EditText.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_btx, null);
            viewHolder = new BtxListAdapter.ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);

            final RequireRatio content = mDatas.get(position);
            // Types 1 and 2 use line1; type 1 shows the editable data2 and type 2 shows the
            // tappable data1.
            if (content.type == 1 || content.type == 2) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.type1.setText(content.name);
                if (content.type == 1) {
                    viewHolder.data1.setVisibility(View.GONE);
                    viewHolder.data2.setVisibility(View.VISIBLE);
                    viewHolder.data2.setText(content.value);
                } else if (content.type == 2) {
                    viewHolder.data1.setVisibility(View.VISIBLE);
                    viewHolder.data2.setVisibility(View.GONE);
                    viewHolder.data1.setText(content.value);
                }
            } else if (content.type == 3 || content.type == 4) {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
                viewHolder.type2.setText(content.name);
                // A new inner adapter is built on each bind. The parent position tells it which
                // RequireRatio its clicks update.
                viewHolder.optionSingleListAdapter2 = new OptionSingleListAdapter1(mContext, content.select);
                viewHolder.gridview.setAdapter(viewHolder.optionSingleListAdapter2);
                viewHolder.optionSingleListAdapter2.setParentPosition(position);
                // An empty value leaves no cell selected; a value missing from select also leaves
                // none selected.
                if (!TextUtils.isEmpty(content.value)) {
                    viewHolder.optionSingleListAdapter2.updateUI2(content.value);
                }
            } else if (content.type == 5) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.GONE);
                viewHolder.type1.setText(content.name);
                viewHolder.data1.setVisibility(View.VISIBLE);
                viewHolder.data2.setVisibility(View.GONE);
                viewHolder.data1.setText(content.value);
            }

            // selectPosition is set before the dialog opens, so the later callback knows which row
            // to fill.
            viewHolder.data1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    if (content.type == 5) {
                        showTimePicker(viewHolder.data1);
                    } else {
                        showOptionsDialog(viewHolder.data1, mDatas.get(position));
                    }
                }
            });

            viewHolder.data2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed blank text is stored as "", which checkinputsk1 and checkinputrk1
                    // treat as missing.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).value = "";
                    } else {
                        mDatas.get(position).value = s.toString().trim();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type1)
            TextView type1;
            @ViewInject(R.id.type2)
            TextView type2;
            @ViewInject(R.id.data1)
            TextView data1;
            @ViewInject(R.id.data2)
            EditText data2;
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
            @ViewInject(R.id.gridview)
            NoScrollGridView gridview;
            OptionSingleListAdapter1 optionSingleListAdapter2;
        }
    }

    /**
     * Single-choice grid of strings inside a btx row. mUpdatePos -1 means nothing is selected, and
     * mParentPosition names the btx row that receives the choice.
     */
    class OptionSingleListAdapter1 extends BaseListAdapter<String> {
        private int mUpdatePos = -1;
        private int mParentPosition;

        public OptionSingleListAdapter1(Context context, List<String> datas) {
            super(context, datas);
        }


        /**
         * 获取已选项
         */
        public String getSelectedOption() {
            // Returns null when nothing is selected or the list is empty; otherwise the string at
            // the selected position.
            if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        /**
         * 设置父布局的位置
         */
        public void setParentPosition(int parentPosition) {
            this.mParentPosition = parentPosition;
        }

        /**
         * 初始化选中项
         */
        public void reSet() {
            mUpdatePos = -1;
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int updatePos) {
            // Tapping the selected cell clears it. With position 2 selected, tapping 2 gives -1
            // and tapping 3 gives 3.
            if (mUpdatePos == updatePos) {
                mUpdatePos = -1;
            } else {
                mUpdatePos = updatePos;
            }
            notifyDataSetChanged();
        }

        /**
         * Selects by value. An empty value returns without refreshing, and a value not in the list
         * keeps the previous position.
         */
        public void updateUI2(String Option) {
            if (TextUtils.isEmpty(Option))
                return;
            if (mDatas.contains(Option)) {
                mUpdatePos = mDatas.indexOf(Option);
            }
            notifyDataSetChanged();
        }

        /**
         * Sets the position without toggling, so the status grids keep a cell selected when it is
         * tapped again.
         */
        public void updateUI1(int updatePos) {
            mUpdatePos = updatePos;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<String> datas) {
            // Resetting first stops the old index from pointing into the new list.
            mUpdatePos = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Style is applied only when a cell is created; recycled cells keep it, and text,
            // listener and colours are reset on every bind.
            if (convertView == null) {
                convertView = textView = new TextView(mContext);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                int padding = DisplayUtil.dip2px(mContext, 10);
                textView.setPadding(0, padding, 0, padding);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            String info = mDatas.get(position);
            textView = (TextView) convertView;
            textView.setText(info);
            // Toggles this cell, then writes the selection (null once toggled off) into the parent
            // row's value. Refreshing the btx list rebuilds this grid from that value.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUI(position);
                    btxListAdapter.getItem(mParentPosition).value = getSelectedOption();
                    btxListAdapter.notifyDataSetChanged();
                }
            });
            if (position == mUpdatePos) {
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textc));
                textView.setBackgroundResource(R.drawable.rect_gray_border2);
            }
            return convertView;
        }
    }

    /**
     * Menu entries for the moreOperate1 popup; getSelect returns the entry at mUpdatePos, or null
     * while it is -1.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int updatePos) {
            mUpdatePos = updatePos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1)
                return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are reused through the holder in the tag. The icon is set only for 取消开盘, so
            // another entry on a reused row would keep the old icon.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type, null);
                viewHolder = new TypeAdapter.ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TypeAdapter.ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            if ("取消开盘".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_qxkp);
            }
            // The popup is dismissed after any entry is tapped; only 取消开盘 runs qxkp1 first.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("取消开盘".equals(baseObject.name)) {
                        qxkp1();
                    }
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null && resultCode == 1) {
                String tag1 = data.getStringExtra("sale_open");
                String tag3 = data.getStringExtra("rent_open");
                if (!TextUtils.isEmpty(tag3)) {
                } else if (!TextUtils.isEmpty(tag1)) {
                }
                //刷新界面
                getSourceOfStatusInfo();
            }
        } else if (requestCode == 66) {
            if (resultCode == 2) {
                // getExtras is used without a null check, so data returned with no extras would
                // throw here.
                if (data != null && data.getExtras().getSerializable("circulation") != null) {
                    houseStatusParam.circulation = (TwoOpenBean.Circulation) data.getExtras().getSerializable("circulation");
                }
                openKp();
            }
        } else if (requestCode == 77) {
            if (resultCode == 2) {
                if (data != null && data.getExtras().getSerializable("circulation") != null) {
                    houseStatusParam.circulation = (TwoOpenBean.Circulation) data.getExtras().getSerializable("circulation");
                }
                bch();
            }
        } else if (requestCode == 72) {
            if (resultCode == 2) {
                if (data != null && data.getExtras().getSerializable("circulation") != null) {
                    houseStatusParam.circulation = (TwoOpenBean.Circulation) data.getExtras().getSerializable("circulation");
                }
                openKp();
            }
        } else if (requestCode == 73) {
            if (resultCode == 2) {
                if (data != null && data.getExtras().getSerializable("circulation") != null) {
                    houseCxkpParam.circulation = (TwoOpenBean.Circulation) data.getExtras().getSerializable("circulation");
                }
                xcKp();
            }
        } else if (requestCode == 71) {
            if (resultCode == 2) {
                if (data != null && data.getExtras().getSerializable("circulation") != null) {
                    houseStatusParam.circulation = (TwoOpenBean.Circulation) data.getExtras().getSerializable("circulation");
                }
                openKp();
            }
        }
    }

    /**
     * Turns the layout strings into wheel positions, with missing values counting as 0. Text that
     * is not a number throws NumberFormatException from parseInt.
     */
    private void initIndex() {
        int room = 0;
        int hall = 0;
        int toilet = 0;
        int balcony = 0;
        int kitchen = 0;
        if (!TextUtils.isEmpty(houseStatusParam.room))
            room = Integer.parseInt(houseStatusParam.room);
        if (!TextUtils.isEmpty(houseStatusParam.hall))
            hall = Integer.parseInt(houseStatusParam.hall);
        if (!TextUtils.isEmpty(houseStatusParam.toilet))
            toilet = Integer.parseInt(houseStatusParam.toilet);
        if (!TextUtils.isEmpty(houseStatusParam.kitchen))
            kitchen = Integer.parseInt(houseStatusParam.kitchen);
        if (!TextUtils.isEmpty(houseStatusParam.balcony))
            balcony = Integer.parseInt(houseStatusParam.balcony);
        // Only room is lowered by one: "3" gives 2, "1" gives 0, and "0" stays 0. The other counts
        // pass through unchanged.
        if (room >= 1)
            room = room - 1;
        mHouseTypeDialog.setCurrentIndex(room, hall, toilet, balcony, kitchen);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // txtOperate opens the menu popup, whose only entry cancels the open state.
        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreOperate1();
            }
        });
        // Reopen. A non-empty again-open title from the server blocks it and is shown instead. If
        // the verification row rule holds, a verification type must have been chosen. After
        // confirmation, twoOpen routes through checkTwoOpen1; otherwise xcKp posts at once.
        binding.cxkp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                houseCxkpParam = new HouseCxkpParam();
                if (index == 1) {
                    if (!TextUtils.isEmpty(houseStatusEntity.buttons.if_sale_again_open_title)) {
                        AlertToastCenter(houseStatusEntity.buttons.if_sale_again_open_title);
                    } else {
                        houseCxkpParam.open_category = "sale";
                        if (if_yz && !beforeopen && !is_verification) {
                            if (TextUtils.isEmpty(houseStatusParam.verify_type)) {
                                AlertToastCenter("请选择验真方式");
                                return;
                            }
                            houseCxkpParam.verify_type = houseStatusParam.verify_type;
                        }
                        showDialog1("您确定要重新开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (twoOpen) {
                                    checkTwoOpen1("sale", "再流通清空");
                                } else {
                                    xcKp();
                                }

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(houseStatusEntity.buttons.if_lease_again_open_title)) {
                        AlertToastCenter(houseStatusEntity.buttons.if_lease_again_open_title);
                    } else {
                        houseCxkpParam.open_category = "lease";
                        if (if_yz && !beforeopen && !is_lease_verification) {
                            if (TextUtils.isEmpty(houseStatusParam.verify_type)) {
                                AlertToastCenter("请选择验真方式");
                                return;
                            }
                            houseCxkpParam.verify_type = houseStatusParam.verify_type;
                        }
                        showDialog1("您确定要重新开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (twoOpen) {
                                    checkTwoOpen1("lease", "再流通清空");
                                } else {
                                    xcKp();
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        //销售状态选择
        binding.salegridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (houseStatusEntity == null || houseStatusEntity.setting == null) {
                    return;
                }
                // Changing the status needs edit rights and a non-empty option list. updateUI1
                // keeps the tapped cell selected and its text becomes the new sale_status.
                if (!houseStatusEntity.buttons.if_edit_sale_status || houseStatusEntity.setting.sale_status == null || houseStatusEntity.setting.sale_status.size() <= 0) {
                    AlertToast("暂无状态修改权限");
                } else {
                    saleSatusAdapter.updateUI1(position);
                    houseStatusParam.sale_status = saleSatusAdapter.getSelectedOption();
                }
            }
        });

        // Lease status grid, with the same rules as the sale grid.
        binding.leasegridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (houseStatusEntity == null || houseStatusEntity.setting == null) {
                    return;
                }
                if (!houseStatusEntity.buttons.if_edit_lease_status || houseStatusEntity.setting.lease_status == null || houseStatusEntity.setting.lease_status.size() <= 0) {
                    AlertToast("暂无状态修改权限");
                } else {
                    rentSatusAdapter.updateUI1(position);
                    houseStatusParam.lease_status = rentSatusAdapter.getSelectedOption();
                }
            }
        });

        binding.fwmj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The untrimmed text goes straight into arch_square; an empty field makes
                // checkinputsk1 and checkinputrk1 fail with the area prompt.
                houseStatusParam.arch_square = s.toString();
            }
        });

        binding.yzfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(binding.yzfs, null);
            }
        });

        // Tapping 更多 swaps in a full-list adapter and restores seletcts on it. Any other tap
        // toggles that option and refreshes seletcts from the adapter.
        binding.fjptgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFjptListAdapter.getItem(position).equals("更多")) {
                    mFjptListAdapter = new OptionMultiListAdapter1(HouseStatusActivity.this, ptlist);
                    binding.fjptgrid.setAdapter(mFjptListAdapter);
                    mFjptListAdapter.setSelectData(seletcts);
                } else {
                    mFjptListAdapter.updateUI(position);
                    seletcts = mFjptListAdapter.getSelectedOptions();
                }
            }
        });

        binding.houseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For source_type "2" the picker sets room only and clears the other four counts
                // to null. setOtherVivisle(false) runs after showDialog. initIndex runs before
                // showDialog in both branches, so the wheels open on the current values.
                if ("2".equals(source_type)) {
                    mHouseTypeDialog.setTitle("请选择户型");
                    mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                        @Override
                        public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                            binding.houseType.setText(room + "室 ");
                            houseStatusParam.room = room + "";
                            houseStatusParam.hall = null;
                            houseStatusParam.kitchen = null;
                            houseStatusParam.toilet = null;
                            houseStatusParam.balcony = null;
                        }
                    });
                    initIndex();
                    mHouseTypeDialog.showDialog();
                    mHouseTypeDialog.setOtherVivisle(false);
                } else {
                    mHouseTypeDialog.setTitle("请选择户型");
                    mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                        @Override
                        public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                            // With room 2, hall 1, kitchen 1, toilet 1 and balcony 0 the text is
                            // "2室 1厅 1厨1卫0阳", and each count is stored as a string.
                            binding.houseType.setText(room + "室 " + hall + "厅 " + kitchen + "厨" + toilet + "卫" + balcony + "阳");
                            houseStatusParam.room = room + "";
                            houseStatusParam.hall = hall + "";
                            houseStatusParam.kitchen = kitchen + "";
                            houseStatusParam.toilet = toilet + "";
                            houseStatusParam.balcony = balcony + "";
                        }
                    });
                    initIndex();
                    mHouseTypeDialog.showDialog();
                }
            }
        });

        binding.bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save needs the save permission of the current section. isbc is set afterwards,
                // so a blocked tap leaves the flag unchanged.
                if (index == 1) {
                    if (!houseStatusEntity.buttons.if_sale_save_button) {
                        AlertToastCenter("暂无权限");
                        return;
                    }
                } else {
                    if (!houseStatusEntity.buttons.if_lease_save_button) {
                        AlertToastCenter("暂无权限");
                        return;
                    }
                }
                isbc = true;
                if (index == 1) {
                    houseStatusParam.category = "sale_open";
                    // checkinputsk checks only prices and payment, not layout or required items,
                    // because bch clears those before sending.
                    if (checkinputsk()) {
                        if (twoOpen) {
                            // The circulation check runs only when the status was changed to 流通.
                            // If the server status was already 流通, or another status is picked,
                            // bch posts at once.
                            if (!TextUtils.equals(houseStatusParam.sale_status, houseStatusEntity.sale_info.sale_status) && TextUtils.equals("流通", houseStatusParam.sale_status)) {
                                checkTwoOpen("sale", "再流通清空");
                            } else {
                                bch();
                            }
                        } else {
                            bch();
                        }
                    }
                } else {
                    houseStatusParam.category = "lease_open";
                    if (checkinputrk()) {
                        if (twoOpen) {
                            // Same rule for lease: a change of lease_status to 流通 triggers
                            // checkTwoOpen("lease", ...).
                            if (!TextUtils.equals(houseStatusParam.lease_status, houseStatusEntity.lease_info.lease_status) && TextUtils.equals("流通", houseStatusParam.lease_status)) {
                                checkTwoOpen("lease", "再流通清空");
                            } else {
                                bch();
                            }
                        } else {
                            bch();
                        }
                    }
                }

            }
        });

        binding.kp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kp does not check permission itself; it is shown only when the server's
                // open-button flag is set.
                showKpDialog();
            }
        });

        binding.qxkp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qxkp1();
            }
        });

        binding.fzfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(binding.fzfs, null);
            }
        });
        binding.fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog(binding.fkfs, null);
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("Label", houseStatusEntity.uuid));
                AlertToast("复制成功");
            }
        });

        binding.line1.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 // Switching tabs changes index and visibility at
                                                 // once, but initData runs only after the new fetch
                                                 // returns.
                                                 initSale();
                                                 getSourceOfStatusInfo();
                                             }
                                         }
        );
        binding.line2.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 initRent();
                                                 getSourceOfStatusInfo();
                                             }
                                         }
        );

        binding.kprs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // While the sale open is under approval the tap does nothing. Otherwise edit
                // rights open the org picker with request code 0, whose result fetches again.
                if (!houseStatusEntity.buttons.sale_open_approve_status) {
                    if (houseStatusEntity.buttons.if_edit_open_agent) {
                        startActivityForResult(new Intent(HouseStatusActivity.this, SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "开盘人"), 0);
                    } else {
                        AlertToast("暂无权限修改");
                    }
                }
            }
        });
        binding.kprr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!houseStatusEntity.buttons.lease_open_approve_status) {
                    if (houseStatusEntity.buttons.if_edit_lease_open_agent) {
                        // Same as kprs for lease, with the extra "type" set to "rent".
                        startActivityForResult(new Intent(HouseStatusActivity.this, SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "开盘人").putExtra("type", "rent"), 0);
                    } else {
                        AlertToast("暂无权限修改");
                    }
                }
            }
        });

        // For any TextView target, one option sets the text; several are joined with a trailing
        // space each, so ["A","B"] gives "A B "; none clears it. Targets with id kp keep their
        // text. setOptionsValues then stores only the first option.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int viewId) {
                if (view instanceof TextView) {
                    if (view.getId() != R.id.kp) {
                        if (options.size() > 0) {
                            if (options.size() == 1) {
                                ((TextView) view).setText(options.get(0));
                            } else {
                                String value = "";
                                for (String data : options) {
                                    value += data + " ";
                                }
                                ((TextView) view).setText(value);
                            }
                        } else if (options.size() == 0) {
                            ((TextView) view).setText("");
                        }
                    }
                    setOptionsValues(view, options);
                }
            }
        });
    }

    private void initRent() {
        // Only index, tab styling and the lines/liner visibility change here; the caller fetches
        // if fresh data is needed.
        index = 2;
        binding.cszt.setTextColor(getResources().getColor(R.color.textc3));
        binding.cszt.setTypeface(Typeface.DEFAULT);
        binding.v1.setVisibility(View.INVISIBLE);
        binding.czzt.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.czzt.setTypeface(Typeface.DEFAULT_BOLD);
        binding.v2.setVisibility(View.VISIBLE);
        binding.lines.setVisibility(View.GONE);
        binding.liner.setVisibility(View.VISIBLE);
    }

    private void initSale() {
        index = 1;
        binding.cszt.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.cszt.setTypeface(Typeface.DEFAULT_BOLD);
        binding.v1.setVisibility(View.VISIBLE);
        binding.czzt.setTextColor(getResources().getColor(R.color.textc3));
        binding.czzt.setTypeface(Typeface.DEFAULT);
        binding.v2.setVisibility(View.INVISIBLE);
        binding.lines.setVisibility(View.VISIBLE);
        binding.liner.setVisibility(View.GONE);
    }

    /**
     * Cancel needs the cancel permission of the current section. The confirm handler reads index
     * when it is tapped and sends "sale_open" for 1 and "lease_open" for 2.
     */
    private void qxkp1() {
        if (index == 1) {
            if (!houseStatusEntity.buttons.if_cancel_sale_open_agent) {
                AlertToastCenter("暂无权限");
                return;
            }
        } else {
            if (!houseStatusEntity.buttons.if_cancel_lease_open_agent) {
                AlertToastCenter("暂无权限");
                return;
            }
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                mContext);
        customBuilder
                .setMessage("您确定要取消开盘吗？")
                .setTitle("")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                                if (index == 1) {
                                    cancelOpenPerson("sale_open");
                                } else if (index == 2) {
                                    cancelOpenPerson("lease_open");
                                }
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
        Dialog dialog = customBuilder.create();
        dialog.show();
    }

    private void showKonwn() {
        // Informational dialog with only a dismiss button.
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                mContext);
        customBuilder
                .setMessage("开盘信息审批中，不允许重复提交")
                .setTitle("开盘提示")
                .setNegativeButton("我知道了~",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
        Dialog dialog = customBuilder.create();
        dialog.show();
    }

    /**
     * Opening. isbc false steers checkTwoOpen to openKp. After checkinputsk1 passes, four cases
     * apply. Without verification it opens with no confirmation. With verification not required
     * before opening, it needs the section verified or a type chosen, then a confirmation. With
     * verification required before opening, a verified section gets a confirmation and an
     * unverified one gets the code popup, whose successful yz opens. For example if_yz true,
     * beforeopen true and is_verification false shows the popup.
     */
    private void showKpDialog() {
        isbc = false;
        if (index == 1) {
            houseStatusParam.category = "sale_open";
            if (checkinputsk1()) {
                if (if_yz) {
                    if (!beforeopen) {
                        if (is_verification || !TextUtils.isEmpty(houseStatusParam.verify_type)) {
                            showDialog1("您确定要开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openKp();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            AlertToast("请选择验真方式");
                        }
                    } else {
                        if (is_verification) {
                            showDialog1("您确定要开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openKp();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else
                            showYzWindow();
                    }
                } else {
                    openKp();
                }
            }
        } else {
            // Lease uses the same decision table with checkinputrk1 and is_lease_verification.
            houseStatusParam.category = "lease_open";
            if (checkinputrk1()) {
                if (if_yz) {
                    if (!beforeopen) {
                        if (is_lease_verification || !TextUtils.isEmpty(houseStatusParam.verify_type)) {
                            showDialog1("您确定要开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openKp();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            AlertToast("请选择验真方式");
                        }
                    } else {
                        if (is_lease_verification) {
                            showDialog1("您确定要开盘吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openKp();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else
                            showYzWindow();
                    }
                } else {
                    openKp();
                }
            }
        }
    }

    /**
     * Save sends null for the layout fields and required_auto, so the request leaves them out or
     * sends nulls according to the serializer. It then reads the current section's two price
     * fields, trimmed. Any other HTTP code only hides the progress dialog.
     */
    private void bch() {
        houseStatusParam.room = null;
        houseStatusParam.hall = null;
        houseStatusParam.balcony = null;
        houseStatusParam.kitchen = null;
        houseStatusParam.toilet = null;
        houseStatusParam.required_auto = null;
        if (index == 1) {
            houseStatusParam.high_price = binding.csbj.getText().toString().trim();
            houseStatusParam.low_price = binding.csdj.getText().toString().trim();
        } else {
            houseStatusParam.lease_price = binding.czbj.getText().toString().trim();
            houseStatusParam.low_lease_price = binding.czdj.getText().toString().trim();
        }
        showProgressDialog();
        mHouseRequest.bC(houseId, houseStatusParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        HouseStatusActivity.this.setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Open keeps the layout and required_auto that checkinputsk1 or checkinputrk1 built, and adds
     * the trimmed prices of the current section.
     */
    private void openKp() {
        if (index == 1) {
            houseStatusParam.high_price = binding.csbj.getText().toString().trim();
            houseStatusParam.low_price = binding.csdj.getText().toString().trim();
        } else {
            houseStatusParam.lease_price = binding.czbj.getText().toString().trim();
            houseStatusParam.low_lease_price = binding.czdj.getText().toString().trim();
        }
        showProgressDialog();
        mHouseRequest.kP(houseId, houseStatusParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        HouseStatusActivity.this.setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Both sale prices must be present and not "0" or "0.00"; for example "120" passes and "0.00"
     * is rejected. The payment method is checked only when setting marks it required.
     */
    private boolean checkinputsk() {
        if (TextUtils.isEmpty(binding.csbj.getText().toString()) || "0.00".equals(binding.csbj.getText().toString().trim()) || "0".equals(binding.csbj.getText().toString().trim())) {
            AlertToast("出售报价不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.csdj.getText().toString()) || "0.00".equals(binding.csdj.getText().toString().trim()) || "0".equals(binding.csdj.getText().toString().trim())) {
            AlertToast("出售底价不能为空");
            return false;
        }
        if (houseStatusEntity.setting.pay_way_required) {
            if (TextUtils.isEmpty(houseStatusParam.pay_way)) {
                AlertToast("付款方式不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Open validation adds non-zero room, non-empty area, a value for every remaining required
     * item and at least one type-4 selection. The first failing check shows its toast and stops.
     */
    private boolean checkinputsk1() {
        if (TextUtils.isEmpty(binding.csbj.getText().toString()) || "0.00".equals(binding.csbj.getText().toString().trim()) || "0".equals(binding.csbj.getText().toString().trim())) {
            AlertToast("出售报价不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.csdj.getText().toString()) || "0.00".equals(binding.csdj.getText().toString().trim()) || "0".equals(binding.csdj.getText().toString().trim())) {
            AlertToast("出售底价不能为空");
            return false;
        }
        if (houseStatusEntity.setting.pay_way_required) {
            if (TextUtils.isEmpty(houseStatusParam.pay_way)) {
                AlertToast("付款方式不能为空");
                return false;
            }
        }

        if (TextUtils.isEmpty(houseStatusParam.room) || "0".equals(houseStatusParam.room)) {
            AlertToast("请填写室");
            return false;
        }
        if (TextUtils.isEmpty(houseStatusParam.arch_square)) {
            AlertToast("请填写房屋面积");
            return false;
        }
        // A new list on each call means a repeated tap does not pile up supporting entries, and
        // the entity's own list never gets one. The RequireRatio objects themselves are shared.
        houseStatusParam.required_auto = new ArrayList<>(houseStatusEntity.sale_info.required_auto);
        for (RequireRatio content : houseStatusParam.required_auto) {
            if (TextUtils.isEmpty(content.value)) {
                AlertToast("请填写" + content.name);
                return false;
            }
        }

        if (ishasPt) {
            if (mFjptListAdapter.getSelectedOptions() == null || mFjptListAdapter.getSelectedOptions().size() == 0) {
                AlertToast("请填写配套");
                return false;
            } else {
                // Type-4 selections go back as a separate item with key "supporting" and the
                // chosen strings in value1.
                RequireRatio require = new RequireRatio();
                require.value1 = mFjptListAdapter.getSelectedOptions();
                require.key = "supporting";
                houseStatusParam.required_auto.add(require);
            }
        }

        return true;
    }

    /**
     * Lease save validation: both lease prices, and the lease payment method when required.
     */
    private boolean checkinputrk() {
        if (TextUtils.isEmpty(binding.czbj.getText().toString()) || "0.00".equals(binding.czbj.getText().toString().trim()) || "0".equals(binding.czbj.getText().toString().trim())) {
            AlertToast("出租报价不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.czdj.getText().toString()) || "0.00".equals(binding.czdj.getText().toString().trim()) || "0".equals(binding.czdj.getText().toString().trim())) {
            AlertToast("出租底价不能为空");
            return false;
        }
        if (houseStatusEntity.setting.lease_pay_way_required) {
            if (TextUtils.isEmpty(houseStatusParam.lease_pay_way)) {
                AlertToast("付租方式不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Lease open validation, the same as checkinputsk1 but reading lease_info.required_auto and
     * the lease fields.
     */
    private boolean checkinputrk1() {
        if (TextUtils.isEmpty(binding.czbj.getText().toString()) || "0.00".equals(binding.czbj.getText().toString().trim()) || "0".equals(binding.czbj.getText().toString().trim())) {
            AlertToast("出租报价不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.czdj.getText().toString()) || "0.00".equals(binding.czdj.getText().toString().trim()) || "0".equals(binding.czdj.getText().toString().trim())) {
            AlertToast("出租底价不能为空");
            return false;
        }
        if (houseStatusEntity.setting.lease_pay_way_required) {
            if (TextUtils.isEmpty(houseStatusParam.lease_pay_way)) {
                AlertToast("付租方式不能为空");
                return false;
            }
        }

        if (TextUtils.isEmpty(houseStatusParam.room) || "0".equals(houseStatusParam.room)) {
            AlertToast("请填写室");
            return false;
        }
        if (TextUtils.isEmpty(houseStatusParam.arch_square)) {
            AlertToast("请填写房屋面积");
            return false;
        }
        houseStatusParam.required_auto = new ArrayList<>(houseStatusEntity.lease_info.required_auto);
        for (RequireRatio content : houseStatusParam.required_auto) {
            if (TextUtils.isEmpty(content.value)) {
                AlertToast("请填写" + content.name);
                return false;
            }
        }

        if (ishasPt) {
            if (mFjptListAdapter.getSelectedOptions() == null || mFjptListAdapter.getSelectedOptions().size() == 0) {
                AlertToast("请填写配套");
                return false;
            } else {
                RequireRatio require = new RequireRatio();
                require.value1 = mFjptListAdapter.getSelectedOptions();
                require.key = "supporting";
                houseStatusParam.required_auto.add(require);
            }
        }
        return true;
    }

    /**
     * Only the first selected option is stored, whatever the choice mode, or null when nothing is
     * selected. The view id decides which field receives it.
     */
    private void setOptionsValues(View view, List<String> selectedOptions) {
        String first = selectedOptions.isEmpty() ? null : selectedOptions.get(0);
        switch (view.getId()) {
            // verify_type is what cxkp and showKpDialog test to see whether a verification type
            // was chosen.
            case R.id.yzfs:
                houseStatusParam.verify_type = first;
                mYzfs = first;
                break;
            case R.id.fzfs:
                houseStatusParam.lease_pay_way = first;
                break;
            case R.id.fkfs:
                houseStatusParam.pay_way = first;
                break;
            // The first option goes into the btx row recorded in selectPosition, and the list
            // refresh shows it.
            case R.id.data1:
                btxListAdapter.getItem(selectPosition).value = first;
                btxListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A no-op unless the popup is showing; afterwards showYzWindow builds a new one.
     */
    private void dissmissYzWindow() {
        if (yzWindow != null && yzWindow.isShowing()) {
            yzWindow.dismiss();
            yzWindow = null;
        }
    }

    /**
     * Full-screen popup for the verification code. The highlighted link in the message sends the
     * fqyz request; qd checks that a code was typed and runs yz. qx and both blank areas close it.
     */
    private void showYzWindow() {
        dissmissYzWindow();
        View view = getLayoutInflater().inflate(R.layout.dialog_edittext2, null);
        yzWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView message1 = (TextView) view.findViewById(R.id.message1);
        EditText wtm = (EditText) view.findViewById(R.id.wtm);
        Button qx = (Button) view.findViewById(R.id.qx);
        Button qd = (Button) view.findViewById(R.id.qd);
        View blank = view.findViewById(R.id.blank);
        View blank1 = view.findViewById(R.id.blank1);
        qd.setText("确定");
        title1.setText("短信验真");
        StatusBarUtil.setTextHighLightWithClick(message1, "请向业主索要并填写委托码，完成验真操作，如未发送验真短信，请点击 发送验真短信", " 发送验真短信", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price comes from the current section's quote field and area from the entity.
                // Category is 出售 for index 1 and 出租 otherwise.
                yzmParam.price = (index == 1 ? binding.csbj : binding.czbj).getText().toString().trim();
                yzmParam.source_id = houseId + "";
                if (index == 1) {
                    yzmParam.category = "出售";
                    if (houseStatusEntity != null && houseStatusEntity.sale_info != null) {
                        yzmParam.arch_square = houseStatusEntity.sale_info.arch_square;
                    }
                } else {
                    yzmParam.category = "出租";
                    if (houseStatusEntity != null && houseStatusEntity.lease_info != null) {
                        yzmParam.arch_square = houseStatusEntity.lease_info.arch_square;
                    }
                }
                fqyz();
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYzWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYzWindow();
            }
        });
        blank1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYzWindow();
            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wtm.getText().toString())) {
                    AlertToast("请输入委托码");
                } else {
                    // A new body on each confirm means only the code plus what yz sets (source_id,
                    // category) are sent.
                    yzmParam1 = new YzmParam1();
                    yzmParam1.code = wtm.getText().toString();
                    yz();
                }
            }
        });

        yzWindow.setAnimationStyle(R.style.AnimationPop);
        yzWindow.setBackgroundDrawable(new BitmapDrawable());
        yzWindow.setFocusable(true);
        yzWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Every target uses choice mode 2. The data1 case needs a non-null content for its name and
     * options; the other ids are called with null. Ids not listed leave the dialog unchanged.
     */
    private void showOptionsDialog(View view, RequireRatio content) {
        switch (view.getId()) {
            case R.id.yzfs:
                mOptionsDialog.setTitle("请选择验真方式");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(houseStatusEntity.setting.verify_use_type, binding.yzfs);// 设置数据
                break;
            case R.id.fzfs:
                mOptionsDialog.setTitle("请选择付租方式");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(houseStatusEntity.setting.lease_pay_way, binding.fzfs);// 设置数据
                break;
            case R.id.fkfs:
                mOptionsDialog.setTitle("请选择付款方式");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(houseStatusEntity.setting.pay_way, binding.fkfs);// 设置数据
                break;
            case R.id.data1:
                mOptionsDialog.setTitle("请选择" + content.name);
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(content.select, view);
                break;

        }
    }

    /**
     * Wraps the time request in the progress dialog, which is hidden whether the call succeeds or
     * fails.
     */
    private void getTime(String time) {
        showProgressDialog();
        mHouseRequest.getTime(time, CommonData.class, new OkHttpCallback<CommonData>() {

            @Override
            public void onResponse(HttpResponse<CommonData> response) throws IOException {
                hideProgressDialog();
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * On HTTP 200 the server message is toasted. A failure only hides the progress dialog.
     */
    private void fqyz() {
        showProgressDialog();
        mHouseRequest.fqyz(yzmParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sets source_id and a category matching the section before sending. Code 1000 goes straight
     * to openKp, which shows its own progress dialog and may close the screen.
     */
    private void yz() {
        showProgressDialog();
        yzmParam1.source_id = houseId + "";
        if (index == 1) {
            yzmParam1.category = "出售";
        } else {
            yzmParam1.category = "出租";
        }
        mHouseRequest.yz(yzmParam1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        openKp();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络请求失败，请重试");
            }
        });
    }

    //再流通清空
    private void checkTwoOpen1(final String category1, final String title) {
        // Reopen check. With no circulation it reopens at once; otherwise TowOpenActivity opens
        // with title 同意开盘 and request code 73, whose result 2 reopens.
        showProgressDialog();
        mHouseRequest.getTwo(houseId, category1, TwoOpenBean.class, new OkHttpCallback<TwoOpenBean>() {
            @Override
            public void onResponse(HttpResponse<TwoOpenBean> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    twoOpenBean = response.result;
                    if (twoOpenBean.circulation == null) {
                        xcKp();
                    } else {
                        Intent intent = new Intent(HouseStatusActivity.this, TowOpenActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", houseId);
                        bundle.putString("type", category1);
                        bundle.putString("title", "同意开盘");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 73);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it equals that exact network text; any
                // other failure shows the generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Posts houseCxkpParam, which holds open_category, the verify_type when the row applies, and
     * any circulation stored for request code 73.
     */
    private void xcKp() {
        showProgressDialog();
        mHouseRequest.cxkp(houseId + "", houseCxkpParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        HouseStatusActivity.this.setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    /**
     * Save or open check. A null circulation continues directly. A circulation whose six fields
     * are all empty (key, lease_only, protector, sale_only, verification empty and sk null) also
     * continues directly. Any set field opens TowOpenActivity with code 77 for save or 66 for
     * open, and onActivityResult finishes the action.
     */
    private void checkTwoOpen(final String category, final String title) {
        showProgressDialog();
        mHouseRequest.getTwo(houseId, category, TwoOpenBean.class, new OkHttpCallback<TwoOpenBean>() {
            @Override
            public void onResponse(HttpResponse<TwoOpenBean> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    twoOpenBean = response.result;
                    if (twoOpenBean.circulation == null) {
                        if (isbc)
                            bch();
                        else
                            openKp();
                    } else {
                        if (!TextUtils.isEmpty(twoOpenBean.circulation.key) || !TextUtils.isEmpty(twoOpenBean.circulation.lease_only) || !TextUtils.isEmpty(twoOpenBean.circulation.protector) || !TextUtils.isEmpty(twoOpenBean.circulation.sale_only) || !TextUtils.isEmpty(twoOpenBean.circulation.verification) || twoOpenBean.circulation.sk != null) {
                            Intent intent = new Intent(HouseStatusActivity.this, TowOpenActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", houseId);
                            bundle.putString("type", category);
                            bundle.putString("title", title);
                            intent.putExtras(bundle);
                            if (isbc)
                                startActivityForResult(intent, 77);
                            else
                                startActivityForResult(intent, 66);
                        } else {
                            if (isbc)
                                bch();
                            else
                                openKp();
                        }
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
     * Date picker limited to the range from 70 years back to 10 years ahead, starting at the
     * current time and showing year, month and day only.
     */
    private void showTimePicker(final View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        long start = calendar.getTimeInMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 10);
        long end = calendar1.getTimeInMillis();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The yyyy-MM-dd pattern zero-pads, so month 3 and day 5 give "03" and
                        // "05". The string replaces the value of the selectPosition row.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date date = new Date(millseconds);
                        String tiem = sdf.format(date);
                        btxListAdapter.getItem(selectPosition).value = tiem;
                        btxListAdapter.notifyDataSetChanged();
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(start)
                .setMaxMillseconds(end)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

}
