/*
 * Runs a screen where the user applies for an ownership transfer on the bargain whose id comes in
 * the launching intent. On start it requests the transfer-type configuration. It turns each type's
 * string lists of owner, client and other papers into checkable items and shows the first type's
 * items in three grids. Picking a type in the selector dialog rebinds the grids to that type's
 * items, and toggling items or a grid's select-all label flips isCheck on those same shared
 * objects. Submitting gathers the checked names of the type flagged is_check, along with the
 * chosen org, agent and approval flow, into one OwnerTransferParamer and posts it. The click
 * handlers and onSelect read warrantAllocationResult and warrantType, which only the configuration
 * response fills in.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.OwnerTransferParamer;
import com.melmerio.agent.entity.WarrantAllocationResult;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OwnerTransferActivity extends BaseActivity implements ValuePairSelectorDialog.OnSelectListener{
    /**
     * Shows the selected transfer type's name; its view id is what showSelectorDialog and onSelect
     * switch on to know which picker is active.
     */
    @ViewInject(R.id.tv_warrant_type)
    private TextView tv_warrant_type;
    @ViewInject(R.id.tv_spl_type)
    private TextView tv_spl_type;
    /**
     * Tapping this row opens the type selector built from mWarrantTypes.
     */
    @ViewInject(R.id.rl_warrant_type)
    private RelativeLayout rl_warrant_type;
    /**
     * The approval-flow row; the configuration callback makes it visible only when the matching
     * approval module has no approve_setting.
     */
    @ViewInject(R.id.rl_spl_type)
    private RelativeLayout rl_spl_type;

    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;
    /**
     * Each grid renders one paper category of the current type through its own adapter, and item
     * taps toggle the checked state of that category's items.
     */
    @ViewInject(R.id.nsl_yezhu)
    private NoScrollGridView nsl_yezhu;
    @ViewInject(R.id.nsl_kehu)
    private NoScrollGridView nsl_kehu;
    @ViewInject(R.id.nsl_other)
    private NoScrollGridView nsl_other;

    /**
     * tv_all1, tv_all2 and tv_all3 are select-all toggles for the three grids; the theme color
     * means every item in that grid is checked, and the gray color means at least one is not.
     */
    @ViewInject(R.id.tv_all1)
    private TextView tv_all1;
    @ViewInject(R.id.tv_all2)
    private TextView tv_all2;
    @ViewInject(R.id.tv_all3)
    private TextView tv_all3;


    /**
     * The org and agent pickers, hidden in init when the stored location config is "zz".
     */
    @ViewInject(R.id.txt_sub_area)
    private TextView mOrgView;
    @ViewInject(R.id.txt_agent)
    private TextView mAgentView;

    /**
     * Holds at most one id, because onActivityResult clears it before every add; the first element
     * is sent as org_id and passed to the agent picker.
     */
    private ArrayList<String> orgIds = new ArrayList(); //当前选择的机构ID
    private String orgName; //当前选择的机构名
    private String name;    //当前选择的经纪人名
    private String agentId; // 当前选择的经纪人ID

    /**
     * Selector options for the transfer type, holding names only, in the same order as
     * warrantAllocationResult.data; filled once by the configuration callback.
     */
    private List<BaseObject> mWarrantTypes = new ArrayList<BaseObject>();
    /**
     * Approval-flow options, rebuilt from hetong_setting each time the row is tapped so repeated
     * taps do not duplicate entries.
     */
    private List<BaseObject> hetong_type = new ArrayList<BaseObject>();
    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * Name of the currently selected type; every handler finds the current Data entry by comparing
     * this with Data.name via equals.
     */
    String warrantType;
    /**
     * Set to the first type's id when the configuration arrives.
     */
    String warrantTypeid;


     /**
      * Read once in init from preferences; only the value "zz" changes behavior, by hiding the org
      * and agent pickers.
      */
     String location;
    /**
     * Created once in init and reused across submit taps; approve_setting_id comes either from the
     * configuration scan or from the user's pick in onSelect.
     */
    OwnerTransferParamer ownerTransferParamer;
    /**
     * Stays null until a 200 configuration response arrives; the submit handler checks for this,
     * and the other handlers dereference it directly.
     */
    WarrantAllocationResult warrantAllocationResult;

    private OwnerTransferAdapter0 yeZhuOwnerTransferAdapter0;
    private OwnerTransferAdapter1 clentOwnerTransferAdapter1;
    private OwnerTransferAdapter2 otherOwnerTransferAdapter2;
    /**
     * Each flag is true only when every item of that grid's current list is checked; it is
     * recomputed after toggles and type changes and decides whether select-all checks or unchecks.
     */
    private boolean ownerChec = false;
    private boolean clientCheck = false;
    private boolean otherCheck = false;

    BarginRequest barginRequest;

    /**
     * Converted with Integer.valueOf at submit, so a missing or non-numeric extra throws
     * NumberFormatException there.
     */
    String bargain_id;


    /**
     * Inflates the transfer layout and reads the bargain id passed by the launching screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ownertransfer);
        bargain_id = getIntent().getStringExtra("bargain_id");

    }

    /**
     * Sets the title, hides the org and agent pickers for location "zz", and wires submit and grid
     * handlers. The parameter object, request helper and selector dialog are all created before
     * the configuration request is sent, because its callback writes to ownerTransferParamer.
     */
    @Override
    public void init() {
        super.init();
        title.setText("申请过户");
        bargain_id = getIntent().getStringExtra("bargain_id");
        location = PreferenceUtils.readStrConfig("location", this);
        if("zz".equals(location)){
            mOrgView.setVisibility(View.GONE);
            mAgentView.setVisibility(View.GONE);
        }
        initClick();

        ownerTransferParamer = new OwnerTransferParamer();

        barginRequest = new BarginRequest(this);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mSelectorDialog.setSelectListener(this);

        barginRequest.getPropertyCommon(WarrantAllocationResult.class, new OkHttpCallback<WarrantAllocationResult>() {
            @Override
            public void onResponse(HttpResponse<WarrantAllocationResult> response) {
                // Only HTTP 200 is processed; any other code just shows the server's message from
                // the result.
                if (response.response.code() == 200) {
                    warrantAllocationResult = response.result;
                    // With null or empty data nothing is bound, so the grids get no adapters and
                    // the type list stays empty.
                    if(warrantAllocationResult.data!= null&&warrantAllocationResult.data.size()>0) {

                        // The approval module list is read from the top level of the result, not
                        // from any single Data entry.
                        List<WarrantAllocationResult.Data.Approve_modle> approve_module_setting = warrantAllocationResult.approve_module_setting;
                        if (approve_module_setting != null && approve_module_setting.size() > 0) {
                            // Every entry is scanned, so if several match the contract-approval
                            // category and transfer node, the last match's approve_setting_id is
                            // the one kept.
                            for (int i = 0; i < approve_module_setting.size(); i++) {
                                if ("合同审批".equals(approve_module_setting.get(i).category) && "申请过户".equals(approve_module_setting.get(i).node)) {
                                    // With no preset approval setting, the user must choose a
                                    // flow, so the row is shown; otherwise its visibility is left
                                    // as the layout defines it.
                                    if(approve_module_setting.get(i).approve_setting == null){
                                        rl_spl_type.setVisibility(View.VISIBLE);
                                    }
                                    ownerTransferParamer.approve_setting_id = approve_module_setting.get(i).approve_setting_id;
                                }
                            }
                        }

                        // Preselects the first type: for data [A, B], A gets is_check true, its
                        // name fills the label and warrantType, and its papers fill the grids.
                        warrantAllocationResult.data.get(0).is_check = true;
                        tv_warrant_type.setText(warrantAllocationResult.data.get(0).name);
                        warrantType = warrantAllocationResult.data.get(0).name;
                        warrantTypeid = warrantAllocationResult.data.get(0).id + "";

                        // Builds one selector option per type and converts each non-empty string
                        // list into fresh unchecked wrapper items; a null or empty string list
                        // leaves the matching wrapper field as received.
                        for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = data.name;
                            mWarrantTypes.add(baseObject);
                            if (data.owner_detail_paper != null && data.owner_detail_paper.size() > 0) {
                                data.owner_detail_pape = new ArrayList<>();
                                for (String name : data.owner_detail_paper) {
                                    WarrantAllocationResult.Data.Owner_detail_pape d = new WarrantAllocationResult.Data.Owner_detail_pape();
                                    d.name = name;
                                    d.isCheck = false;
                                    data.owner_detail_pape.add(d);
                                }
                            }
                            if (data.client_detail_paper != null && data.client_detail_paper.size() > 0) {
                                data.client_detail_pape = new ArrayList<>();
                                for (String name : data.client_detail_paper) {
                                    WarrantAllocationResult.Data.Client_detail_pape d = new WarrantAllocationResult.Data.Client_detail_pape();
                                    d.name = name;
                                    d.isCheck = false;
                                    data.client_detail_pape.add(d);
                                }
                            }
                            if (data.other_detail_paper != null && data.other_detail_paper.size() > 0) {
                                data.other_detail_pape = new ArrayList<>();
                                for (String name : data.other_detail_paper) {
                                    WarrantAllocationResult.Data.Other_detail_pape d = new WarrantAllocationResult.Data.Other_detail_pape();
                                    d.name = name;
                                    d.isCheck = false;
                                    data.other_detail_pape.add(d);
                                }
                            }
                        }

                        // The adapters keep references to these wrapper lists, so later isCheck
                        // changes made through data are what the grids draw; a null list becomes
                        // an empty adapter list.
                        yeZhuOwnerTransferAdapter0 = new OwnerTransferAdapter0(warrantAllocationResult.data.get(0).owner_detail_pape);
                        clentOwnerTransferAdapter1 = new OwnerTransferAdapter1(warrantAllocationResult.data.get(0).client_detail_pape);
                        otherOwnerTransferAdapter2 = new OwnerTransferAdapter2(warrantAllocationResult.data.get(0).other_detail_pape);
                        nsl_yezhu.setAdapter(yeZhuOwnerTransferAdapter0);
                        nsl_kehu.setAdapter(clentOwnerTransferAdapter1);
                        nsl_other.setAdapter(otherOwnerTransferAdapter2);
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the specific network-unavailable message is passed through to the user;
                // every other failure shows a generic load-failed text.
                String errorMsg;
                if("网络不可用,请检查网络".equals(e.getMessage())){
                    errorMsg = e.getMessage();
                }else{
                    errorMsg = "获取数据失败";
                }
                AlertToast(errorMsg);
            }
        });


        rl_warrant_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("过户类型", mWarrantTypes, tv_warrant_type);
            }
        });
        // Does nothing when the configuration has no hetong_setting; otherwise lists each flow by
        // id and name and opens the selector.
        rl_spl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(warrantAllocationResult.hetong_setting != null){
                    List<WarrantAllocationResult.Data.Hetong_modle> hetong_modles =  warrantAllocationResult.hetong_setting;
                    hetong_type.clear();
                    for(int i =0 ; i< hetong_modles.size(); i++){
                        // The id stored here is what onSelect later copies into
                        // approve_setting_id.
                        hetong_type.add(new BaseObject(hetong_modles.get(i).id,hetong_modles.get(i).name,""));
                    }
                    showSelectorDialog("审批流", hetong_type, tv_spl_type);
                }

            }
        });
    }

    /**
     * Opens the org picker with request code 1 and the agent picker with request code 2;
     * onActivityResult tells the two results apart by these codes.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The org picker is always started with a null org_id extra.
                final Intent intent = new Intent(OwnerTransferActivity.this, DepartmentActivity.class).putStringArrayListExtra("org_id", null);
                startActivityForResult(intent, 1);
            }
        });
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent=new Intent(OwnerTransferActivity.this,DepartmentAgentActivity.class);
                // The chosen org id is passed only once one exists, so before any org is picked
                // the agent picker gets no org_id extra.
                if(orgIds.size()>0)
                    intent.putStringArrayListExtra("org_id",orgIds);
                startActivityForResult(intent,2);
            }
        });
    }
    /**
     * A null intent is ignored for both codes, and resultCode is not checked, so any result that
     * carries data is applied.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A new org clears both labels first, so the agent field is empty until the user picks
        // again.
        if(requestCode== 1 && null!=data) {//上下联动选择的机构
            mOrgView.setText(null); //机构清零
            mAgentView.setText(null);//经纪人清零
            orgName = data.getStringExtra("org_name");
            mOrgView.setText(orgName);

            orgIds.clear();
            String orgId = data.getStringExtra("org_id");
            // An empty or missing org id leaves orgIds empty, and submit then skips setting
            // org_id.
            if(!TextUtils.isEmpty(orgId)) {
                orgIds.add(orgId);
            }

            // The previous agent may not belong to the new org, so the agent id and name are
            // dropped.
            agentId = null;
            name = null;
        } else if(requestCode== 2&&null!=data) {//联动选中的经纪人
            // The agent result carries its own org, which replaces any org picked earlier and
            // updates both labels.
            orgIds.clear();
            orgIds.add(data.getStringExtra("org_id"));
            agentId = data.getStringExtra("id");
            name = data.getStringExtra("name");
            orgName = data.getStringExtra("org_name");
            mOrgView.setText(data.getStringExtra("org_name"));
            mAgentView.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Configures the shared dialog for the type label or the approval label, both in choice mode
     * 2; any other view id leaves the dialog untouched. The view passed here is the one onSelect
     * later receives, which is how the result gets routed.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog != null) {
            switch (view.getId()) {
                case R.id.tv_warrant_type:
                    mSelectorDialog.setChoiceMode(2);
                    mSelectorDialog.setTitle(title);
                    mSelectorDialog.setOptionData(list, view);
                    break;
                case R.id.tv_spl_type:
                    mSelectorDialog.setChoiceMode(2);
                    mSelectorDialog.setTitle(title);
                    mSelectorDialog.setOptionData(list, view);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Runs only after a non-empty configuration has loaded; each branch uses the first selected
     * value.
     */
    @Override
    public void onSelect(List<BaseObject> currValueList, View view,int position) {
        if(warrantAllocationResult.data!= null&&warrantAllocationResult.data.size()>0) {
            switch (view.getId()){
                case R.id.tv_spl_type:
                    if (view instanceof TextView) {
                        TextView txtView = (TextView) view;
                        txtView.setText(currValueList.get(0).name);
                    }
                    // The approval flow id is converted to text and sent as approve_setting_id on
                    // the next submit.
                    ownerTransferParamer.approve_setting_id = currValueList.get(0).id+"";
                    break;
                case R.id.tv_warrant_type:
                    // Returns early when the selected name is the same object as warrantType;
                    // otherwise it relabels the view and switches warrantType before rebinding.
                    if(warrantType!=currValueList.get(0).name){
                        if (view instanceof TextView) {
                            TextView txtView = (TextView) view;
                            txtView.setText(currValueList.get(0).name);
                        }
                        warrantType = currValueList.get(0).name;

                    }else{
                        return;
                    }
                    // Marks only entries whose name equals the new type as is_check and clears
                    // every other one, so submit later sends just the selected type.
                    for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                        if (warrantType.equals(data.name)) {
                            data.is_check = true;

                            // A null or empty paper list gets an adapter over a new empty list, so
                            // switching to a type without papers clears the grid.
                            if (data.owner_detail_pape != null && data.owner_detail_pape.size() > 0) {
                                yeZhuOwnerTransferAdapter0 = new OwnerTransferAdapter0(data.owner_detail_pape);
                            } else {
                                yeZhuOwnerTransferAdapter0 = new OwnerTransferAdapter0(null);
                            }
                            if (data.client_detail_pape != null && data.client_detail_pape.size() > 0) {
                                clentOwnerTransferAdapter1 = new OwnerTransferAdapter1(data.client_detail_pape);
                            } else {
                                clentOwnerTransferAdapter1 = new OwnerTransferAdapter1(null);
                            }
                            if (data.other_detail_pape != null&&data.other_detail_pape.size()>0) {
                                otherOwnerTransferAdapter2 = new OwnerTransferAdapter2(data.other_detail_pape);
                            } else {
                                otherOwnerTransferAdapter2 = new OwnerTransferAdapter2(null);
                            }
                            // Replacing the adapters is what swaps the grid contents, because each
                            // adapter holds the list of one type only.
                            nsl_yezhu.setAdapter(yeZhuOwnerTransferAdapter0);
                            nsl_kehu.setAdapter(clentOwnerTransferAdapter1);
                            nsl_other.setAdapter(otherOwnerTransferAdapter2);

                            // Recomputes the all-checked flag for the new type's owner papers: for
                            // [checked, unchecked], the loop sets true, then false, and breaks, so
                            // the label turns gray.
                            if (data.owner_detail_pape != null) {
                                for (int i = 0; i < data.owner_detail_pape.size(); i++) {
                                    if (data.owner_detail_pape.get(i).isCheck == true) {
                                        ownerChec = true;
                                    } else {
                                        ownerChec = false;
                                        break;
                                    }
                                }
                                if (ownerChec) {
                                    tv_all1.setTextColor(getResources().getColor(R.color.apptheme));
                                } else {
                                    tv_all1.setTextColor(getResources().getColor(R.color.grayfont));
                                }
                            }else{
                                tv_all1.setTextColor(getResources().getColor(R.color.grayfont));
                            }
                            // Applies the same all-checked check to the client papers.
                            if (data.client_detail_pape != null) {
                                for (int i = 0; i < data.client_detail_pape.size(); i++) {
                                    if (data.client_detail_pape.get(i).isCheck == true) {
                                        clientCheck = true;
                                    } else {
                                        clientCheck = false;
                                        break;
                                    }
                                }
                                if (clientCheck) {
                                    tv_all2.setTextColor(getResources().getColor(R.color.apptheme));
                                } else {
                                    tv_all2.setTextColor(getResources().getColor(R.color.grayfont));
                                }
                            }else{
                                tv_all2.setTextColor(getResources().getColor(R.color.grayfont));
                            }
                            // Applies the same all-checked check to the other papers.
                            if (data.other_detail_pape != null) {
                                for (int i = 0; i < data.other_detail_pape.size(); i++) {
                                    if (data.other_detail_pape.get(i).isCheck == true) {
                                        otherCheck = true;
                                    } else {
                                        otherCheck = false;
                                        break;
                                    }
                                }
                                if (otherCheck) {
                                    tv_all3.setTextColor(getResources().getColor(R.color.apptheme));
                                } else {
                                    tv_all3.setTextColor(getResources().getColor(R.color.grayfont));
                                }
                            }else{
                                tv_all3.setTextColor(getResources().getColor(R.color.grayfont));
                            }
                        } else {
                            data.is_check = false;
                        }
                    }
                    break;

            }

        }
    }


    /**
     * Wires the submit button, the three grids' item toggles and the three select-all labels;
     * every handler works on the Data entry whose name equals warrantType.
     */
    private void initClick() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent before the configuration has loaded.
                if (warrantAllocationResult == null || warrantAllocationResult.data == null) {
                    return;
                }
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    // Only the entry flagged is_check is submitted, which is the first type at
                    // load or the last one picked in onSelect.
                    if(data.is_check == true) {
                        ownerTransferParamer.bargain_id = Integer.valueOf(bargain_id);
                        // Takes the transfer type id from the first step category, so that list
                        // must be non-empty.
                        ownerTransferParamer.transfer_type_id = data.stepCategory.get(0).transfer_type_id;
                        ownerTransferParamer.company_id = data.company_id;
                        ownerTransferParamer.type_name = data.name;
                        // Fresh lists on every submit keep names from an earlier attempt from
                        // piling up, since the parameter object is reused.
                        ownerTransferParamer.owner_checked_paper = new ArrayList<>();
                        ownerTransferParamer.client_checked_paper = new ArrayList<>();
                        ownerTransferParamer.other_checked_paper = new ArrayList<>();
                        // The agent id and name are null when no agent was picked, or after a new
                        // org reset them.
                        ownerTransferParamer.deal_id = agentId;
                        ownerTransferParamer.deal_name = name;
                        if(orgIds != null && orgIds.size() > 0){
                            ownerTransferParamer.org_id = orgIds.get(0);
                        }

                        // Copies the names of checked items only, in list order; for papers [X
                        // checked, Y unchecked, Z checked] it sends [X, Z].
                        if (data.owner_detail_pape != null) {
                            for (WarrantAllocationResult.Data.Owner_detail_pape detail_pape : data.owner_detail_pape) {
                                if(detail_pape.isCheck){
                                    ownerTransferParamer.owner_checked_paper.add(detail_pape.name);
                                }
                            }
                        }
                        if (data.client_detail_pape != null){
                            for (WarrantAllocationResult.Data.Client_detail_pape detail_pape : data.client_detail_pape) {
                                if(detail_pape.isCheck){
                                    ownerTransferParamer.client_checked_paper.add(detail_pape.name);
                                }
                            }
                        }
                        if (data.other_detail_pape != null){
                            for (WarrantAllocationResult.Data.Other_detail_pape detail_pape : data.other_detail_pape) {
                                if(detail_pape.isCheck){
                                    ownerTransferParamer.other_checked_paper.add(detail_pape.name);
                                }
                            }
                        }

                        // On 200 the screen shows the message, reports RESULT_OK to its caller and
                        // closes; any other code only shows the message and stays open.
                        barginRequest.postApplyTransfer(ownerTransferParamer, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                            @Override
                            public void onResponse(HttpResponse<BaseEntity> response) {
                                if (response.response.code() == 200) {
                                    AlertToast(response.result.message);
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    AlertToast(response.result.message);
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
                            }
                        });
                    }
                }
            }
        });
        // Toggles the tapped owner item of the current type and redraws the grid. It then rechecks
        // whether all items are checked: with three items where two are checked, tapping the third
        // makes the flag true and the label takes the theme color.
        nsl_yezhu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)) {
                        if (data.owner_detail_pape.get(position).isCheck == true) {
                            data.owner_detail_pape.get(position).isCheck = false;
                        } else {
                            data.owner_detail_pape.get(position).isCheck = true;
                        }
                        yeZhuOwnerTransferAdapter0.changeData(data.owner_detail_pape);
                        LogUtil.e("----11", data.owner_detail_pape.get(position).isCheck + "");
                        for (int i = 0; i < data.owner_detail_pape.size(); i++) {
                            if (data.owner_detail_pape.get(i).isCheck == true) {
                                ownerChec = true;
                            } else {
                                ownerChec = false;
                                break;
                            }
                        }
                        if (ownerChec) {
                            tv_all1.setTextColor(getResources().getColor(R.color.apptheme));
                        } else {
                            tv_all1.setTextColor(getResources().getColor(R.color.grayfont));
                        }
                    }
                }
            }
        });
        // Same toggle-and-recheck as the owner grid, applied to the client papers, tv_all2 and
        // clientCheck.
        nsl_kehu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)) {
                        if (data.client_detail_pape.get(position).isCheck == true) {
                            data.client_detail_pape.get(position).isCheck = false;
                        } else {
                            data.client_detail_pape.get(position).isCheck = true;
                        }
                        clentOwnerTransferAdapter1.changeData(data.client_detail_pape);
                        for (int i = 0; i < data.client_detail_pape.size(); i++) {
                            if (data.client_detail_pape.get(i).isCheck == true) {
                                clientCheck = true;
                            } else {
                                clientCheck = false;
                                break;
                            }
                        }
                        if (clientCheck) {
                            tv_all2.setTextColor(getResources().getColor(R.color.apptheme));
                        } else {
                            tv_all2.setTextColor(getResources().getColor(R.color.grayfont));
                        }
                    }
                }
            }
        });
        // Same toggle-and-recheck as the owner grid, applied to the other papers, tv_all3 and
        // otherCheck.
        nsl_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)) {
                        if (data.other_detail_pape.get(position).isCheck == true) {
                            data.other_detail_pape.get(position).isCheck = false;
                        } else {
                            data.other_detail_pape.get(position).isCheck = true;
                        }
                        otherOwnerTransferAdapter2.changeData(data.other_detail_pape);
                        for (int i = 0; i < data.other_detail_pape.size(); i++) {
                            if (data.other_detail_pape.get(i).isCheck == true) {
                                otherCheck = true;
                            } else {
                                otherCheck = false;
                                break;
                            }
                        }
                        if (otherCheck) {
                            tv_all3.setTextColor(getResources().getColor(R.color.apptheme));
                        } else {
                            tv_all3.setTextColor(getResources().getColor(R.color.grayfont));
                        }
                    }
                }
            }
        });
        // Select-all for owner papers: if every item was checked it unchecks all, otherwise it
        // checks all, then flips the flag and the label color. For example, with ownerChec false
        // and [checked, unchecked], both become checked and the label turns theme-colored.
        tv_all1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)&&data.owner_detail_pape!=null){
                        yeZhuOwnerTransferAdapter0.changeData(data.owner_detail_pape);
                        for (int i = 0; i < data.owner_detail_pape.size(); i++) {
                            if (ownerChec) {
                                data.owner_detail_pape.get(i).isCheck = false;
                            } else {
                                data.owner_detail_pape.get(i).isCheck = true;
                            }
                        }
                        // Redrawing after the loop is what shows the new checked states.
                        yeZhuOwnerTransferAdapter0.changeData(data.owner_detail_pape);
                        if (ownerChec) {
                            ownerChec = false;
                            tv_all1.setTextColor(getResources().getColor(R.color.grayfont));
                        } else {
                            ownerChec = true;
                            tv_all1.setTextColor(getResources().getColor(R.color.apptheme));
                        }
                    }
                }
            }
        });
        // Select-all for client papers, with the same rules as the owner label but driven by
        // clientCheck.
        tv_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (WarrantAllocationResult.Data data : warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)&&data.client_detail_pape!=null){
                        clentOwnerTransferAdapter1.changeData(data.client_detail_pape);
                        for (int i = 0; i < data.client_detail_pape.size(); i++) {
                            if (clientCheck) {
                                data.client_detail_pape.get(i).isCheck = false;
                            } else {
                                data.client_detail_pape.get(i).isCheck = true;
                            }
                        }
                        clentOwnerTransferAdapter1.changeData(data.client_detail_pape);
                        if (clientCheck) {
                            clientCheck = false;
                            tv_all2.setTextColor(getResources().getColor(R.color.grayfont));
                        } else {
                            clientCheck = true;
                            tv_all2.setTextColor(getResources().getColor(R.color.apptheme));
                        }
                    }
                }
            }
        });
        // Select-all for other papers, with the same rules as the owner label but driven by
        // otherCheck.
        tv_all3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               for (WarrantAllocationResult.Data data: warrantAllocationResult.data) {
                    if(warrantType.equals(data.name)&&data.other_detail_pape!=null){
                        otherOwnerTransferAdapter2.changeData(data.other_detail_pape);
                        for (int i = 0; i < data.other_detail_pape.size(); i++) {
                            if (otherCheck) {
                                data.other_detail_pape.get(i).isCheck = false;
                            } else {
                                data.other_detail_pape.get(i).isCheck = true;
                            }
                        }
                        otherOwnerTransferAdapter2.changeData(data.other_detail_pape);
                        if (otherCheck) {
                            otherCheck = false;
                            tv_all3.setTextColor(getResources().getColor(R.color.grayfont));
                        } else {
                            otherCheck = true;
                            tv_all3.setTextColor(getResources().getColor(R.color.apptheme));
                        }
                    }
                }

            }
        });
    }


    /**
     * Adapter for the owner-paper grid. A null list becomes an empty one, so getCount returns 0
     * instead of failing, and changeData swaps the list reference and asks the grid to redraw.
     */
    public class OwnerTransferAdapter0 extends BaseAdapter{
        List<WarrantAllocationResult.Data.Owner_detail_pape> list  = null;
        public OwnerTransferAdapter0(List<WarrantAllocationResult.Data.Owner_detail_pape>  list) {
            if (list == null){
                this.list = new ArrayList<WarrantAllocationResult.Data.Owner_detail_pape>();
            }else{
                this.list = list;
            }

        }
        public void changeData(List<WarrantAllocationResult.Data.Owner_detail_pape> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated without a parent, so the row is not attached here; the grid attaches
                // the returned view.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ownertransfer, null);
                // xUtils fills the holder's annotated fields from the new row once, and later
                // calls read them back from the tag.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
             viewHolder.tv_type.setText(list.get(position).name);
            if(list.get(position).isCheck){
                viewHolder.tv_check.setImageDrawable(getResources().getDrawable(R.mipmap.icon_property_check));
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.apptheme));
            }else {
                viewHolder.tv_check.setImageDrawable(getResources().getDrawable(R.drawable.rect_gary_border2));
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.grayfont));
            }

            return convertView;
        }
        /**
         * Per-row view references, found once per inflated row and reused while the row is
         * recycled.
         */
        class ViewHolder {
            @ViewInject(R.id.tv_check)
            private ImageView tv_check;
            @ViewInject(R.id.tv_type)
            private TextView tv_type;
            @ViewInject(R.id.ll_type)
            private LinearLayout ll_type;
        }
    }

    /**
     * Adapter for the client-paper grid, with the same null handling, change notification and row
     * binding as the owner adapter.
     */
    public class OwnerTransferAdapter1 extends BaseAdapter {
        List<WarrantAllocationResult.Data.Client_detail_pape> list  = null;
        public OwnerTransferAdapter1(List<WarrantAllocationResult.Data.Client_detail_pape> list) {

            if (list == null){
                this.list = new ArrayList<WarrantAllocationResult.Data.Client_detail_pape>();
            }else{
                this.list = list;
            }

        }
        public void changeData(List<WarrantAllocationResult.Data.Client_detail_pape> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ownertransfer, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_type.setText(list.get(position).name);
            if(list.get(position).isCheck){
                viewHolder.tv_check.setImageDrawable(getResources().getDrawable(R.mipmap.icon_property_check));
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.apptheme));
            }else {
                viewHolder.tv_check.setImageDrawable(getResources().getDrawable(R.drawable.rect_gary_border2));
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.grayfont));
            }

            return convertView;
        }
        class ViewHolder {
            @ViewInject(R.id.tv_check)
            private ImageView tv_check;
            @ViewInject(R.id.tv_type)
            private TextView tv_type;
            @ViewInject(R.id.ll_type)
            private LinearLayout ll_type;
        }
    }

    /**
     * Adapter for the other-paper grid; it matches the other two except that the check mark is set
     * as the view background rather than as the image drawable.
     */
    public class OwnerTransferAdapter2 extends BaseAdapter{
        List<WarrantAllocationResult.Data.Other_detail_pape> list  = null;
        public OwnerTransferAdapter2(List<WarrantAllocationResult.Data.Other_detail_pape> list) {
            if (list == null){
                this.list = new ArrayList<WarrantAllocationResult.Data.Other_detail_pape>();
            }else{
                this.list = list;
            }

        }
        public void changeData(List<WarrantAllocationResult.Data.Other_detail_pape> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ownertransfer, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_type.setText(list.get(position).name);
            if(list.get(position).isCheck){
                // Sets the check icon as the background on every bind, so a recycled row always
                // matches its item's state.
                viewHolder.tv_check.setBackgroundResource(R.mipmap.icon_property_check);
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.apptheme));
            }else {
                viewHolder.tv_check.setBackgroundResource(R.drawable.rect_gary_border2);
                viewHolder.tv_type.setTextColor(getResources().getColor(R.color.grayfont));
            }

            return convertView;
        }
        class ViewHolder {
            @ViewInject(R.id.tv_check)
            private ImageView tv_check;
            @ViewInject(R.id.tv_type)
            private TextView tv_type;
            @ViewInject(R.id.ll_type)
            private LinearLayout ll_type;
        }
    }

}
