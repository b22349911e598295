/*
 * Shows a form of template parameters and either creates a new record from a chosen template or
 * edits an existing one, depending on whether the "index" extra is present. init reads the intent
 * extras and sets up the submit parameters, and getSetting loads the template list. Picking a
 * template builds PjglEditListAdapter over that template's Param list; getMobanCs, getSource,
 * getCAgent and the activity results then write values straight into those Param objects or into
 * addDzpjParam. Amount rows debounce for 3000 ms on the main-thread handler and then call getRmb2,
 * which writes the converted text into a paired row. The submit button validates required rows and
 * sends addDzpjParam through modDzpj, addDzpj or addNewDzpj.
 */
package com.melmerio.agent.activity.weituo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.pjgl.entity.AddDzpjParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityPjglScdzpjBinding;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.EntrustMoney;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.OnlyParam;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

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
 * Screen state lives in the fields below. The adapter's listeners, the dialogs and the network
 * callbacks read and write these fields directly, so a value set in one callback is what the next
 * one sees.
 */
public class WtScdzwtActivity extends BaseActivity {

	public TextView title;
	public ImageView back;
	private ActivityPjglScdzpjBinding binding;
	/**
	 * Template picked in the template dialog. addDzpj copies its params list, so the dialog must
	 * have set it before the create button is used in non-esign create mode.
	 */
	private ContractSetting1.Setting contractSetting1s;
	/**
	 * Template list from the last getContractSetting2 response. A name chosen in the template
	 * dialog is matched against it.
	 */
	private List<ContractSetting1.Setting> setting;
	/**
	 * Template names in the same order as setting. This list feeds the template dialog.
	 */
	private List<BaseObject> selects;
	private SettingNetRequest settingNetRequest;
	private PjglEditListAdapter pjglEditListAdapter;
	/**
	 * A non-empty value selects create mode. Empty or absent selects edit mode.
	 */
	private String index;
	/**
	 * Record id sent with getMobanCs, modDzwt and addDzwt.
	 */
	private String id;
	/**
	 * Option strings for the row option dialog. They are cleared and refilled on each tap of a
	 * select row.
	 */
	private List<String> selectCq;
	/**
	 * Row last tapped. Dialog selections, the case-3 date and the agent result (request 8) arrive
	 * later and are written to whatever row this names at that moment.
	 */
	private int selectPosition;
	private OnlyRequest onlyRequest;
	private AddDzpjParam addDzpjParam;
	/**
	 * Org sent when loading templates and on create. It starts as data.org_id and is replaced by
	 * the department picker result (request 6).
	 */
	private String store_org_id;
	private CommissionRequest commissionRequest;
	private TrackRequest trackRequest;
	private EntrustMoney data;
	private UserInfo userInfo;
	private ContractSetting1 contractSetting1;
	/**
	 * Passed only to getLog.
	 */
	private String sid;
	/**
	 * Lease start and end dates as "yyyy-MM-dd" strings, kept so the picker can compare them.
	 * Clearing the matching row sets them back to null.
	 */
	private String starttime;
	private String endtime;
	/**
	 * Org id list from data.store_org, handed to the department picker.
	 */
	private List<String> orgids;
	private ValuePairSelectorDialog mSelectorDialog;
	private OptionsDialog mOptionsDialog;
	/**
	 * Created while the activity is constructed on the main thread, so delayRun and its network
	 * call start there.
	 */
	private Handler handler = new Handler();
	/**
	 * Pending amount conversion: the text to convert, the target kind ("ZFKXX", …, or "BIG" with
	 * bigkey), and the Param that was last edited. A null selType means nothing is pending.
	 */
	private String selString;
	private String selType;
	private Param selParam;
	private String bigkey = "";
	/**
	 * Last converted text returned by getRmb; getRmb2 copies it into the target row.
	 */
	private String rmb;

	/**
	 * Debounce body, posted 3000 ms after the last keystroke in an amount row.
	 */
	private Runnable delayRun = new Runnable() {

		@Override
		public void run() {
			//发送请求

			getRmb2(selType, selString);
			// Marks nothing as pending, so flushRmb2 will not send the same conversion a second
			// time.
			selType = null;
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPjglScdzpjBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		bindingData();
	}

	@Override
	public void init() {
		super.init();
		data = (EntrustMoney) getIntent().getSerializableExtra("data");
		userInfo=PreferenceUtils.readObjectConfig("user_info",mContext,UserInfo.class);
		trackRequest=new TrackRequest(mContext);
		title=(TextView)findViewById(R.id.title);
		back=(ImageView)findViewById(R.id.back);
		index=getIntent().getStringExtra("index");
		onlyRequest=new OnlyRequest(mContext);
		binding.txtmb.setText("委托模板");
		id=getIntent().getStringExtra("id");
		sid=getIntent().getStringExtra("sid");
		addDzpjParam=new AddDzpjParam();
		// Edit mode: type "edit" and is_new "0". initData builds the rows from data.params at
		// once, with no template pick.
		if(TextUtils.isEmpty(index)){
			title.setText("修改电子委托");
			addDzpjParam.type="edit";
			addDzpjParam.is_new="0";
			binding.add.setText("修改");
			binding.bumenline.setVisibility(View.VISIBLE);
			initData();
		}else{
			title.setText("生成电子委托");
			addDzpjParam.type="store";
			binding.add.setText("生成");
			// In create mode with no "data" extra, is_new and store_org_id stay null, and the
			// department row keeps its layout default.
			if(data!=null){
			    // is_open_esign switches to the esign flow. is_new "1" later routes the button to
			    // addNewDzpj, shows the owner section, and getSource fills the owner fields.
			    if(data.is_open_esign){
                    binding.lineyz.setVisibility(View.VISIBLE);
                    addDzpjParam.is_new="1";
                    addDzpjParam.source_id=""+data.source.id;
                    addDzpjParam.source_uuid=data.source.uuid;
                    binding.housenum.setText(data.source.uuid);
                    getSource(addDzpjParam.source_id);

                }else{
                    addDzpjParam.is_new="0";
                    binding.lineyz.setVisibility(View.GONE);
                }
				// Both branches take store_org_id from data.org_id. can_view_store_org only
				// changes whether the department row and its label are shown.
				orgids=data.store_org;
				if(!data.can_view_store_org){
					binding.bumenline.setVisibility(View.GONE);
					store_org_id=data.org_id;
				}else{
					binding.bumenline.setVisibility(View.VISIBLE);
					binding.bumen.setText(data.only_org_name);
					store_org_id=data.org_id;
				}
			}
		}
		selects=new ArrayList<>();
		selectCq=new ArrayList<>();
		settingNetRequest=new SettingNetRequest(mContext);
		mOptionsDialog = new OptionsDialog(mContext);
		mSelectorDialog=new ValuePairSelectorDialog(mContext);
		commissionRequest=new CommissionRequest(mContext);
		getSetting();
	}

	/**
	 * Fetches the house and fills the owner name and masked phone into both the views and
	 * addDzpjParam. encode_owner_phone receives owner_mobile while the view shows hidden_mobile.
	 * On a non-200 response or a failure nothing changes, and addNewDzpj then makes the user type
	 * both values.
	 */
	private void getSource(String sourceid) {
		trackRequest.getHouse(sourceid, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> httpResponse) throws IOException {
                if(httpResponse.response.code()==200){
                    binding.yzxm.setText(httpResponse.result.data.owner_name);
                    binding.yzdh.setText(httpResponse.result.data.hidden_mobile);
                    addDzpjParam.owner_name=httpResponse.result.data.owner_name;
                    addDzpjParam.encode_owner_phone=httpResponse.result.data.owner_mobile;
                    addDzpjParam.hidden_owner_phone=httpResponse.result.data.hidden_mobile;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
	}

	/**
	 * Fills the rows of a freshly chosen template from the server values for id. Rows are matched
	 * by key, not position: a key missing from the template is skipped, and a key that appears
	 * twice gets the same value in both rows.
	 */
	private void getMobanCs(){
		onlyRequest.getMobanCs(id, OnlyParam.class, new OkHttpCallback<OnlyParam>() {
			@Override
			public void onResponse(HttpResponse<OnlyParam> httpResponse) throws IOException {
				if(httpResponse.response.code()==200){
					for(Param p:pjglEditListAdapter.getDataSource()){
						if("YZDH".equals(p.key)){
							p.real_val=httpResponse.result.mobile;
							p.val=httpResponse.result.hidden_mobile;
						}
						if("FWZL".equals(p.key)){
							p.val=httpResponse.result.address;
							if(!TextUtils.isEmpty(httpResponse.result.address)){
								// Logged only when an address actually came back.
								getLog(sid,"address");
							}
						}
						if("FWJZMJ".equals(p.key)){
							p.val=httpResponse.result.arch_square;
						}
						if("YZXM".equals(p.key)){
							p.val=httpResponse.result.only_name;
						}
						if("WTBH".equals(p.key)){
							p.val=httpResponse.result.only_number;
						}
						if("FWSZLC".equals(p.key)){
							p.val=httpResponse.result.floor_name;
							if(!TextUtils.isEmpty(httpResponse.result.floor_name)){
								getLog(sid,"floor");
							}
						}
						if("HX".equals(p.key)){
							p.val=httpResponse.result.house_type;
						}
						// Unlike the other select keys, CX always gets a new empty list, so an
						// empty direction clears any earlier choice.
						if("CX".equals(p.key)){
							p.selected=new ArrayList<>();
							if(!TextUtils.isEmpty(httpResponse.result.direction)){
								p.selected.add(httpResponse.result.direction);
							}
						}
						if("SYMJ".equals(p.key)){
							p.val=httpResponse.result.arch_square;
						}
						if("ZXQK".equals(p.key)){
                            // Select rows keep their previous selection when the server value is
                            // empty. They are only replaced, with a one-element list, when a value
                            // exists.
                            if(!TextUtils.isEmpty(httpResponse.result.decoration_level)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.decoration_level);}
						}
						if("CQXZ".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.ownership_type)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.ownership_type);}
						}
						if("CQNX".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.ownership_year)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.ownership_year);}
						}
						if("WYLX".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.community_type)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.community_type);}
						}
						if("JZLX".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.arch_type)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.arch_type);}
						}
						if("YWDT".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.elevator)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.elevator);}
						}
						if("JZJG".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.arch_structure)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.arch_structure);}
						}
						if("NQQK".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.heating_supply)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.heating_supply);}
						}
						if("RQQK".equals(p.key)){
                            if(!TextUtils.isEmpty(httpResponse.result.gas_supply)){
							p.selected=new ArrayList<>();
							p.selected.add(httpResponse.result.gas_supply);}
						}
						if("JZND".equals(p.key)){
							p.val=httpResponse.result.delivery_at;
						}
						if("FWPT".equals(p.key)){
						    if(httpResponse.result.supporting!=null && httpResponse.result.supporting.size()>0){
                                p.selected=new ArrayList<>();
                                p.selected.addAll(httpResponse.result.supporting);
                            }

						}
						if("STR".equals(p.key)){
							p.val=httpResponse.result.agent_name;
							// The list is cleared first, so the STR node becomes the only entry
							// and any nodes from earlier agent picks are dropped.
							if(addDzpjParam.finalNode==null){
								addDzpjParam.finalNode=new ArrayList<>();
							}
							addDzpjParam.finalNode.clear();
							Node node=new Node();
							node.agentId=httpResponse.result.agent_id;
							node.agentName=httpResponse.result.agent_name;
							node.orgName=httpResponse.result.org_name;
							node.orgId=httpResponse.result.org_id;
							node.key=p.key;
							addDzpjParam.finalNode.add(node);

						}
						if("BABH".equals(p.key)){
							p.val=httpResponse.result.filing_no;
						}
						if("BZJ".equals(p.key)){
							p.val=httpResponse.result.only_money;
						}
						// Runs inside the loop, so the list redraws once per row rather than once
						// at the end.
						pjglEditListAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}


	/**
	 * Sends sid and a type tag ("address" or "floor"). Neither callback changes anything on this
	 * screen.
	 */
	private void getLog(String sid, String type) {
		onlyRequest.getLog1(sid, type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
				httpResponse.response.code();
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});

	}

	/**
	 * Called only in edit mode. With no data the list gets no adapter and addDzpjParam keeps only
	 * its init values.
	 */
	private void initData() {
		if(data==null){
			return;
		}
		binding.line.setVisibility(View.VISIBLE);
		binding.bumen.setText(data.store_org_name);
		addDzpjParam.store_org_id=data.store_org_id;
		addDzpjParam.contract_setting_id=data.contract_setting_id;
		// finalNode is copied only when the record has nodes. Otherwise it stays null until an
		// agent is picked.
		if(data.finalNode!=null&&data.finalNode.size()>0){
			addDzpjParam.finalNode=new ArrayList<>();
			addDzpjParam.finalNode.addAll(data.finalNode);
		}
		// The adapter wraps data.params itself, so row edits change the same Param objects that
		// modDzpj later sends.
		pjglEditListAdapter=new PjglEditListAdapter(this,data.params);
		binding.listview.setAdapter(pjglEditListAdapter);
	}

	/**
	 * One row per Param, with the widget chosen by Param.type. "text" uses a single-line EditText,
	 * "long" a multi-line EditText, and "select", "time" and anything else a tappable TextView.
	 * Row edits are written back into the Param objects of the list the adapter was given.
	 */
	class PjglEditListAdapter extends BaseListAdapter<Param> {

		private boolean isSure=true;
		private Drawable checkedDrawable;
		ViewHolder viewHolder;

		public PjglEditListAdapter(Context mContext, List<Param> mDatas) {
			super(mContext, mDatas);
		}

		@Override
		public Param getItem(int position) {
			return (Param) super.getItem(position);
		}

		public void setSure(boolean isSure) {
			this.isSure = isSure;
		}

		@Override
		public void updateUI(int position) {

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored. Each TextWatcher
			// is therefore bound to a new EditText, and no watcher from an earlier position stays
			// attached to a recycled view.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_scdzpj,null);
			viewHolder=new ViewHolder();
			x.view().inject(viewHolder,convertView);
			convertView.setTag(viewHolder);
			viewHolder.line.setVisibility(View.VISIBLE);
			viewHolder.type.setText(mDatas.get(position).value);
			viewHolder.unit.setVisibility(View.GONE);
			// FWMJ shows a square-metre unit, and CJXX and YZJXX show a currency unit. Other text
			// rows hide the unit.
			if("text".equals(mDatas.get(position).type)){
				viewHolder.value.setVisibility(View.VISIBLE);
				viewHolder.value1.setVisibility(View.GONE);
				if("FWMJ".equals(mDatas.get(position).key)){
					viewHolder.unit.setVisibility(View.VISIBLE);
					viewHolder.unit.setText("m²");
				}else if ("CJXX".equals(mDatas.get(position).key)||"YZJXX".equals(mDatas.get(position).key)){
					viewHolder.unit.setVisibility(View.VISIBLE);
					viewHolder.unit.setText("元");
				}
				// The text is set here, before the watchers are added further down, so filling a
				// row does not fire afterTextChanged or start a conversion.
				viewHolder.value.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
			}else if("long".equals(mDatas.get(position).type)){
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.valuemutiable.setVisibility(View.VISIBLE);
				viewHolder.value1.setVisibility(View.GONE);
				viewHolder.valuemutiable.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
			}else if("select".equals(mDatas.get(position).type)){
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				// Choices are joined with a trailing space each: ["A","B"] is shown as "A B ". A
				// select row is expected to have a non-null selected list here.
				String selected="";
				for(String s:mDatas.get(position).selected){
					selected=selected+s+" ";
				}
				viewHolder.value1.setText(selected);
				viewHolder.qingkong.setVisibility(View.GONE);
			}else if("time".equals(mDatas.get(position).type)){
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				viewHolder.value1.setText(mDatas.get(position).val);
				// The clear icon appears only on time rows that hold a value.
				if(!TextUtils.isEmpty(mDatas.get(position).val)){
					viewHolder.qingkong.setVisibility(View.VISIBLE);
				}else{
					viewHolder.qingkong.setVisibility(View.GONE);
				}
			}else{
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				viewHolder.value1.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
			}
			// require==1 shows the required marker. modDzpj and addDzpj check the same flag before
			// sending.
			if(mDatas.get(position).require==1){
				viewHolder.xing.setVisibility(View.VISIBLE);
			}else{
				viewHolder.xing.setVisibility(View.GONE);
			}
			viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectPosition=position;
					List<Param> dddd=PjglEditListAdapter.this.getDataSource();
					// The lease start and end rows are cleared by key (first match) rather than by
					// position. Clearing either also resets starttime or endtime.
					if("ZLQZR".equals(mDatas.get(position).key)){
						starttime=null;
						for(Param param:dddd){
							if("ZLQZR".equals(param.key)){
								param.val="";
								break;
							}
						}
						PjglEditListAdapter.this.notifyDataSetChanged();
						return;
					}else if("ZLJZR".equals(mDatas.get(position).key)){
						endtime=null;
						for(Param param:dddd){
							if("ZLJZR".equals(param.key)){
								param.val="";
								break;
							}
						}
						PjglEditListAdapter.this.notifyDataSetChanged();
						return;
					}
					// Rows other than the two lease dates are cleared by the tapped position.
					dddd.get(selectPosition).val="";
					PjglEditListAdapter.this.notifyDataSetChanged();
				}
			});
			viewHolder.value1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectPosition=position;
					// Picker mode 1 is the lease start, 2 the lease end, and 3 any other date row,
					// which is written back by selectPosition.
					if("time".equals(mDatas.get(position).type)){
						if("ZLQZR".equals(mDatas.get(position).key)){
							showTimePicker(viewHolder.value1,1);
						}else if("ZLJZR".equals(mDatas.get(position).key)){
							showTimePicker(viewHolder.value1,2);
						}else{
							showTimePicker(viewHolder.value1,3);
						}
					}else if("select".equals(mDatas.get(position).type)){
						// Options come from splitting select on commas, so "A,B,C" gives three
						// options. select_type "1" opens the dialog in choice mode 2, and any
						// other value in mode 1.
						String[] spl=null;
						if("FCYT".equals(mDatas.get(position).key)){
							spl= mDatas.get(position).select.split(",");
							selectCq.clear();
							for(String str:spl){
								BaseObject baseObject=new BaseObject();
								baseObject.name=str;
								selectCq.add(str);
							}
							mOptionsDialog.setTitle("类型");
							if("1".equals(mDatas.get(position).select_type)){
								mOptionsDialog.setChoiceMode(2);
							}else{
								mOptionsDialog.setChoiceMode(1);
							}
							// The chosen values return through the mOptionsDialog listener into
							// setOptionsValues, which writes them to the row at selectPosition.
							mOptionsDialog.setOptionData(selectCq,v);
						}else{
							spl= mDatas.get(position).select.split(",");
							selectCq.clear();
							for(String str:spl){
								BaseObject baseObject=new BaseObject();
								baseObject.name=str;
								selectCq.add(str);
							}
							mOptionsDialog.setTitle("类型");
							if("1".equals(mDatas.get(position).select_type)){
								mOptionsDialog.setChoiceMode(2);
							}else{
								mOptionsDialog.setChoiceMode(1);
							}
							mOptionsDialog.setOptionData(selectCq,v);
						}

					}else if("org".equals(mDatas.get(position).type)){
						// Opens the agent picker. Its result (request 8) is handled in
						// onActivityResult.
						startActivityForResult(new Intent(mContext,SelectHouseOrgActivity.class).putExtra("from","选择经纪人"),8);
					}
				}
			});


			viewHolder.value.addTextChangedListener(new TextWatcher() {


				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Blank or whitespace-only text is stored as an empty val and starts no
					// conversion.
					if(s!=null && "".equals(s.toString().trim())){
						mDatas.get(position).val="";
					}
					// Non-blank text is stored untrimmed. A row whose key is one of the five
					// amount keys, or whose big_key is set, then schedules a conversion.
					if(s!=null && !"".equals(s.toString().trim())){
						Param object=mDatas.get(position);
						object.val=s.toString();
						// Any conversion still pending for a different row is sent now, before
						// this row's state replaces selType and selString.
						flushRmb2(object);
						if("ZFKXX".equals(object.key)){
							// Every amount field shares delayRun and the selType, selString and
							// bigkey fields. Typing in a second amount field within 3000 ms
							// first sends the first field's pending conversion (flushRmb2).
							if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            // Typing "1", "12", "120" with under 3000 ms between keys removes the
                            // earlier post at each keystroke. Only one request, for "120", goes
                            // out 3000 ms after the last key.
                            selString=object.val;
							selType="ZFKXX";
							LogUtil.i("devtag","seldddd");
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
						}else if("YZJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="YZJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);

                        }else if("ZJHJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="ZJHJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if("YJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="YJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if("SKJEXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="SKJEXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if(!TextUtils.isEmpty(object.big_key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="BIG";
                            bigkey=object.big_key;
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }
					}

				}
			});
			// Multi-line rows use the same blank rule, key table and 3000 ms debounce as the
			// single-line field above.
			viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if(s!=null && "".equals(s.toString().trim())){
						mDatas.get(position).val="";
					}
					if(s!=null && !"".equals(s.toString().trim())){
						Param object=mDatas.get(position);
						object.val=s.toString();
						flushRmb2(object);
						if("ZFKXX".equals(object.key)){
							if(delayRun!=null){
                            //每次editText有变化的时候，则移除上次发出的延迟线程
                            handler.removeCallbacks(delayRun);
                        }
                        selString=object.val;
						selType="ZFKXX";
							LogUtil.i("devtag","seldddd");
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
						}else if("YZJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="YZJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);

                        }else if("ZJHJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="ZJHJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if("YJXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="YJXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if("SKJEXX".equals(object.key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="SKJEXX";
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if(!TextUtils.isEmpty(object.big_key)){
                            if(delayRun!=null){
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString=object.val;
                            selType="BIG";
                            bigkey=object.big_key;
                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }
					}
				}
			});

			return convertView;
		}

		/**
		 * Fields are filled by x.view().inject from the row layout ids named in the annotations.
		 */
		class ViewHolder {
			@ViewInject(R.id.type)
			TextView type;
			@ViewInject(R.id.value)
			EditText value;
			@ViewInject(R.id.value1)
			TextView value1;
			@ViewInject(R.id.unit)
			TextView unit;
			@ViewInject(R.id.qingkong)
			ImageView qingkong;
			@ViewInject(R.id.line)
			LinearLayout line;
			@ViewInject(R.id.xing)
			TextView xing;
			@ViewInject(R.id.valuemutiable)
			EditText valuemutiable;
		}

	}

	/**
	 * Loads the template list for store_org_id and is_new and fills selects for the template
	 * dialog. In edit mode it also shows the name of the template whose id matches
	 * data.contract_setting_id. The progress dialog is hidden on both success and failure.
	 */
	private void getSetting() {
		showProgressDialog();
		settingNetRequest.getContractSetting2(store_org_id,addDzpjParam.is_new,ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
			@Override
			public void onResponse(HttpResponse<ContractSetting1> httpResponse) throws IOException {
				hideProgressDialog();
				if(httpResponse.response.code()==200){
					setting=httpResponse.result.data;
					contractSetting1=httpResponse.result;
					// A null data list leaves selects as it was.
					if(setting!=null){
						selects.clear();
						for(ContractSetting1.Setting s:httpResponse.result.data){
							BaseObject baseObject=new BaseObject();
							baseObject.name=s.name;
							selects.add(baseObject);
						}
						if(data!=null){
							if(TextUtils.isEmpty(index)){
								for(ContractSetting1.Setting s:httpResponse.result.data){
									// There is no break, so if several templates share that id the
									// last one's name is shown.
									if(s.id.equals(data.contract_setting_id)){
										binding.moban.setText(s.name);
									}
								}
							}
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


	/**
	 * Same request as getSetting, sent after a department change. Instead of showing a name it
	 * clears the template text and contract_setting_id and hides the list, so a template must be
	 * picked again for the new org.
	 */
	private void getSetting1(){
		showProgressDialog();
		settingNetRequest.getContractSetting2(store_org_id,addDzpjParam.is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
			@Override
			public void onResponse(HttpResponse<ContractSetting1> httpResponse) throws IOException {
				hideProgressDialog();
				if(httpResponse.response.code()==200){
					setting=httpResponse.result.data;
					contractSetting1=httpResponse.result;
					if(setting!=null){
						selects.clear();
						for(ContractSetting1.Setting s:httpResponse.result.data){
							BaseObject baseObject=new BaseObject();
							baseObject.name=s.name;
							selects.add(baseObject);
						}
						binding.moban.setText(null);
						addDzpjParam.contract_setting_id=null;
						binding.line.setVisibility(View.GONE);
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
	 * Request 6 is the department picker and is handled only with result code 1. Request 8 is the
	 * agent picker and needs only non-null data. Request 66 is the return from TcActivity3: for
	 * any result it sets result 1 and closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//选中部门
		if(requestCode==6){
			if(resultCode==1){
				if(data!=null){
					String org_id=data.getStringExtra("org_id");
					store_org_id=org_id;
					String org_name=data.getStringExtra("org_name");
					binding.bumen.setText(org_name);
					getSetting1();
				}
			}
		}else if(requestCode==8){
			// Writes the agent name into the row at selectPosition and records a Node keyed by
			// that row's key. orgName takes the "orgname" extra and orgId the first entry of the
			// "org_id" list, if any.
			if(data!=null){
				String agent_name=data.getStringExtra("name");
				String agent_id=data.getStringExtra("agent_id");
				String org_id=data.getStringExtra("orgname");
				List<String> orgids=data.getStringArrayListExtra("org_id");
				Param object=pjglEditListAdapter.getItem(selectPosition);
				object.val=agent_name;
				pjglEditListAdapter.notifyDataSetChanged();
				if(addDzpjParam.finalNode==null){
					addDzpjParam.finalNode=new ArrayList<>();
				}
				boolean ccc=false;
				// The first node with the same key is updated in place, so picking again for the
				// same row changes its node rather than adding another.
				if(addDzpjParam.finalNode.size()>0){
					for(Node node:addDzpjParam.finalNode){
						if(node.key.equals(object.key)){
							if(orgids!=null&&orgids.size()>0){
								node.orgId=orgids.get(0);
							}

							node.agentId=agent_id;
							node.agentName=agent_name;
							node.orgName=org_id;
							ccc=true;
							break;
						}
					}
					if(!ccc){
						Node node=new Node();
						node.agentId=agent_id;
						node.agentName=agent_name;
						node.orgName=org_id;
						if(orgids!=null&&orgids.size()>0){
							node.orgId=orgids.get(0);
						}
						node.key=object.key;
						addDzpjParam.finalNode.add(node);
					}
				}else{
					Node node=new Node();
					node.agentId=agent_id;
					node.agentName=agent_name;
					node.orgName=org_id;
					if(orgids!=null&&orgids.size()>0){
						node.orgId=orgids.get(0);
					}
					node.key=object.key;
					addDzpjParam.finalNode.add(node);
				}
				// The JBR row also pulls that agent's details into the JBR* rows.
				if("JBR".equals(object.key)){
					getCAgent(agent_id);
				}
			}
		}else if(requestCode==66){
			setResult(1);
			finish();
		}

	}

	/**
	 * Fetches the agent by id and fills the JBR* rows by key, with one redraw after the loop.
	 * Nothing changes on a non-200 response or a failure.
	 */
	private void getCAgent(String id) {
		trackRequest.getCAgent(id,JbrEntity.class, new OkHttpCallback<JbrEntity>() {
			@Override
			public void onResponse(HttpResponse<JbrEntity> httpResponse) throws IOException {
				if (httpResponse.response.code() == 200) {
					for(Param p:pjglEditListAdapter.getDataSource()){
						if("JBRDH".equals(p.key)){
							p.val = httpResponse.result.data.mobile;
						}
						if("JBRSFZH".equals(p.key)){
							p.val=httpResponse.result.data.id_card;
						}
						if("JBRSSZ".equals(p.key)){
							p.val=httpResponse.result.data.group_name;
						}
						if("JBRSSQ".equals(p.key)){
							p.val=httpResponse.result.data.area_name;
						}
						if("JBRSSD".equals(p.key)){
							p.val=httpResponse.result.data.store_name;
						}
						if("JBRCYZH".equals(p.key)){
							p.val=httpResponse.result.data.info_card_number;
						}
					}
					pjglEditListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});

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
		// Reads data.source.id. init only fills this label in esign create mode, where data.source
		// is used.
		binding.housenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WtScdzwtActivity.this, HouseDetailActivity2.class);
                intent.putExtra("id",data.source.id);
                startActivity(intent);
            }
        });
		binding.bumenline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The department can be changed only in create mode; the picker returns under
				// request 6.
				if(!TextUtils.isEmpty(index)){
					startActivityForResult(new Intent(WtScdzwtActivity.this,
							DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", (ArrayList<String>) orgids).putExtra("index","1"), 6);
				}else{
					AlertToast("修改不能选择部门");
				}

			}
		});
		binding.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routing: edit mode goes to modDzpj. Create mode goes to addNewDzpj when is_new
				// is "1", and to addDzpj otherwise, including when is_new is null because there
				// was no data.
				if(TextUtils.isEmpty(index)){
					modDzpj();
				}else{
				    if("1".equals(addDzpjParam.is_new)){
				        addNewDzpj();
                    }else{
                        addDzpj();
                    }

				}
			}
		});
		// Results of the row option dialog. Views that are not TextViews are ignored.
		mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
			@Override
			public void onSelect(List<String> optValues, View view,int optionIndex) {
				if (view instanceof TextView) {
					setOptionsValues(view, optValues);
				}

			}
		});
		// One listener serves two sources: template picks (view moban) and value picks from rows
		// (view value1).
		mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
			@Override
			public void onSelect(List<BaseObject> optValues, View view,int optionIndex) {
				if (view.getId() == R.id.moban) {
					if (view instanceof TextView) {
						((TextView) view).setText(optValues.get(0).name);
					}
					// Only the first chosen value is used. Templates are matched by name, so if
					// two share a name the earlier one in setting wins.
					String str=optValues.get(0).name;
					for(final ContractSetting1.Setting p:setting){
						if(str.equals(p.name)){
							contractSetting1s=p;
							addDzpjParam.contract_setting_id=contractSetting1s.id;
							// In the esign flow only the template id is recorded. The method
							// returns before any rows are built, and addNewDzpj sends no row
							// values.
							if("1".equals(addDzpjParam.is_new)){
							    return;
                            }
							binding.line.setVisibility(View.VISIBLE);
							// Create mode prefills these keys from data and, when the settings
							// response carried company_info, the company keys below.
							if(!TextUtils.isEmpty(index)){
								for(Param param:contractSetting1s.params){
									if("WTBH".equals(param.key)){
										param.val=data.uuid;
									}
									if("WTR".equals(param.key)){
										param.val=data.only_name;
									}
									if("WTLX".equals(param.key)){
										param.val=data.only_type;
									}
									if("WTKSSJ".equals(param.key)){
										param.val=data.sign_date;
									}
									if("WTDQSJ".equals(param.key)){
										param.val=data.expire_date;
									}
								}
								if(contractSetting1!=null && contractSetting1.company_info!=null){
									for(Param param:contractSetting1s.params){
										if("RZGS".equals(param.key)){
											param.val=contractSetting1.company_info.name;
										}
										if("ZZJGDM".equals(param.key)){
											param.val=contractSetting1.company_info.code;
										}
										if("FRXM".equals(param.key)){
											param.val=contractSetting1.company_info.corporate_account;
										}
										if("BAZMBH".equals(param.key)){
											param.val=contractSetting1.company_info.cert_number;
										}
										if("KHYH".equals(param.key)){
											param.val=contractSetting1.company_info.bank_name;
										}
										if("DGZH".equals(param.key)){
											param.val=contractSetting1.company_info.public_account;
										}
									}
								}
							}


							// The adapter wraps p.params itself, so edits stay in that template's
							// Param objects, and picking the same template again shows the earlier
							// values.
							pjglEditListAdapter=new PjglEditListAdapter(WtScdzwtActivity.this,p.params);
							binding.listview.setAdapter(pjglEditListAdapter);
							// getMobanCs iterates the adapter's rows, so it runs only after the
							// adapter is set.
							if(!TextUtils.isEmpty(index)){
								getMobanCs();
							}
							break;
						}
					}
				} else if (view.getId() == R.id.value1) {
					if (view instanceof TextView) {
						LogUtil.i("devtag","result="+optValues.size());
						String selectString="";
						for(BaseObject object:optValues){
							selectString=selectString+object.name+" ";
						}
						((TextView) view).setText(selectString);
					}
					// Stores the chosen names in the row at selectPosition. The list is not
					// redrawn here; the view text was already set above.
					Param object=pjglEditListAdapter.getItem(selectPosition);
					object.selected=new ArrayList<>();
					for(BaseObject value:optValues){
						object.selected.add(value.name);
					}

				}
			}
		});
		// The template can be chosen only in create mode.
		binding.moban.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(index)){
					showSelectorDialog("票据模板", selects, v);
				}else{
					AlertToast("编辑不能修改");
				}

			}
		});
	}

	/**
	 * Validates and sends an edit. A required select row needs a non-empty selected list, and any
	 * other required row needs a non-empty val. The first failure shows that row's label in a
	 * toast and stops. On HTTP 200 the server message is shown, and code 1000 sets result 1 and
	 * closes the screen.
	 */
	private void modDzpj(){
		addDzpjParam.params=new ArrayList<>();
		// These are the same Param objects the edit adapter changed, taken from data.params.
		addDzpjParam.params.addAll(data.params);
		for(Param param:addDzpjParam.params){
			if(param.require==1){
				if("select".equals(param.type)){
					if(param.selected==null||param.selected.size()==0){
						AlertToast(param.value+"不能为空");
						return;
					}
				}else if(TextUtils.isEmpty(param.val)){
					AlertToast(param.value+"不能为空");
					return;
				}
			}
		}
		showProgressDialog();
		onlyRequest.modDzwt(id,addDzpjParam,AddEntity.class,new OkHttpCallback<AddEntity>() {
			@Override
			public void onResponse(HttpResponse<AddEntity> httpResponse) throws IOException {
				hideProgressDialog();
				if(httpResponse.response.code()==200){
					AlertToast(httpResponse.result.message);
					if(httpResponse.result.code==1000){
						setResult(1);
						finish();
					}

				}else{
					AlertToast("请求错误");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * Replaces the tapped row's selected list with the chosen strings and redraws. Calls from any
	 * view other than value1 are ignored.
	 */
	private void setOptionsValues(View view, List<String> optValues) {
		if (view.getId() != R.id.value1) {
			return;
		}
		Param object=pjglEditListAdapter.getItem(selectPosition);
		object.selected=new ArrayList<>();
		for(String s:optValues){
			object.selected.add(s);
		}
		pjglEditListAdapter.notifyDataSetChanged();
	}

	/**
	 * Create without esign. It needs a chosen template, copies its params (the adapter's objects),
	 * applies the same required-row checks as modDzpj, and treats code 1000 as success.
	 */
	private void addDzpj(){
		if(TextUtils.isEmpty(addDzpjParam.contract_setting_id)){
			AlertToast("请选择模板");
			return;
		}
		addDzpjParam.store_org_id=store_org_id;
		addDzpjParam.params=new ArrayList<>();
		addDzpjParam.params.addAll(contractSetting1s.params);
		for(Param param:addDzpjParam.params){
			if(param.require==1){
				if("select".equals(param.type)){
					if(param.selected==null||param.selected.size()==0){
						AlertToast(param.value+"不能为空");
						return;
					}
				}else if(TextUtils.isEmpty(param.val)){
					AlertToast(param.value+"不能为空");
					return;
				}
			}
		}
		showProgressDialog();
		onlyRequest.addDzwt(id,addDzpjParam,AddEntity.class,new OkHttpCallback<AddEntity>() {
			@Override
			public void onResponse(HttpResponse<AddEntity> httpResponse) throws IOException {
				hideProgressDialog();
				if(httpResponse.response.code()==200){
					AlertToast(httpResponse.result.message);
					if(httpResponse.result.code==1000){
						setResult(1);
						finish();
					}
				}else{
					AlertToast("请求错误");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
			}
		});
    }

    /**
     * Create with esign. It needs a template and both owner fields, whose current view text
     * replaces the values getSource stored. encode_owner_phone keeps whatever getSource set. Here
     * code 0 means success: the screen opens TcActivity3 with docTemplateFillUrl under request 66,
     * and that screen's return closes this one.
     */
    private void addNewDzpj(){
        if(TextUtils.isEmpty(addDzpjParam.contract_setting_id)){
            AlertToast("请选择模板");
            return;
        }
        addDzpjParam.store_org_id=store_org_id;
        if(TextUtils.isEmpty(binding.yzxm.getText().toString().trim())){
            AlertToast("请填写业主姓名");
            return;
        }
        if(TextUtils.isEmpty(binding.yzdh.getText().toString().trim())){
            AlertToast("请填写业主电话");
            return;
        }
        addDzpjParam.hidden_owner_phone=binding.yzdh.getText().toString().trim();
        addDzpjParam.owner_name=binding.yzxm.getText().toString().trim();
        showProgressDialog();
        onlyRequest.addDzwt(id,addDzpjParam,AddEntity.class,new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if(httpResponse.response.code()==200){
                    if(httpResponse.result.code==0){
                        // Result 1 is set before the next screen opens, so it is already in place
                        // when request 66 finishes this activity.
                        setResult(1);
                        Intent intent=new Intent(mContext,TcActivity3.class);
                        if(httpResponse.result.data!=null){
                            intent.putExtra("url",httpResponse.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent,66);
                    }else{
                        AlertToast(httpResponse.result.message);
                    }
                }else{
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

	/**
	 * Opens the template dialog in choice mode 2 with the given title. The choice comes back
	 * through the mSelectorDialog listener with notifyView.
	 */
	private void showSelectorDialog(String dialogTitle,
									List<? extends BaseObject> options,
									View notifyView) {
		if (mSelectorDialog == null) {
			return;
		}
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(dialogTitle);
		mSelectorDialog.setOptionData(options, notifyView);
	}

	/**
	 * Sends the pending conversion at once when another row is edited, so it is not cancelled.
	 */
	private void flushRmb2(Param param) {
		// Rows are compared by object identity. Typing "500" in ZFKXX and then, within 3000 ms, a
		// key in YJXX sends "500" for ZFKXX at once and leaves YJXX to schedule its own
		// conversion. Further keys in the same row only restart the debounce.
		if (selType != null && selParam != param) {
			handler.removeCallbacks(delayRun);
			getRmb2(selType, selString);
			selType = null;
		}
		// Kept even after delayRun fires; a null selType is what marks nothing pending.
		selParam = param;
	}

	// 将数字金额转换为大写金额，并填入与 type 对应的大写字段
    private void getRmb2(final String type, String content) {
		LogUtil.i("devtag","type="+type+" content="+content);
		// bigkey is copied at send time, so a later BIG edit that changes bigkey cannot redirect
		// this response to another row.
		final String key=bigkey;
		trackRequest.getRmb(content,Rmb.class, new OkHttpCallback<Rmb>() {
			@Override
			public void onResponse(HttpResponse<Rmb> httpResponse) throws IOException {
				// Only the first row with the target key is updated. On a non-200 response or a
				// failure no row changes.
				if (httpResponse.response.code() == 200) {
					rmb=httpResponse.result.rmb;
					List<Param> params=pjglEditListAdapter.getDataSource();
					if("ZFKXX".equals(type)){
						for(Param p:params){
							if("ZFKDX".equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}else if("YZJXX".equals(type)){
						for(Param p:params){
							if("YZJDX".equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}else if("ZJHJXX".equals(type)){
						for(Param p:params){
							if("ZJHJDX".equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}else if("YJXX".equals(type)){
						for(Param p:params){
							if("YJDX".equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}else if("SKJEXX".equals(type)){
						for(Param p:params){
							if("SKJEDX".equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}else if("BIG".equals(type)){
						for(Param p:params){
							if(key.equals(p.key)){
								p.val=rmb;
								break;
							}
						}
					}
					// Redraws after every 200 response, even when no row matched.
					pjglEditListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	/**
	 * 选择日期
	 *
	 * @param v
	 * @param index 1、租赁起租日 2、租赁截至日 3、其他日期字段
	 */
	private void showTimePicker(final View v, final int index) {
		// The picker allows dates from 70 years before now to 10 years after now, and opens at the
		// current time.
		Calendar mincal = Calendar.getInstance();
		mincal.add(Calendar.YEAR, -70);
		Calendar maxcal = Calendar.getInstance();
		maxcal.add(Calendar.YEAR, 10);
		new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView,
										  long millseconds) {
						String text = "";
						List<Param> params=pjglEditListAdapter.getDataSource();
						switch (index) {
							case 1:
								text = new SimpleDateFormat("yyyy-MM-dd",
										Locale.CHINA).format(new Date(millseconds));
								// A start date is accepted only when no end date is set or
								// isDate2Bigger1(start, end) holds. Otherwise a toast is shown and
								// nothing changes.
								if (TextUtils.isEmpty(endtime)
										|| isDate2Bigger1(text, endtime)) {
									starttime = text;
									((TextView) v).setText(starttime);
									for(Param param:params){
										if("ZLQZR".equals(param.key)){
											param.val=starttime;
											break;
										}
									}
									pjglEditListAdapter.notifyDataSetChanged();
								} else {
									Toast.makeText(
											mContext,
											"结束时间必须大于等于开始时间",
											Toast.LENGTH_SHORT).show();
								}
								break;
							case 2:
								text = new SimpleDateFormat("yyyy-MM-dd",
										Locale.CHINA).format(new Date(millseconds));
								// The end date follows the mirror rule: it is accepted when no
								// start date is set or isDate2Bigger1(start, end) holds.
								if (TextUtils.isEmpty(starttime)
										|| isDate2Bigger1(starttime, text)) {
									endtime = text;
									((TextView) v).setText(endtime);
									for(Param param:params){
										if("ZLJZR".equals(param.key)){
											param.val=endtime;
											break;
										}
									}
									pjglEditListAdapter.notifyDataSetChanged();
								} else {
									Toast.makeText(
											mContext,
											"结束时间必须大于等于开始时间",
											Toast.LENGTH_SHORT).show();
								}
								break;
							case 3:
								text = new SimpleDateFormat("yyyy-MM-dd",
										Locale.CHINA).format(new Date(millseconds));
								((TextView) v).setText(text);
								// Other date rows are written by selectPosition, the row tapped
								// before the picker opened.
								params.get(selectPosition).val=text;
								pjglEditListAdapter.notifyDataSetChanged();
								break;
						}
					}
				}).setCancelStringId("取消").setSureStringId("确定")
				.setTitleStringId("").setYearText("年").setMonthText("月")
				.setDayText("日").setHourText("时").setMinuteText("分")
				.setCyclic(false).setMinMillseconds(mincal.getTimeInMillis())
				.setMaxMillseconds(maxcal.getTimeInMillis())
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.apptheme))
				.setType(Type.YEAR_MONTH_DAY)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(16).build()
				.show(getSupportFragmentManager(), "mDialogAll");
	}
}
