package com.melmerio.agent.activity.bargain;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;

public class AddBargainActivity extends BaseActivity {

    private PopupWindow popWindowOper;
    public ImageView back;
    public TextView title;

    private int userid;
    private String location;
    private BarginDetail barginDetail;//合同详情
    private ClientDetail.Data clientDetail;//客源详情
    private BargainHouseEntity.Data searchData;//房源信息
    private String starTime, endTime, ghTime, dtype, selAddress, selectname;

    private ActivityAddBargainBinding binding;
    private CustomDialog.Builder builder;
    private CommonRequest commonRequest;
    private BarginRequest bargainRequest;
    private GetHouseListResult.HouseInfo houseInfo;
    private SurveyRequest surveyRequest;
    private HouseRequest houseRequest;
    private ClientRequest clientRequest;
    private CommissionRequest commissionRequest;
    private UserInfo userInfo;
    private ElContractDetail.Data elData;//电子合同
    private BargainClientEntity.Data searchData1;
    private ElcontractImage maiffj;//买方
    private ElcontractImage mffj;//卖方
    private ElcontractImage qtfj;//其他
    /**
     * These lists start empty, so they can be read before anything is loaded. cfdata, zjdata and
     * qddata start as null instead.
     */
    private List<String> requireField = new ArrayList<>();
    private List<BaseObject> typeNames = new ArrayList<>();//成交类型
    private List<BaseObject> fukuanNames = new ArrayList<>();//付款方式
    private List<BaseObject> fuzuNames = new ArrayList<>();//房源付佣方
    private List<BaseObject> cfdata;
    private List<BaseObject> zjdata;
    private List<BaseObject> qddata;
    private int index = 0;
    public boolean can_change_bargain_agent = false;
    private int tag = 0;
    private int calltrace = 1;
    private MaiffjGridAdapter maiffjGridAdapter;//买方
    private MffjGridAdapter mffjGridAdapter;//卖方
    private QtfjGridAdapter qtfjGridAdapter;//其他附件
    /**
     * The three image codes are different values (12, 13 and 16), so each can be told apart from
     * the others.
     */
    private static final int IMAGE_MFFJ = 12;
    private static final int IMAGE_MAIFFJ = 13;
    private static final int IMAGE_QTFJ = 16;
    private int num = 0, num1 = 0, num3 = 0, num2 = 0;
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;
    private String path;
    private ValuePairSelectorDialog mSelectorDialog;
    private BargainOptions mCommonOptionss;

    /**
     * The codes 101, 102 and 103 are likewise distinct from each other.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;
    private int selfujianP = 0;
    private int selc = 0;
    private AddBargainParam addBargainParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base activity's setup must run before this screen inflates its layout, and Android
		// fails the activity if onCreate does not call through to super.
		super.onCreate(savedInstanceState);
		// The binding is inflated first so that setContentView shows this binding's root, and the
		// binding's view references point at the views on screen.
		binding = ActivityAddBargainBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		// This runs only after setContentView, so the bound views are already attached when they
		// are filled in.
		bindingData();
	}

}
