/*
 * Edits an existing new-house report (报备) and sends the changes back to the server. The report
 * arrives as a BbDetail.Data extra, and initData copies it into both the screen and a NewBbParam1
 * request object. Client, phone, time, notes and custom fields can then change through popups,
 * child screens and onActivityResult, and each path writes straight into param. Attachments live
 * in one shared list, fujian.images, which the grid adapter shows, both upload paths append to and
 * commit converts into param.links. Submitting runs checkinput first and only then commit, which
 * sends param with the report id.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity1;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.entity.NewBbParam1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityNewhouseXzbbBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseXgbzActivity extends BaseActivity {
    public TextView tvtitle;
    public ImageView back;
    /**
     * Cap on attachments; it limits the grid's add cell and sets the free-slot count passed when
     * picking more.
     */
    private static final int MAX_MFFJ_PHOTO_NUM =16;//附件最大数量
    private ActivityNewhouseXzbbBinding binding;
    private ClientRequest clientRequest;
    private NewHouseRequest newHouseRequest;
    /**
     * Request body built up field by field from initData, the pickers and commit; updateBb sends
     * it as it stands at submit time.
     */
    private NewBbParam1 param;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;
    private PopupWindow mobilePopupWindow1;
    private PhoneAdapter mobileListAdapter1;
    private PopupWindow popWindowOper1;
    private ZdyListAdapter zdyListAdapter;
    /**
     * The report being edited; its id is the key for updateBb, and its custom_info entries are the
     * objects the custom-field rows edit.
     */
    private BbDetail.Data data;
    private UserInfo userInfo;
    private SurveyRequest surveyRequest;
    /**
     * Attachment holder shared by FjGridAdapter, uploadWenjian, uploadfjImage and commit; initData
     * creates it with an empty list before any of those can run.
     */
    private ElcontractImage fujian;
    private FjGridAdapter fjGridAdapter;
    private static final int IMAGE_FJ = 12;
    /**
     * Local file path chosen under request code 77; uploadWenjian reads it, so it must be set just
     * before that call.
     */
    private String path;
    private CommonRequest commonRequest;
    /**
     * Creates the view binding and sets it as the content view before bindingData() runs; init,
     * initData and registerEvents all write into views reached through this binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewhouseXzbbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindingData();
    }
    @Override
    public void init() {
        super.init();
        tvtitle = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        tvtitle.setText("修改报备");
        clientRequest = new ClientRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        commonRequest= new CommonRequest(mContext);
        param = new NewBbParam1();
        // Without this extra, initData returns early, so param, fujian and the grid adapter are
        // left unset.
        data = (BbDetail.Data) getIntent().getSerializableExtra("data");
        // The logged-in user's name fills the agent field at first; initData then overwrites it
        // with the report's creating agent when a report is present.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        binding.person.setText(userInfo.getName());
        // Must run after param and the request helpers are created, because it fills param and
        // builds both adapters.
        initData();
    }

    /**
     * Copies the report into param and the views, so that an untouched form resubmits the same
     * values. The starred markers are shown here because all four fields are required by
     * checkinput.
     */
    private void initData() {
        if (data == null) {
            return;
        }
        param.client_id = data.client_id;
        param.community_id = data.community_id;
        param.follower_num = data.follower_num;
        param.description = data.description;
        param.previewed_at = data.previewed_at;
        binding.house.setText(data.community_name);
        if (data.client != null) {
            binding.client.setText(data.client.name);
            binding.bbdh.setText(data.client.mobile);
            // The phone id, not the number shown, is what checkinput and updateBb rely on; later
            // picks replace it.
            param.client_phone_id  = data.client.client_phone_id;
        }
        binding.person.setText(data.create_agent_name);
        binding.time.setText(data.previewed_at);
        binding.num.setText(data.follower_num);
        binding.bz.setText(data.description);

        // The custom-field list is hidden entirely when the report has no custom fields, whether
        // the list is null or empty.
        if (data.custom_info != null && data.custom_info.size() > 0) {
            binding.listview.setVisibility(View.VISIBLE);
            zdyListAdapter = new ZdyListAdapter(NewHouseXgbzActivity.this, data.custom_info);
            binding.listview.setAdapter(zdyListAdapter);
        } else {
            binding.listview.setVisibility(View.GONE);
        }

        // Server links become ElcontractImage.Image entries (link to url), so existing and newly
        // uploaded attachments share one form; commit converts them back.
        fujian = new ElcontractImage();
        fujian.images = new ArrayList<>();
        if (data.links  != null && data.links .size()>0) {
            for (BbDetail.Data.Link link : data.links ) {
                ElcontractImage.Image image = new ElcontractImage.Image();
                image.name=link.name ;
                image.url=link.link;
                image.create_at=link.create_at;
                fujian.images.add(image);
            }
        }
        fjGridAdapter = new FjGridAdapter();
        binding.fujianlist.setAdapter(fjGridAdapter);

        binding.clientXing.setVisibility(View.VISIBLE);
        binding.phoneXing.setVisibility(View.VISIBLE);
        binding.timeXing.setVisibility(View.VISIBLE);
        binding.numXing.setVisibility(View.VISIBLE);
    }


    /**
     * Wires every click on the form, and each handler leads to one of the result or popup paths
     * below.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });

        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewHouseXgbzActivity.this, CygjActivity.class);
                // The extras "category" and "type" choose which phrases CygjActivity offers; the
                // chosen text comes back under request 66 as "str" and replaces the notes.
                intent.putExtra("category", "new-sources");
                intent.putExtra("type", "新房报备");
                startActivityForResult(intent, 66);
            }
        });

        binding.bbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone choices are loaded from the server for the client currently in
                // param.client_id, so after picking another client this lists that client's
                // numbers.
                getPhones();
            }
        });



        binding.tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkinput shows a toast for the first missing field, and commit runs only when
                // it returns true.
                if (checkinput()) {
                    commit();
                }
            }
        });

        binding.house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The community of an existing report cannot be changed, so tapping it only shows
                // a toast.
                AlertToast("不能修改楼盘");
            }
        });
        binding.client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClientDialog();
            }
        });
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });

    }


    /**
     * Clearing the reference after dismiss means showClientDialog always builds a fresh popup and
     * never reuses a dismissed one.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }
    /**
     * Bottom sheet with two ways to pick a client: search (request 2) or the client list (request
     * 6). The two screens return their ids under different extra keys, and onActivityResult
     * handles each one.
     */
    private void showClientDialog() {
        dissmissOperWindow1();
        View contentView = View.inflate(this, R.layout.popwindow_client_select, null);
        //给各个按钮设置点击监听器
        TextView cs = (TextView) contentView.findViewById(R.id.cs);
        TextView fyb = (TextView) contentView.findViewById(R.id.fyb);
        LinearLayout linefxt = (LinearLayout) contentView.findViewById(R.id.linefxt);
        LinearLayout linekyb = (LinearLayout) contentView.findViewById(R.id.linekyb);
        TextView cancle = (TextView) contentView.findViewById(R.id.cancle);
        // The kyb row is hidden, so only search, the client list and cancel can be used.
        linekyb.setVisibility(View.GONE);
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                //搜索
                Intent intent = new Intent(NewHouseXgbzActivity.this, SearchBargainClientActivity1.class);
                startActivityForResult(intent, 2);
            }
        });
        linefxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(NewHouseXgbzActivity.this, ClientActivity.class);
                // "from" 111 and "index" are extras read by ClientActivity; the pick returns under
                // request code 6.
                intent.putExtra("from", 111);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 6);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });

        // The popup is full width and as tall as its content, and it is anchored to the bottom of
        // the decor view so it slides up from the screen edge.
        popWindowOper1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置动画效果
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Builds the final request from the views and the shared lists, then sends it. It relies on
     * initData having set data and fujian.
     */
    private void commit() {
        // Count and notes are read from the views at submit time; client, phone and time were
        // already written into param as they were picked.
        param.follower_num = binding.num.getText().toString();
        param.description = binding.bz.getText().toString();

        // Custom fields are copied from data.custom_info, whose Param1 entries the custom-field
        // rows edited in place, so typed values reach the request.
        param.list=new ArrayList<>();
        if (data.custom_info != null) {
            param.list.addAll(data.custom_info );
        }

        // links is rebuilt on every submit and is empty when no attachment remains.
        param.links = new ArrayList<>();
        if(fujian.images.size()>0){
            for (ElcontractImage.Image image : fujian.images) {
                NewBbParam1.Link link = new NewBbParam1.Link();
                link.link=image.url;
                link.name=image.name;
                link.create_at=image.create_at;
                param.links.add(link);
            }
        }

        // The report id goes separately from the body. The screen closes only after a confirmed
        // save, so on a network failure or an error code the user keeps their edits and can try
        // again.
        newHouseRequest.updateBb(data.id,param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("提交失败，请检查网络");
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // Any HTTP 200 shows the server's message, but only business code 1000 counts as
                // saved. For example, 200 with code 1000 returns result 1 and finishes, while 200
                // with any other code shows the toast and stays on the form.
                if (httpResponse.response.code() == 200) {
                      AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * On a network failure or an empty phone list nothing is shown; the popup opens only when at
     * least one number comes back.
     */
    private void getPhones() {
        clientRequest.getClientPhones(
                param.client_id, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
                    @Override
                    public void onFailure(Call call, IOException e) {}

                    @Override
                    public void onResponse(HttpResponse<TuiListEntity> httpResponse) throws IOException {
                        if (httpResponse.response.code() == 200)  {
                            if (httpResponse.result.client_phones != null && httpResponse.result.client_phones.size() > 0) {
                                showMobilePop1( httpResponse.result.client_phones);
                            }
                        }
                    }
                });
    }
    /**
     * Full-screen phone picker. Tapping a row only marks it through the adapter's updateUI, and
     * the confirm button commits the choice into param and the views.
     */
    private void showMobilePop1(List<TuiListEntity.Phone> group) {
        View viewpop = getLayoutInflater().inflate(
                R.layout.popwindow_mobile1, null, false);
        ImageView cancle = (ImageView) viewpop.findViewById(R.id.cancle);
        TextView xzlxr = (TextView) viewpop.findViewById(R.id.xzlxr);
        TextView select = (TextView) viewpop.findViewById(R.id.select);
        ListView mobileList = (ListView) viewpop
                .findViewById(R.id.mobileList1);

        xzlxr.setText("确定");
        select.setText("选择客源联系人");
        View blank = viewpop.findViewById(R.id.blank);

         TextView tsTv = viewpop.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads back the row marked by updateUI; null means nothing was tapped yet, so the
                // user is asked to choose.
                TuiListEntity.Phone Phone = (TuiListEntity.Phone) mobileListAdapter1
                        .getPositionItem();
                if (Phone == null) {
                    AlertToast("请选择联系电话");
                    return;
                }

                // A phone entry with no contact name keeps the client name already shown, while
                // the phone id and number are always replaced.
                if(!TextUtils.isEmpty(Phone.name)){
                    binding.client.setText(Phone.name);
                }

                param.client_phone_id= Phone.id;
                binding.bbdh.setText(Phone.phone);
                hideMobilePop1();

            }
        });

        tsTv.setVisibility(View.GONE);
        mobileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                mobileListAdapter1.updateUI(arg2);
            }

        });
        // A new adapter is created for every popup, so a mark left from an earlier opening does
        // not carry over.
        mobileListAdapter1 = new PhoneAdapter(mContext, group);
        mobileList.setAdapter(mobileListAdapter1);


        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });


        // The blank area outside the sheet acts as a tap-to-close backdrop, because the window
        // itself covers the whole screen.
        blank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }

        });
        // Full-screen in both directions so that the blank backdrop view can catch outside taps.
        mobilePopupWindow1 = new PopupWindow(viewpop,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1
                .setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(false);
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
    /**
     * Unlike dissmissOperWindow1, this keeps the reference; a later showMobilePop1 simply replaces
     * it.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * Rows for the report's custom fields: a label (display_name) and an editable value (txt).
     * Typed text is written back into the Param1 elements, which commit then sends.
     */
    class ZdyListAdapter extends BaseListAdapter<Param1> {

        private boolean isSure = true;
        private Drawable checkedDrawable;
        ViewHolder viewHolder;

        public ZdyListAdapter(Context mContext, List<Param1> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        @Override
        public void updateUI(int jindex) {
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        /**
         * Inflates a new row on every call and does not reuse convertView, so each EditText gets
         * exactly one TextWatcher and no watcher can fire for another row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate( R.layout.item_nh_bbzdy, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
            viewHolder.type.setText(mDatas.get(position).display_name);
            viewHolder.value.setText(mDatas.get(position).txt);

            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only non-blank text is stored, and it is stored untrimmed. For example,
                    // typing "  12 " stores "  12 ", while clearing the field or typing only
                    // spaces leaves the previous txt in place.
                    if(editable!=null && !"".equals(editable.toString().trim())){
                        mDatas.get(position).txt=editable.toString();
                    }
                }
            });


            return view;
        }

        class ViewHolder {

            @ViewInject(R.id.type)
            TextView type;

            @ViewInject(R.id.value)
            EditText value;



        }
    }

    /**
     * Routes every child-screen result back into param and the views by request code; each branch
     * reads the extra keys its own caller returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                // This branch assumes data is present and carries a GetNewHouseList.Data; it
                // replaces the community id and its title.
                GetNewHouseList.Data data1 = (GetNewHouseList.Data) data.getSerializableExtra("data");
                param.community_id=data1.id;
                binding.house.setText(  data1.title);
            }
        }else if (requestCode == 2) {
            // Search result (request 2): "clientid" and "cpid" go into param, while "phone" is the
            // number shown and "name" replaces the client only when it is non-empty.
            if (resultCode == 1) {
                if (data != null) {
                    String id = data.getStringExtra("clientid");
                    String phoneid = data.getStringExtra("phone");
                    String name = data.getStringExtra("name");

                    String cpid = data.getStringExtra("cpid");
                    if (!TextUtils.isEmpty(name)) {
                        binding.client.setText(name );
                    }
                    param.client_id=id ;
                    param.client_phone_id=cpid;
                    binding.bbdh.setText( phoneid );
                }
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data != null) {
                    // Client list result (request 6) uses different keys: "id" and "phoneid" go
                    // into param, "name1" is the optional display name and "phone2" is the number
                    // shown.
                    String id = data.getStringExtra("id");
                    String phoneid = data.getStringExtra("phoneid");
                    param.client_id=id ;
                    param.client_phone_id=phoneid;
                    String name1 = data.getStringExtra("name1");
                    if (!TextUtils.isEmpty(name1)) {
                        binding.client.setText(name1);
                    }
                    String phone2 = data.getStringExtra("phone2");
                    binding.bbdh.setText(phone2 );
                }
            }
        } else if (requestCode == IMAGE_FJ){
            // Paths picked from the gallery (request IMAGE_FJ) are uploaded together, and each
            // returned image becomes an attachment.
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                uploadfjImage(paths);
            }
        }else if(requestCode == 77){
            // RESULT_OK comes from the system file chooser opened under request code 1000.
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                LogUtil.i("wangbo","uri="+uri);
                // A file: Uri already carries a usable path and is uploaded at once; any other
                // scheme, such as content:, is resolved through FileUtil.getPath and must yield a
                // non-empty path.
                if("file".equalsIgnoreCase(uri.getScheme())){
                    path=uri.getPath();
                    uploadWenjian( );
                    return;
                }else{
                    path= FileUtil.getPath(this, uri);
                }

				if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }

                uploadWenjian( );
            }
        }else if(requestCode == 1000){
            // A result under request 1000 opens the system file chooser for any MIME type, limited
            // to openable content, and its pick returns under request 77.
            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
            intent1.setType("*/*");
            intent1.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent1, "Select a File to Upload"), 77);
        }else if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                String str = data.getStringExtra("str");
                binding.bz.setText( str);

            }
        }
    }





    /**
     * Uploads the single file at path. Only the first entry of the response is kept, with its
     * title becoming the attachment name, and the grid is refreshed to show it.
     */
    private void uploadWenjian(  ) {
        showProgressDialog();

        // The upload API takes a list, so the one path is wrapped in it.
        List<String> paths=new ArrayList<>();
        paths.add(this.path);
        commonRequest.uploadWenjian(paths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> httpResponse) throws IOException {
                // The progress dialog is hidden on both success and failure, so a failed upload
                // never leaves it showing.
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result != null && httpResponse.result.data != null && httpResponse.result.data.size() > 0) {
                        ElcontractImage.Image image=new ElcontractImage.Image();
                        image.url=httpResponse.result.data.get(0).url;
                        image.name=httpResponse.result.data.get(0).title ;
                        image.create_at=httpResponse.result.data.get(0).create_at ;
                        fujian.images.add(image);
                        fjGridAdapter.notifyDataSetChanged();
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
     * 上传附件图片
     *
     * @param paths
     */
    private void uploadfjImage(List<String> paths) {
        showProgressDialog();

        LogUtil.i("wangbo","nihao");
        surveyRequest.uploadSurveyImage(paths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {

            @Override
            public void onResponse(HttpResponse<SourceImageResult> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.sourceImages != null && httpResponse.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage imgUrl : httpResponse.result.sourceImages) {
                            ElcontractImage.Image image=new ElcontractImage.Image();
                            image.url=imgUrl.url;
                            image.name=imgUrl.name ;
                            image.create_at=imgUrl.create_at;
                            fujian.images.add(image);
                        }
                        fjGridAdapter.notifyDataSetChanged();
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
     * Grid over fujian.images with one trailing add cell. Thumbnails are chosen by file extension,
     * tapping opens a preview, and the delete button removes the entry from the shared list that
     * commit reads.
     */
    class FjGridAdapter extends BaseAdapter {
        public FjGridAdapter() {
        }

        @Override
        public int getCount() {
            // Always one cell more than the images, capped at MAX + 1. For example, 3 images give
            // 4 cells (index 3 is the add cell), and 16 or more give 17.
            return (fujian.images .size() >= MAX_MFFJ_PHOTO_NUM ? MAX_MFFJ_PHOTO_NUM + 1
                    : fujian.images .size() + 1);
        }

        @Override
        public Object getItem(int position) {
            // Positions past the last image, which means the add cell, have no backing item and
            // return null.
            if (position > (fujian.images .size() - 1)) {
                return null;
            } else {
                return fujian.images .get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a fresh cell and injects its views, so the listeners set below always
         * belong to this cell.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_elcontract_image, null);
            x.view().inject(viewHolder,convertView);
            //添加按钮
            if (position == fujian.images.size() ) {
                // The cell at index size is the add button; once the cap is reached it stays
                // visible but only shows the limit toast.
                viewHolder.txtCover.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource( R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fujian.images .size() >= MAX_MFFJ_PHOTO_NUM ) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // Passes the two request codes that onActivityResult handles, 77 for files
                        // and IMAGE_FJ for images, and the number of free slots. For example, with
                        // 5 attachments that is 16 − 5 = 11.
                        showCommonP(77, IMAGE_FJ,  MAX_MFFJ_PHOTO_NUM - fujian.images.size(),101);
                    }
                });
                convertView.setTag(viewHolder);
                return convertView;
            }else{
                viewHolder.txtCover.setVisibility(View.VISIBLE);
            }
            ElcontractImage.Image picture = fujian.images .get(position);
            String tempurl =picture.url;
            // The extension is everything after the last dot, compared case-sensitively. For
            // example, ".../a.pdf" gives "pdf", ".../a.PDF" gives "PDF" and falls to the generic
            // icon, and a url with no dot yields the whole url.
            String extension=tempurl.substring(  tempurl.lastIndexOf(".") + 1,tempurl.length());

            if (TextUtils.equals(extension,"doc")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.doc).into(viewHolder.imgPhoto);

            }else if (TextUtils.equals(extension,"docx")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.docx).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"pdf")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.pdf).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"ppt")) {
                //ppt
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.ppt).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"rar")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.rar).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"txt")) {
                //txt
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.txt).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"xls")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.xls).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"xlsx")) {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.xlsx).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"zip")) {
                //zip
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.zip).into(viewHolder.imgPhoto);
            }else if (TextUtils.equals(extension,"png") || TextUtils.equals(extension,"jpg") || TextUtils.equals(extension,"jpeg")) {
                // Only png, jpg and jpeg load the remote image itself; the known document types
                // get a fixed icon, and anything else gets the generic document icon.
                Glide.with(NewHouseXgbzActivity.this).load(PictureUtils.buildGlideUrl(picture.url)).into(viewHolder.imgPhoto);
            }else {
                Glide.with(NewHouseXgbzActivity.this).load(R.mipmap.wendang).into(viewHolder.imgPhoto);
            }

            // Looks the url up again at tap time instead of reusing tempurl, then chooses a
            // preview by extension.
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempurl =fujian.images .get(position).url;

                    String filename=tempurl.substring(  tempurl.lastIndexOf("/") + 1,tempurl.length());
                    String extension=tempurl.substring(  tempurl.lastIndexOf(".") + 1,tempurl.length());
                    // Archives cannot be previewed, jpeg and png open the image viewer with a
                    // one-item list at index 0, and every other extension goes to
                    // startFileBrowser.
                    if (TextUtils.equals(extension,"zip") || TextUtils.equals(extension,"rar")) {
                        AlertToast("该文件不支持在线预览");
                    }else  if (TextUtils.equals(extension,"jpeg") || TextUtils.equals(extension,"png") ) {

                        ArrayList<String> groups=new ArrayList<>();
                        groups.add(fujian.images.get(position).url );
                        Intent i = new Intent(mContext, KeyImgActivty.class);
                        i.putStringArrayListExtra("url", groups);
                        i.putExtra("pos", 0);
                        startActivity(i);
                    }else{
                        startFileBrowser( fujian.images .get(position).url);
                    }
                }
            });

            viewHolder.delete.setVisibility(View.VISIBLE);

            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing shifts every later attachment down one place, and the refresh
                    // rebuilds all cells so each delete button is bound to its new position.
                    fujian.images.remove(position);
                    fjGridAdapter.notifyDataSetChanged();
                }
            });
            viewHolder.txtCover.setVisibility(View.GONE);
            return convertView;
        }
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    //选择时间
    private void selectTime() {

        // Both formats use the same pattern, so the value sent in param.previewed_at matches the
        // text shown.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The picker allows times from now up to now + 315360000000 ms, which is 3650 days (about
        // ten years), and it opens at the current time.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        param.previewed_at = sdf.format(new Date(millseconds));
                        binding.time.setText( sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
    /**
     * Checks the required fields in order and stops at the first one missing, showing its toast.
     * Notes and attachments are optional.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(binding.house.getText().toString())) {
            AlertToast("请选择带看楼盘");
            return false;
        }
        if (TextUtils.isEmpty(binding.client.getText().toString())) {
            AlertToast("请选择带看客户");
            return false;
        }

        // The phone is checked through param.client_phone_id rather than the shown number, so a
        // displayed number without a picked phone id still fails.
        if (TextUtils.isEmpty(param.client_phone_id )) {
            AlertToast("请选择联系电话");
            return false;
        }


        if (TextUtils.isEmpty(binding.time.getText().toString())) {
            AlertToast ("请选择带看时间");
            return false;
        }

        if (TextUtils.isEmpty(binding.num.getText().toString())) {
            AlertToast("请选择带看人数");
            return false;
        }

        return true;
    }
}
