/*
 * Builds a letter request from a contract template that the server supplies, and submits it for
 * the deal whose id arrives in the intent. init reads the extras and calls getSetting, which fills
 * the template picker. Picking a template prefills its rows with the current user, today's date
 * and company data, then binds them to ContractEditListAdapter. Row taps start pickers or other
 * screens, and their results come back through onActivityResult or the dialog listeners into the
 * row Param objects and the shared addContract. Amount rows send their text for uppercase
 * conversion after a 2000 ms pause, through delayRun, flushRmb2 and getRmb2, which share selType,
 * selString, selParam and bigkey. A template must be picked before any result, lookup or submit
 * that touches the adapter, because the adapter exists only from then on.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityCollectionContractBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

public class CollectionContractActivity extends BaseActivity {
	/**
	 * Request codes for two permission prompts; onRequestPermissionsResult turns a grant of 101 or
	 * 102 into a showCommonUpload1 call with its own argument set.
	 */
	private static final int BAIDU_READ_PHONE_STATE1 = 101;
	private static final int BAIDU_READ_PHONE_STATE2 = 102;
	/**
	 * Passed as the second argument to showCommonUpload1 after a permission grant, 13 for code 102
	 * and 12 for code 101.
	 */
	private static final int IMAGE_MAIFFJ = 13;
	private static final int IMAGE_MFFJ = 12;
	/**
	 * Photo limits passed as the fourth argument to showCommonUpload1, 12 for either upload.
	 */
	private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
	private static final int MAX_MFFJ_PHOTO_NUM = 12;
	public ImageView back;
	public TextView title;
    /**
     * Created only when a template is picked in the moban selector, so it is null until then; the
     * lookups, getRmb2, the row pickers and addContract all read rows through it.
     */
    private ContractEditListAdapter contractEditListAdapter;
	private TrackRequest trackRequest;
	private SettingNetRequest settingNetRequest;
	/**
	 * Whole getSetting response, kept so that its company_info can prefill company rows when a
	 * template is picked.
	 */
	private ContractSetting1 contractSetting1;
	private PopupWindow popWindowOper;
	/**
	 * Value of the "form" extra; it picks the title, selects the template group in getSetting and
	 * is copied into the request as from.
	 */
	private String from;
	/**
	 * Set only by a result for request 6 with resultCode 1, and copied into the request at submit
	 * even if it is still null.
	 */
	private String store_org_id;
	/**
	 * Request body built up across the screen: template id, signer nodes, online flag, linked
	 * house and client, then params at submit.
	 */
	private AddContract addContract;
	/**
	 * Single-or-multi choice dialog shared by the moban and qybb pickers; its listener branches on
	 * the id of the view passed with the data.
	 */
	private ValuePairSelectorDialog mSelectorDialog;

	/**
	 * String options dialog for select-type rows; its picks reach setOptionsValues.
	 */
	private OptionsDialog mOptionsDialog;
	private UserInfo userInfo;

	/**
	 * Templates from getSetting, in the same order as their names in selects; template picks are
	 * matched against it by name.
	 */
	private List<ContractSetting1.Setting> setting;

	/**
	 * Adapter position of the row last tapped on value1 or qingkong; result 8, setOptionsValues,
	 * the value1 selector branch and time picker case 3 all write into this row.
	 */
	private int selectPosition;
	private ActivityCollectionContractBinding binding;
	private String price;
	private String id;
	/**
	 * Template names shown by the moban picker, rebuilt on each successful getSetting.
	 */
	private List<BaseObject> selects;
	/**
	 * Options of the select row being edited, cleared and refilled from the row's comma list on
	 * every tap.
	 */
	private List<String> selectCq;
	private PopupWindow popWindowOper1;
	/**
	 * Request code used for the file chooser launched after result 1000; it starts at 0.
	 */
	private int selfujianP = 0;

	private List<BaseObject> mDzhts= new ArrayList<>();

	/**
	 * Set true when the picked template holds the matching keys and not reset by a later pick;
	 * bcjdx decides whether cjxx text is converted into cjdx.
	 */
	private boolean bcjxx = false;
	private boolean bcjdx = false;
	/**
	 * Latest uppercase amount from getRmb or getRmb2, overwritten by each reply.
	 */
	private String rmb;

	/**
	 * Created on the main thread as the activity is built, so delayRun is posted to the main
	 * looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Key of the row that receives a BIG conversion; getRmb2 copies it when it sends, so a later
	 * edit cannot redirect a reply already on its way.
	 */
	private String bigkey = "";
    /**
     * Text and kind of the conversion waiting in delayRun; a null selType means none is pending.
     */
    private String selString;
	private String selType;
	/**
	 * Appended to the submitted params after the required-field check when not null, so it is
	 * never checked for emptiness.
	 */
	private Param htbhParam;
	/**
	 * Row whose edit queued the pending conversion; flushRmb2 compares it by reference, not by
	 * key.
	 */
	private Param selParam;
	// 输入停止后延迟转换大写金额
    private Runnable delayRun = new Runnable() {

		@Override
		public void run() {
			// Reads selType and selString only when it fires. They are shared by all rows, so a
			// pending conversion for another row is sent at once before they are overwritten.
			getRmb2(selType,selString);
			// Clearing marks nothing pending, so a later flushRmb2 does not send this value a
			// second time.
			selType = null;
		}
	};

	/**
	 * Picked template; its params list backs the adapter, so row edits land here and addContract
	 * copies them from here.
	 */
	private ContractSetting1.Setting contractSetting1s;
	/**
	 * Dates of the ZLQZR and ZLJZR rows in yyyy-MM-dd, kept apart from the rows so each picker can
	 * check the pair's order; qingkong resets each to null.
	 */
	private String starttime;
	private String endtime;
    /**
     * Request code for the camera capture started in permission case 300.
     */
    private int selc = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // binding must be assigned before init or registerEvents run, since both dereference it.
        binding= ActivityCollectionContractBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
	}
	@Override
	public void init() {
		super.init();
		title = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.back);
		// Read with the key "form", though the field is named from.
		from = getIntent().getStringExtra("form");
		if (title != null) {
            // "bargain_collection" gets the first title; every other value, including an unknown
            // one, gets the second.
            if (from.equals("bargain_collection")) {
                title.setText("催收发函");
            } else {
                title.setText("履约发函");
            }
		}
		// Logged-in user read from preferences under "user_info"; the template pick reads its
		// name, id and org.
		userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        price = getIntent().getStringExtra("price");
		// Sent later as bargain_id, tying the letter to this deal.
		id = getIntent().getStringExtra("id");

        addContract = new AddContract();
        // The request is flagged with is_new "0" before any field is filled.
        addContract.is_new="0";

        // line stays hidden until a template id is on the request; the moban selector sets that id
        // and shows line.
        binding.line.setVisibility(View.GONE);
        binding.lineother.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(addContract.contract_setting_id)){
            binding.line.setVisibility(View.VISIBLE);
        }
		// Helpers and lists must exist before getRmb and getSetting below, whose callbacks use
		// trackRequest and selects.
		trackRequest = new TrackRequest(mContext);
		mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mOptionsDialog =new OptionsDialog(mContext) ;
		settingNetRequest = new SettingNetRequest(mContext);
        selects = new ArrayList<>();
		selectCq = new ArrayList<>();
		getRmb();

		getSetting();
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// House pick from showHouseDialog: the parcel under "house_info" in the "bundle" extra
		// gives id and uuid, and getSource then fills the house rows.
		if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
					contractEditListAdapter.notifyDataSetChanged();
					GetHouseListResult.HouseInfo houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo != null) {
						// The numeric id is turned into a string by concatenation before it is
						// stored and looked up.
						addContract.source_id=""+houseInfo.getId();
						addContract.source_uuid=houseInfo.getUuid();
                        getSource(""+houseInfo.getId());
                    }
                }
            }
        } else if (requestCode==2) {
			// Client pick: uuid and id are stored on the request and getClient fills the client
			// name and phone rows.
			if(data!=null) {
                String client_uuid = data.getStringExtra("uuid");
				addContract.client_uuid=client_uuid;
                String client_id = data.getStringExtra("id");
				addContract.client_id=client_id;
				contractEditListAdapter.notifyDataSetChanged();
                getClient(client_id);
            }
        }else if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agent_id = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> org_id = data.getStringArrayListExtra("org_id");
				Param param = contractEditListAdapter.getItem(selectPosition);
				param.val=name;
				contractEditListAdapter.notifyDataSetChanged();
				if(addContract.finalNode==null){
					addContract.finalNode= new ArrayList<Node>();
				}
				// Marks whether a node for this row key already existed; for example, finalNode
				// holding only a CSQYRY node plus a pick on row JBR finds no match, so a new JBR
				// node is appended.
				boolean f = false;
                if (addContract.finalNode.size() > 0) {
                    for (int i = 0; i < addContract.finalNode.size(); i++) {
                        Node s = addContract.finalNode.get(i);
                        if(s.key.equals(param.key)){
							f=true;
							if(org_id!=null&&org_id.size()>0){
								s.orgId=org_id.get(0);
							}
							s.agentId=agent_id;
                            s.agentName=name;
                            s.orgName=orgname;
                            break;
                        }
                    }
                }
                if(!f){
					Node s = new Node();
					s.agentId=agent_id;
					s.agentName=name;
					s.orgName=orgname;
                    if(org_id!=null&&org_id.size()>0){
                        s.orgId=org_id.get(0);
                    }
					s.key=param.key;
					addContract.finalNode.add(s);
				}
				// Picks on the JBR row also load the agent's contact and office rows through
				// getCAgent.
				if("JBR".equals(param.key)){
					getCAgent(agent_id);
                }
            }
        }else if (requestCode==1000) {
                // Any result for 1000 opens the system chooser for files of any MIME type,
                // whatever the result data was.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
            }else if (requestCode ==6) {
            if(data!=null) {
                // Only resultCode 1 is accepted; its "org_id" extra becomes store_org_id for the
                // next submit.
                if(resultCode==1) {
                    String agent_id = data.getStringExtra("org_id");
                    store_org_id = agent_id;
                }
            }
        }
    }

	/**
	 * Loads one client and writes its phone and name into the KHDH and KHXM rows; a non-200 reply
	 * or a failure leaves the rows unchanged and shows nothing.
	 */
	private void getClient(String id) {
		trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
			@Override
			public void onResponse(HttpResponse<EClientEntity> response) throws IOException {
				if (response.response.code() == 200) {
					for(Param param: contractEditListAdapter.getDataSource()){

						if("KHDH".equals(param.key)){
							// real_val keeps the full number while val holds the masked one shown
							// in the row.
							param.real_val=response.result.data.client_mobile;
							param.val=response.result.data.hidden_mobile;
						}
						if("KHXM".equals(param.key)){
							param.val=response.result.data.client_name;
						}
					}
					contractEditListAdapter.notifyDataSetChanged();

				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}


    /**
     * Loads one house and copies its fields into the rows whose keys match, then refreshes the
     * list once; failures are ignored.
     */
    private void getSource(String id) {
        trackRequest.getHouse(id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    for(Param param: contractEditListAdapter.getDataSource()){
						if("YZDH".equals(param.key)){
							param.real_val=response.result.data.owner_mobile;
							param.val=response.result.data.hidden_mobile;
                        }
                        if("YZXM".equals(param.key)){
                            param.val=response.result.data.owner_name;
                        }
                        if("FWZL".equals(param.key)){
                            param.val=response.result.data.address;
                        }
                        if("FWJZMJ".equals(param.key)){
                            param.val=response.result.data.area;
                        }
                        if("FWSZLC".equals(param.key)){
                            param.val=response.result.data.floor_name;
                        }
						if("ZFKXX".equals(param.key)){
							param.val=response.result.data.sale_price;
							// Price rows are converted at once here, without the 2000 ms delay;
							// the reply fills ZFKDX or YZJDX through getRmb2.
							getRmb2("ZFKXX",param.val);
						}
						if("YZJXX".equals(param.key)){
							param.val=response.result.data.lease_price;
							getRmb2("YZJXX",param.val);
						}

                        if("HX".equals(param.key)){
                            param.val=response.result.data.house_type;
                        }
                        if("CX".equals(param.key)){
							// CX is always reset, so an empty direction clears an earlier pick,
							// while the rows below are replaced only when the server value is
							// non-empty.
							param.selected=new ArrayList<>();
							if(!TextUtils.isEmpty(response.result.data.direction)) {
                                param.selected.add(response.result.data.direction);
                            }
                        }
                        if("SYMJ".equals(param.key)){
                            param.val=response.result.data.arch_square;
                        }

						if("ZXQK".equals(param.key)&&!TextUtils.isEmpty(response.result.data.decoration_level)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.decoration_level);
						}
						if("CQXZ".equals(param.key)&&!TextUtils.isEmpty(response.result.data.ownership_type)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.ownership_type);
						}
						if("CQNX".equals(param.key)&&!TextUtils.isEmpty(response.result.data.ownership_year)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.ownership_year);
						}
						if("WYLX".equals(param.key)&&!TextUtils.isEmpty(response.result.data.community_type)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.community_type);
						}
						if("JZLX".equals(param.key)&&!TextUtils.isEmpty(response.result.data.arch_type)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.arch_type);
						}
						if("YWDT".equals(param.key)&&!TextUtils.isEmpty(response.result.data.elevator)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.elevator);
						}
						if("JZJG".equals(param.key)&&!TextUtils.isEmpty(response.result.data.arch_structure)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.arch_structure);
						}
						if("NQQK".equals(param.key)&&!TextUtils.isEmpty(response.result.data.heating_supply)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.heating_supply);
						}
						if("RQQK".equals(param.key)&&!TextUtils.isEmpty(response.result.data.gas_supply)){
							param.selected=new ArrayList<>();
							param.selected.add(response.result.data.gas_supply);
						}

						if("JZND".equals(param.key)){
							param.val=response.result.data.delivery_at;
						}
						if("FWPT".equals(param.key)){
							// Supporting items replace the FWPT choice only when the list has
							// entries; otherwise the current choice stays.
							if(response.result.data.supporting!=null&&response.result.data.supporting.size()>0) {
								param.selected = new ArrayList<>();
								param.selected.addAll(response.result.data.supporting);
							}
						}
                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }


	/**
	 * Loads the picked agent and fills the JBR contact, ID, group, area, store and card rows;
	 * failures leave them unchanged.
	 */
	private void getCAgent(String agent_id) {
				trackRequest.getCAgent(agent_id ,JbrEntity.class, new OkHttpCallback<JbrEntity>() {
					@Override
					public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
						if (response.response.code() == 200) {

							for(Param param: contractEditListAdapter.getDataSource()){
								if("JBRDH".equals(param.key)){
									param.val=response.result.data.mobile;
								}
								if("JBRSFZH".equals(param.key)){
									param.val=response.result.data.id_card;
								}
								if("JBRSSZ".equals(param.key)){
									param.val=response.result.data.group_name;
								}
								if("JBRSSQ".equals(param.key)){
									param.val=response.result.data.area_name;
								}
								if("JBRSSD".equals(param.key)){
									param.val=response.result.data.store_name;
								}
								if("JBRCYZH".equals(param.key)){
									param.val=response.result.data.info_card_number;
								}
                            }
                            contractEditListAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(Call call, IOException e) {

					}

				});
		}

	/**
	 * 获取金额大写
	 */
	private void getRmb() {
		// Converts the intent's price into uppercase text and keeps it in rmb; nothing is shown
		// and a null price is passed on as is.
		trackRequest.getRmb(price,Rmb.class, new OkHttpCallback<Rmb>() {
			@Override
			public void onResponse(HttpResponse<Rmb> response) throws IOException {
				if (response.response.code() == 200) {
					rmb=response.result.rmb;
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {

			}

		});
	}
	/**
	 * 获取合同模板设置
	 */
	private void getSetting() {
		// The progress dialog is hidden on both reply paths; a 200 reply with data keeps the list
		// and rebuilds selects in the same order, while a null data list leaves selects as it was.
		showProgressDialog();
		settingNetRequest.getContractSetting(from,ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
			@Override
			public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
				hideProgressDialog();
				if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
					if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting vp : response.result.data) {
							BaseObject s = new BaseObject();
							s.name = vp.name;
                            selects.add(s);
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
	@Override
	public void registerEvents() {
		super.registerEvents();

		binding.qybb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The version picker opens only when it has options to show.
				if(mDzhts!=null&&mDzhts.size()>0) {
					showSelectorDialog("选择版本", mDzhts, binding.qybb);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissInputMethod();
				finish();
			}
		});




		mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

			@Override
			public void onSelect(List<String> data, View view, int index) {
				// Option picks are applied only when the dialog was opened for a TextView.
				if (view instanceof TextView) {
					setOptionsValues(view, data);
				}
			}
		});
		binding.cjxx.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every non-blank change is converted at once, without a delay, and only when the
				// picked template holds CJDX or YZJDX.
				if (s != null && !"".equals(s.toString().trim())) {
					if (bcjdx) {
						getRmb1s(s.toString().trim());
					}
					}
			}
		});
		mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
			@Override
			public void onSelect(List<BaseObject> data, View view, int index) {
				// Template pick: set flags, bind the template to the request, remove ZWM, prefill
				// signer, date and company rows, then build a new adapter.
				if (view.getId() == R.id.moban) {
					if (view instanceof TextView) {
						((TextView) view).setText(data.get(0).name);
					}
					String name=data.get(0).name;
					// Flags come from every template with the picked name, while the loop below
					// binds only the first such template.
					for(ContractSetting1.Setting setting1:setting){
						if(name.equals(setting1.name)) {
							for(Param s:setting1.params){
								if("CJXX".equals(s.key)||"YZJXX".equals(s.key)){
									bcjxx = true;
								}
								if("CJDX".equals(s.key)||"YZJDX".equals(s.key)){
									bcjdx = true;
								}
							}
						}
					}
					for(ContractSetting1.Setting setting1:setting){
						if(name.equals(setting1.name)) {
                            contractSetting1s=setting1;
							addContract.contract_setting_id=setting1.id;
							binding.line.setVisibility(View.VISIBLE);

							// The break right after remove matters: going on with a for-each over
							// a standard list just changed throws ConcurrentModificationException;
							// ZWM is removed from the stored template itself, so it stays gone if
							// the template is picked again.
							for(Param s:setting1.params){
								if("ZWM".equals(s.key)){
									setting1.params.remove(s);
									break;
								}
							}

							for(Param s:setting1.params){
								if("CSQYRY".equals(s.key)||"CZQYRY".equals(s.key)){
									s.val = userInfo.getName();
									if(addContract.finalNode==null){
										addContract.finalNode= new ArrayList<Node>();
									}
									// finalNode is cleared before the current user is added, which
									// drops agent nodes chosen earlier; if a template holds both
									// CSQYRY and CZQYRY, only the node for the later one remains.
									addContract.finalNode.clear();
									Node node = new Node();
									node.agentId=userInfo.getId()+"";
									node.agentName=userInfo.getName();
									node.orgName=userInfo.org.name;
									node.orgId=userInfo.org.id;
									node.key=s.key;
									addContract.finalNode.add(node);

								}
								if("CSQYRQ".equals(s.key)||"CZQYRQ".equals(s.key)){
									// Sign date rows get today in yyyy-MM-dd.
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
									s.val = simpleDateFormat.format(new Date());
								}

							}

							// Company rows are filled only when the template response carried
							// company_info; otherwise they keep the template values.
							if(contractSetting1 != null && contractSetting1.company_info != null){
								for(Param s:setting1.params){
									if("RZGS".equals(s.key)){
										s.val = contractSetting1.company_info.name;
									}
									if("ZZJGDM".equals(s.key)){
										s.val = contractSetting1.company_info.code;
									}
									if("FRXM".equals(s.key)){
										s.val = contractSetting1.company_info.corporate_account;
									}
									if("BAZMBH".equals(s.key)){
										s.val = contractSetting1.company_info.cert_number;
									}
									if("KHYH".equals(s.key)){
										s.val = contractSetting1.company_info.bank_name;
									}
									if("DGZH".equals(s.key)){
										s.val = contractSetting1.company_info.public_account;
									}
                                }
                            }

                            // A new adapter replaces the old one on every pick, so the rows shown
                            // are always those of the latest template.
                            contractEditListAdapter = new ContractEditListAdapter(CollectionContractActivity.this,setting1.params,setting1.category);
							binding.listview.setAdapter(contractEditListAdapter);
                            break;
                        }
                    }
                } else if (view.getId() == R.id.qybb) {
					String name = data.get(0).name;

					binding.qybb.setText(name);
					// For this one literal version name, line follows whether a template id is set
					// and lineother shows; any other name shows line and hides lineother.
					if("法大大".equals(name)) {
						binding.line.setVisibility(View.GONE);
						binding.lineother.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(addContract.contract_setting_id)){
							binding.line.setVisibility(View.VISIBLE);
                        }
					}else{
						binding.line.setVisibility(View.VISIBLE);
						binding.lineother.setVisibility(View.GONE);

					}

				}else if (view.getId() == R.id.qyfs) {
					String name = data.get(0).name;
					// Only the two literal sign-mode names change online; any other name leaves it
					// as it was.
					if("线上签约".equals(name)) {
						addContract.online = true;
					}else if("线下签约".equals(name)) {
						addContract.online = false;
					}

				}else if (view.getId() == R.id.value1) {
					if (view instanceof TextView) {
						// Picked names are joined with a trailing space each, as the adapter shows
						// select rows, and the row's selected list is replaced by them.
						String w="";
						for(BaseObject s:data){
							w=w+s.name+" ";
						}
						((TextView) view).setText(w);
					}
					Param param= contractEditListAdapter.getItem(selectPosition);
					param.selected=new ArrayList<>();
					for(BaseObject baseObject:data){
						param.selected.add(baseObject.name);
					}
				}

			}
		});
		binding.moban.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the template picker with the names from getSetting; it is empty until that
				// reply arrives.
				showSelectorDialog("类型", selects,v);
			}
		});
		binding.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addContract();
			}
		});
    }


	/**
	 * The window is cleared after dismiss so the next show builds a new one; a window already
	 * closed is left as is.
	 */
	private void dissmissOperWindow1() {
		if (popWindowOper1 != null && popWindowOper1.isShowing()) {
			popWindowOper1.dismiss();
			popWindowOper1 = null;

		}
	}

	/**
	 * Client picker sheet: three entries open ClientActivity with from 10, 11 or 111 and index
	 * "true", and all come back as request 2.
	 */
	private void showClientDialog() {
		dissmissOperWindow1();
		View v = View.inflate(this, R.layout.popwindow_client_select, null);
		TextView cs = (TextView) v.findViewById(R.id.cs);
		TextView cancle = (TextView) v.findViewById(R.id.cancle);
		TextView fyb = (TextView) v.findViewById(R.id.fyb);
		LinearLayout linefxt = (LinearLayout) v.findViewById(R.id.linefxt);
		v.measure(0, 0);
		v.getMeasuredWidth();
		v.getMeasuredHeight();
		cs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow1();
				Intent intent = new Intent(CollectionContractActivity.this, ClientActivity.class);
				intent.putExtra("from",10);
				intent.putExtra("index","true");
				startActivityForResult(intent, 2);
			}
		});
		fyb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow1();
				Intent intent = new Intent(CollectionContractActivity.this, ClientActivity.class);
				intent.putExtra("from",11);
				intent.putExtra("index","true");
				startActivityForResult(intent, 2);
			}
		});
		linefxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow1();
				Intent intent = new Intent(CollectionContractActivity.this, ClientActivity.class);
				intent.putExtra("from",111);
				intent.putExtra("index","true");
				startActivityForResult(intent, 2);
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow1();
			}
		});
		popWindowOper1 = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindowOper1.setAnimationStyle(R.style.AnimationPop);
		popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
		popWindowOper1.setFocusable(true);
		// Shown at the bottom of the decor view with a focusable window, so a tap outside closes
		// it through the empty background drawable.
		popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


	}

	/**
	 * House picker sheet: linefxt is always hidden and linexzl is hidden unless the "if_open_sx"
	 * preference is true; every entry returns as request 1.
	 */
	private void showHouseDialog() {

		dissmissOperWindow();
		View v = View.inflate(this, R.layout.popwindow_house_select, null);
		TextView cs = (TextView) v.findViewById(R.id.cs);
		TextView xzl = (TextView) v.findViewById(R.id.xzl);
		LinearLayout linexzl = (LinearLayout) v.findViewById(R.id.linexzl);
		LinearLayout linefxt = (LinearLayout) v.findViewById(R.id.linefxt);
		linefxt.setVisibility(View.GONE);
		TextView cancle = (TextView) v.findViewById(R.id.cancle);
		TextView fyb = (TextView) v.findViewById(R.id.fyb);
		boolean if_open_sx = PreferenceUtils.readBoolConfig("if_open_sx", mContext, false);
        if(!if_open_sx){
            linexzl.setVisibility(View.GONE);
        }
        v.measure(0, 0);
		v.getMeasuredWidth();
		v.getMeasuredHeight();
		cs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow();
				// cs and fyb open the same single-select house list and differ only in the "fyb"
				// flag; xzl opens SxActivity instead.
				Intent intent = new Intent(CollectionContractActivity.this, HouseActivity1.class);
				intent.putExtra("from",4);
				intent.putExtra("is_single_select", "true");
				intent.putExtra("fyb", false);
				startActivityForResult(intent, 1);
			}
		});
		xzl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow();
				Intent intent = new Intent(CollectionContractActivity.this, SxActivity.class);
				intent.putExtra("from",4);
				intent.putExtra("is_single_select", "true");
				intent.putExtra("fyb", false);
				startActivityForResult(intent, 1);
			}
		});
		fyb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow();
				Intent intent = new Intent(CollectionContractActivity.this, HouseActivity1.class);
				intent.putExtra("from",4);
				intent.putExtra("is_single_select", "true");
				intent.putExtra("fyb", true);
				startActivityForResult(intent, 1);
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissOperWindow();
			}
		});
		popWindowOper = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindowOper.setAnimationStyle(R.style.AnimationPop);
		popWindowOper.setBackgroundDrawable(new BitmapDrawable());
		popWindowOper.setFocusable(true);
		popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void dissmissOperWindow() {
		if (popWindowOper != null && popWindowOper.isShowing()) {
			popWindowOper.dismiss();
			popWindowOper = null;

		}


	}


	/**
	 * Checks that a template is picked and its required rows are filled, then posts the letter;
	 * success needs HTTP 200 and result code 1000.
	 */
	private void addContract() {
        if(TextUtils.isEmpty(addContract.contract_setting_id)){
			AlertToast("请选择模板");
			return;
		}
        addContract.store_org_id = store_org_id;

		addContract.params= new ArrayList<>();
		// params is rebuilt from the template rows on every submit, so a second tap does not add
		// rows twice.
		addContract.params.addAll(contractSetting1s.params);
		for(Param s:addContract.params){
			// The first empty required row stops the submit with "<label> 不能为空"; select rows count
			// as empty when nothing is chosen, other types when val is empty; for example a
			// required text row with val "" sends nothing.
			if (s.require == 1) {
				if("select".equals(s.type)){
					if(s.selected==null||s.selected.size()==0){
						AlertToast(s.value + "不能为空");
						contractEditListAdapter.notifyDataSetChanged();
						return;
					}
				}else{
					if (TextUtils.isEmpty(s.val)) {
						AlertToast(s.value + "不能为空");
						contractEditListAdapter.notifyDataSetChanged();
						return;
					}
				}
			}
		}
        if(this.htbhParam !=null){
            addContract.params.add(this.htbhParam);
        }
		// Pictures are cleared before sending, so none go with this request.
		if(addContract.pics!=null){
			addContract.pics.clear();
		}
		addContract.bargain_id = id;
		addContract.from=from;
		showProgressDialog();
		trackRequest.appCreateBargainCollectionLetter(addContract,AddEntity.class, new OkHttpCallback<AddEntity>() {
			@Override
			public void onResponse(HttpResponse<AddEntity> response) throws IOException {
				hideProgressDialog();
				if (response.response.code() == 200) {
					AlertToast(response.result.message);
					// A 200 reply always shows its message, but the screen returns result 1 and
					// closes only on code 1000; other codes leave the form open for another try.
					if (response.result.code == 1000) {
						setResult(1);
						finish();
					}
				} else {
					// A non-200 reply and a transport failure both show the same timeout toast.
					AlertToast("请求超时");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				hideProgressDialog();
				AlertToast("请求超时");
			}
		});
	}


	/**
	 * Sets choice mode 2 on every call and passes the tapped view along, so the select listener
	 * can tell the pickers apart by view id.
	 */
	private void showSelectorDialog(String title, List<? extends BaseObject> data,View view) {
		if (mSelectorDialog == null) {
			return;
		}
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(data,view);

	}

	/**
	 * Writes option picks into the row at selectPosition, replacing its choice; for example picks
	 * "A" and "B" give selected [A, B]; views other than value1 are ignored.
	 */
	private void setOptionsValues(View view, List<String> values) {
		int id = view.getId();
		if (id != R.id.value1) {
			return;
		}

		Param param= contractEditListAdapter.getItem(selectPosition);
		param.selected=new ArrayList<>();
		for(String baseObject:values){
			param.selected.add(baseObject);
		}

		contractEditListAdapter.notifyDataSetChanged();
	}

	/**
	 * Sends the pending conversion at once when another row is edited, so it is not cancelled.
	 */
	private void flushRmb2(Param param) {
		// A pending value from the same row is left for the caller, which restarts the timer;
		// selParam is updated even when nothing was pending.
		if (selType != null && selParam != param) {
			handler.removeCallbacks(delayRun);
			getRmb2(selType, selString);
			selType = null;
		}
		selParam = param;
	}

	/**
	 * Converts value and writes the reply into the partner row: BIG goes to the row keyed by the
	 * bigkey copied at send time, ZFKXX to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX
	 * and SKJEXX to SKJEDX, the first match only; failures are ignored.
	 */
	private void getRmb2(final String type,String value) {
		// For example, a row with big_key "X" that holds "100" when delayRun fires sends "100"
		// with key "X", and the reply becomes val of the row keyed "X".
		final String key = bigkey;
		trackRequest.getRmb(value,Rmb.class, new OkHttpCallback<Rmb>() {
			@Override
			public void onResponse(HttpResponse<Rmb> response) throws IOException {
				if (response.response.code() == 200) {
					rmb=response.result.rmb;
					List<Param> params = contractEditListAdapter.getDataSource();
					if ("BIG".equals(type)){
						for(Param param:params){
							if (key.equals(param.key)) {
								param.val = rmb;
								break;
                            }
						}
					}else if ("ZFKXX".equals(type)){
						for(Param param:params){
							if ("ZFKDX".equals(param.key)) {
								param.val = rmb;
								break;
							}
						}
					}else if ("YZJXX".equals(type)){
						for(Param param:params){
							if ("YZJDX".equals(param.key)) {
								param.val = rmb;
								break;
							}
						}
					}else if ("ZJHJXX".equals(type)){
						for(Param param:params){
							if ("ZJHJDX".equals(param.key)) {
								param.val = rmb;
								break;
							}
						}
					}else if ("YJXX".equals(type)){
						for(Param param:params){
							if ("YJDX".equals(param.key)) {
								param.val = rmb;
								break;
							}
						}
					}else if ("SKJEXX".equals(type)){
						for(Param param:params){
							if ("SKJEDX".equals(param.key)) {
								param.val = rmb;
								break;
							}
						}
					}
					contractEditListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}

		});
	}



	/**
	 * Draws one template Param per row and sends edits straight back into those Param objects; the
	 * view depends on the Param type: text, long, select, time or any other.
	 */
	class ContractEditListAdapter extends BaseListAdapter<Param> {

		public ContractEditListAdapter(Context context, List<Param> datas, String category) {
			super(context, datas);
		}

		@Override
		public Param getItem(int position) {
			return super.getItem(position);
		}

		private Drawable checkedDrawable;
		private boolean isSure = true;


		public void setSure(boolean isSure) {
			this.isSure = isSure;
		}

		@Override
		public void updateUI(int viewType) {

		}

		ViewHolder viewHolder;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new row view is inflated on every call, so each view gets exactly one set of
			// listeners and no watcher is left over from another row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_contract, null);
			viewHolder = new ViewHolder();
			x.view().inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
			viewHolder.line.setVisibility(View.VISIBLE);

			viewHolder.unit.setVisibility(View.GONE);
			// Text rows use the one-line value editor, with m² shown after FWMJ and 元 after CJXX
			// or YZJXX.
			if ("text".equals(mDatas.get(position).type)) {
				viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				if("FWMJ".equals(mDatas.get(position).key)){
					viewHolder.unit.setVisibility(View.VISIBLE);
					viewHolder.unit.setText("m²");
				}else if("CJXX".equals(mDatas.get(position).key)||"YZJXX".equals(mDatas.get(position).key)){
					viewHolder.unit.setVisibility(View.VISIBLE);
					viewHolder.unit.setText("元");
				}
				// The text is set before the watcher is added below, so drawing a row does not
				// itself trigger a conversion.
				viewHolder.value.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
			} else  if ("long".equals(mDatas.get(position).type)) {
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
				viewHolder.valuemutiable.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
			}else  if ("select".equals(mDatas.get(position).type)) {
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				String p ="";
				// Select rows need a non-null selected list; choices are shown joined with a
				// trailing space each.
				for(String s: mDatas.get(position).selected){
					p=p+s+" ";
				}
				viewHolder.value1.setText(p);
				viewHolder.qingkong.setVisibility(View.GONE);
			}else if ("time".equals(mDatas.get(position).type)) {
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.value1.setText(mDatas.get(position).val);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				// The clear icon shows on time rows only when they hold a date.
				if(!TextUtils.isEmpty(mDatas.get(position).val)) {
					viewHolder.qingkong.setVisibility(View.VISIBLE);
				}else{
					viewHolder.qingkong.setVisibility(View.GONE);
                }
			} else {
				viewHolder.value.setVisibility(View.GONE);
				viewHolder.valuemutiable.setVisibility(View.GONE);
				viewHolder.value1.setVisibility(View.VISIBLE);
				viewHolder.value1.setText(mDatas.get(position).val);
				viewHolder.qingkong.setVisibility(View.GONE);
			}
			// The required marker shows when a required row is empty by the same rule addContract
			// checks; INVISIBLE keeps its space so labels stay aligned.
			if(mDatas.get(position).require == 1) {
                if("select".equals(mDatas.get(position).type)) {
                    if (mDatas.get(position).selected==null||mDatas.get(position).selected.size()==0) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                }else {
                    if (TextUtils.isEmpty(mDatas.get(position).val)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                }
            }else{
				viewHolder.view.setVisibility(View.INVISIBLE);
			}
			// With a description, the last character of the label is drawn as the help icon; for a
			// label "Area*" of length 5 the span covers index 4 to 5, so the label must be
			// non-empty.
			if (!TextUtils.isEmpty(mDatas.get(position).description)) {
				SpannableString spannable = new SpannableString(mDatas.get(
						position).value);
				ImageSpan span = new ImageSpan(mContext, R.mipmap.help);

				spannable.setSpan(span, mDatas.get(position).value.length() - 1,
						mDatas.get(position).value.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				viewHolder.type.setText(spannable);
			} else {
				viewHolder.type
						.setText(mDatas.get(position).value);
			}

			viewHolder.type.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the label opens the description in a dialog with a single dismiss
					// button; labels without one do nothing.
					if (!TextUtils.isEmpty(mDatas.get(position).description)) {
						CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
						builder.setMessage(mDatas.get(position).description);
						builder.setTitle("说明");
						builder.setIndex("1");
						builder.setNegativeButton("我知道了~",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														int which) {
										dialog.dismiss();

									}
								});
						builder.setNegativeColor("蓝色");
						builder.create().show();
					}
				}
			});

			viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing ZLQZR or ZLJZR also resets its stored date, which lifts the order
					// check against the other date; any other row is cleared through
					// selectPosition.
					selectPosition = position;
					List<Param> params = contractEditListAdapter.getDataSource();
					if("ZLQZR".equals(mDatas.get(position).key)){
						starttime=null;
						for(Param param:params){
							if("ZLQZR".equals(param.key)){
								param.val="";
								break;
							}
						}
						contractEditListAdapter.notifyDataSetChanged();
					}else if("ZLJZR".equals(mDatas.get(position).key)) {
						endtime=null;
						for(Param param:params){
							if("ZLJZR".equals(param.key)){
								param.val="";
								break;
							}
						}
						contractEditListAdapter.notifyDataSetChanged();
					}else{
						Param param = params.get(selectPosition);
						param.val = "";
						contractEditListAdapter.notifyDataSetChanged();
					}
				}
			});
			viewHolder.value1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Time rows open the picker in mode 1 for ZLQZR, 2 for ZLJZR and 3 for others;
					// select rows open the options dialog; org rows start agent selection with
					// request 8.
					selectPosition = position;
					if ("time".equals(mDatas.get(position).type)){
						if("ZLQZR".equals(mDatas.get(position).key)){
							showTimePicker(viewHolder.value1,1);
						}else if("ZLJZR".equals(mDatas.get(position).key)) {
							showTimePicker(viewHolder.value1,2);
						}else{
							showTimePicker(viewHolder.value1,3);
						}
					}else  if ("select".equals(mDatas.get(position).type)){

						if("FCYT".equals(mDatas.get(position).key)) {

							// The comma list becomes the options, "A,B,C" giving A, B and C;
							// select_type "1" sets choice mode 2 and any other value sets mode 1.
							String[] s = mDatas.get(position).select.split(",");

							selectCq.clear();
							for (String b : s) {
								BaseObject baseObject = new BaseObject();
								baseObject.name = b;
								selectCq.add(b);
							}
							mOptionsDialog.setTitle("类型");
							if ("1".equals(mDatas.get(position).select_type)) {
								mOptionsDialog.setChoiceMode(2);
							} else {
								mOptionsDialog.setChoiceMode(1);
							}
							mOptionsDialog.setOptionData(selectCq, v);
						}else {
							String[] s = mDatas.get(position).select.split(",");

							selectCq.clear();
							for (String b : s) {
								BaseObject baseObject = new BaseObject();
								baseObject.name = b;
								selectCq.add(b);
							}
							mOptionsDialog.setTitle("类型");
							if ("1".equals(mDatas.get(position).select_type)) {
								mOptionsDialog.setChoiceMode(2);
							} else {
								mOptionsDialog.setChoiceMode(1);
							}
							mOptionsDialog.setOptionData(selectCq, v);
						}
					}else  if ("org".equals(mDatas.get(position).type)){
						startActivityForResult(new Intent(mContext,SelectHouseOrgActivity.class).putExtra("from","选择经纪人"),8);
					}
				}
			});
			viewHolder.value.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// A blank or whitespace-only entry stores "" and queues nothing; other text is
					// stored as typed, any pending conversion for another row is sent, and amount
					// rows queue a new one.
					if (s != null && !"".equals(s.toString().trim())) {
						Param param = mDatas.get(position);
						param.val = s.toString();
						flushRmb2(param);
						// big_key takes priority over the key checks below; each keystroke removes
						// and reposts delayRun, so typing 1, 12 and 120 within 2000 ms sends only
						// "120", 2000 ms after the last key.
						if(!TextUtils.isEmpty(param.big_key)){
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "BIG";
							// getRmb2 reads bigkey when the request is sent, so the reply goes to
							// this row's partner.
							bigkey=param.big_key;
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("ZFKXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "ZFKXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("YZJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "YZJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("ZJHJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "ZJHJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("YJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "YJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("SKJEXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "SKJEXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
					} else {
						mDatas.get(position).val="";
					}
				}
			});
			viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Same rules as the one-line editor, for long rows.
					if (s != null && !"".equals(s.toString().trim())) {
						Param param = mDatas.get(position);
						param.val = s.toString();
						flushRmb2(param);
						if(!TextUtils.isEmpty(param.big_key)){
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "BIG";
							bigkey=param.big_key;
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("ZFKXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "ZFKXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("YZJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "YZJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("ZJHJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "ZJHJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("YJXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "YJXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
						if("SKJEXX".equals(param.key)) {
							if (delayRun != null) {
								handler.removeCallbacks(delayRun);
							}
							selString = param.val;
							selType = "SKJEXX";
							handler.postDelayed(delayRun, 2000);
							return;
						}
					} else {
						mDatas.get(position).val="";
					}
				}
			});


            return convertView;
		}

		/**
		 * Views are filled by xUtils injection from the ids in item_edit_contract.
		 */
		class ViewHolder {
			@ViewInject(R.id.value)
			EditText value;
			@ViewInject(R.id.value1)
			TextView value1;
			@ViewInject(R.id.unit)
			TextView unit;
			@ViewInject(R.id.type)
			TextView type;
			@ViewInject(R.id.xing)
			TextView xing;
			@ViewInject(R.id.view)
			View view;
			@ViewInject(R.id.valuemutiable)
			EditText valuemutiable;
			@ViewInject(R.id.line)
			LinearLayout line;
			@ViewInject(R.id.rl_help)
			RelativeLayout rl_help;
			@ViewInject(R.id.qingkong)
			ImageView qingkong;
		}
	}

	/**
	 * Shows a year-month-day picker from 70 years back to 10 years ahead; mode 1 sets the ZLQZR
	 * date, mode 2 the ZLJZR date and mode 3 the row at selectPosition, all as yyyy-MM-dd.
	 */
	private void showTimePicker(final View v, final int index) {
		Calendar calendarstart = Calendar.getInstance();
		calendarstart.add(Calendar.YEAR, -70);
		Calendar calendarend = Calendar.getInstance();
		calendarend.add(Calendar.YEAR, 10);
		new TimePickerDialog.Builder()
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
						List<Param> params = contractEditListAdapter.getDataSource();
						switch (index){
							case 1:
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
								String date = simpleDateFormat.format(new Date(millseconds));
								// A start after an end that is already set is refused with a toast
								// and nothing changes; an equal date is accepted.
								if(!TextUtils.isEmpty(endtime)&&!isDate2Bigger(date,endtime)){
									Toast.makeText(mContext,"结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
									return;
								}
								SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
								starttime = simpleDateFormat2.format(new Date(millseconds));
								((TextView) v).setText(starttime);
								for(Param param:params){
									if("ZLQZR".equals(param.key)){
										param.val=starttime;
										break;
									}
								}
								contractEditListAdapter.notifyDataSetChanged();
								break;
							case 2:
                                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String date2 = simpleDateFormat3.format(new Date(millseconds));
                                // An end before a start that is already set is refused the same
                                // way.
                                if(!TextUtils.isEmpty(starttime)&&!isDate2Bigger(starttime,date2)){
                                    Toast.makeText(mContext,"结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
								SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
								endtime = simpleDateFormat4.format(new Date(millseconds));
								((TextView) v).setText(endtime);
								for(Param param:params){
									if("ZLJZR".equals(param.key)){
										param.val=endtime;
										break;
									}
								}
								contractEditListAdapter.notifyDataSetChanged();
								break;
							case 3:
                                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String date5 = simpleDateFormat5.format(new Date(millseconds));
								((TextView) v).setText(date5);
								// Mode 3 checks no order and writes into the last tapped row.
								Param param = params.get(selectPosition);
								param.val = date5;
								contractEditListAdapter.notifyDataSetChanged();
								break;
						}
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
				.setMinMillseconds(calendarstart.getTimeInMillis())
				.setMaxMillseconds(calendarend.getTimeInMillis())
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.apptheme))
				.setType(Type.YEAR_MONTH_DAY)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(16)
				.build()
				.show(getSupportFragmentManager(), "mDialogAll");
	}

	/**
	 * True when date1 is on or before date2, both parsed as yyyy-MM-dd in the default locale; both
	 * strings must parse.
	 */
	public static boolean isDate2Bigger(String date1, String date2) {
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1s = null;
        try {
            date1s = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2s = null;
        try {
            date2s = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = date1s.getTime();
		long endTime = date2s.getTime();
		if (startTime <= endTime) {
			if (date1s.getTime() <= date2s.getTime()) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Converts the cjxx amount and shows the reply in cjdx; failures leave cjdx unchanged.
	 */
	private void getRmb1s(String data) {
		trackRequest.getRmb(data,Rmb.class, new OkHttpCallback<Rmb>() {
			@Override
			public void onResponse(HttpResponse<Rmb> response) throws IOException {
				if (response.response.code() == 200) {
					String data = response.result.rmb;
					binding.cjdx.setText(data);
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {

			}

		});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case BAIDU_READ_PHONE_STATE1:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					showCommonUpload1(77, IMAGE_MFFJ, 201, MAX_MFFJ_PHOTO_NUM);
				}
				break;
			case BAIDU_READ_PHONE_STATE2:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					showCommonUpload1(88, IMAGE_MAIFFJ, 202, MAX_MAIFFJ_PHOTO_NUM);
				}
				break;
            case 300:
                dissmissTssWindow();
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    String urlpath = CommonParameter.BASE_IMAGE_CACHE;
                    File file = new File(urlpath);
                    // Capture stops quietly if the cache folder is missing and cannot be created.
                    if (!file.exists() && !file.mkdirs()) {
                        return;
                    }
                    // The photo goes to a file named with the current milliseconds and is exposed
                    // through the package's ".fileprovider" authority; the read and write flags
                    // let the camera app write to that uri.
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE"); // 调用android的图像捕捉服务
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, selc);
                } else {
                    // Without mounted external storage only a toast is shown.
                    AlertToast("SD卡不可用");
                }
                break;
		}
	}

}
