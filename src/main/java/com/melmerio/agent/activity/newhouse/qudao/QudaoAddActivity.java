/*
 * Form screen that either creates or edits a channel record, chosen by the "index" intent extra
 * read in init. In edit mode the serialized record from the "data" extra fills both the form views
 * and the AddQuDao request object. Department and person are picked on child screens started with
 * request codes 11 and 12, and their results write org_id and agent_id into addQuDao. Submit runs
 * checkinput, then sends addQuDao through NewHouseRequest. A server code of 1000 closes the screen
 * with result code 1.
 */
package com.melmerio.agent.activity.newhouse.qudao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.activity.newhouse.entity.AddQuDao;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.QudaoDetailEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class QudaoAddActivity extends BaseActivity {
    @ViewInject(R.id.xzbm)
    private TextView xzbm;
    @ViewInject(R.id.xzry)
    private TextView xzry;
    ///是新增渠道，还是修改渠道 1是新增，其他是修改
    public String index;

    @ViewInject(R.id.qdm)
    private EditText qdm;
    @ViewInject(R.id.remark)
    private EditText remark;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.submit)
    private TextView submit;
    /**
     * Only set in edit mode; xgQuDao reads data.id, so the edit request depends on init having
     * taken the else branch.
     */
    private QudaoDetailEntity.Data data;

    /**
     * Holds at most one id, the department last picked with request 11, and is handed to the
     * person picker. It stays empty in edit mode until a department is picked again.
     */
    public List<String> orgIdForAgent= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nhqd);
    }
    private NewHouseRequest newHouseRequest;
    /**
     * Request body for both submit paths. The ids come from init or the pickers, while name and
     * description are copied from the edit boxes just before sending.
     */
    public AddQuDao addQuDao;

    @Override
    public void init() {
        super.init();
        newHouseRequest=new NewHouseRequest(mContext);
        addQuDao=new AddQuDao();
        // Any value other than "1", including a missing extra, selects edit mode, which then
        // requires a "data" extra.
        index=getIntent().getStringExtra("index");
        if("1".equals(index)){
            setTitleText("新增渠道");

        }else{
            setTitleText("修改渠道");
            data= (QudaoDetailEntity.Data) getIntent().getSerializableExtra("data");
            // Copying the loaded ids lets an unchanged form pass checkinput and resubmit the
            // existing department and person.
            addQuDao.id=data.id;
            addQuDao.org_id=data.org_id;
            addQuDao.agent_id=data.agent_id;
            addQuDao.name=data.name;
            addQuDao.description=data.description;
            xzbm.setText(data.org);
            xzry.setText(data.agent);
            qdm.setText(data.name);
            remark.setText(data.description);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null result Intent leaves the form untouched.
        if(requestCode==11){
            if(data!=null){
                addQuDao.org_id=data.getStringExtra("org_id");
                // Picking a department replaces the single filter id and clears the person.
                // checkinput then rejects the form until a person is picked again.
                orgIdForAgent.clear();
                orgIdForAgent.add(addQuDao.org_id);
                addQuDao.agent_id=null;
                xzbm.setText(data.getStringExtra("org_name"));
                xzry.setText(null);
            }
        }else if(requestCode==12){
            if(data!=null){
                // The person result also carries its own department, which overwrites org_id and
                // the department label. orgIdForAgent is not updated here.
                addQuDao.agent_id=data.getStringExtra("id");
                addQuDao.org_id=data.getStringExtra("org_id");
                xzbm.setText(data.getStringExtra("org_name"));
                xzry.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 60; for example, 12 characters shows "12/60"
                // and empty text shows "0/60". Nothing here stops input past 60.
                if(!TextUtils.isEmpty(editable.toString())){
                    bznum.setText(editable.length()+"/60");
                }else{
                    bznum.setText("0/60");
                }
            }
        });
        xzbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(QudaoAddActivity.this,DepartmentActivity.class);
                List<String>orgid=new ArrayList<String>();
                startActivityForResult(intent,11);
            }
        });
        xzry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(QudaoAddActivity.this, DepartmentAgentActivity.class);
                List<String>orgid=new ArrayList<String>();
                // The cast holds because orgIdForAgent is created as an ArrayList.
                intent.putStringArrayListExtra("org_id", (ArrayList<String>) orgIdForAgent);
                startActivityForResult(intent,12);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkinput()){
                    //创建
                    if("1".equals(index)){
                        xzQuDao();
                        //修改
                    }else{
                        xgQuDao();
                    }
                }
            }
        });
    }

    /**
     * 修改
     */
    private void xgQuDao() {
        showProgressDialog();
        addQuDao.name=qdm.getText().toString();
        addQuDao.description=remark.getText().toString();
        // The record id is passed separately from data.id, in addition to addQuDao.id copied in
        // init.
        newHouseRequest.xgQudao(data.id, addQuDao, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any HTTP 200 shows the server message, but only code 1000 finishes with result
                // 1. A non-200 reply only hides the dialog.
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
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
     * 新增渠道
     */
    private void xzQuDao() {
        showProgressDialog();
        addQuDao.name=qdm.getText().toString();
        addQuDao.description=remark.getText().toString();
        newHouseRequest.addQudao(addQuDao, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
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
     * Checks run in order: department, person, then channel code, and the first failure shows its
     * toast and returns false. The description is optional, and a whitespace-only code passes
     * because isEmpty does not trim.
     */
    private boolean checkinput() {
        if(TextUtils.isEmpty(addQuDao.org_id)){
            AlertToast("请选择部门");
            return  false;
        }
        if(TextUtils.isEmpty(addQuDao.agent_id)){
            AlertToast("请选择人员");
            return  false;
        }
        if(TextUtils.isEmpty(qdm.getText().toString())){
            AlertToast("请输入渠道码");
            return  false;
        }

        return true;
    }
}
