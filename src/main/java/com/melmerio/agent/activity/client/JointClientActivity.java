/*
 * Lists the agents a client is shared with and lets the user add or remove them, subject to
 * permissions from the server. getClientInfo loads the client detail by client_id, refreshes
 * alllist and permissions, and sets whether the add icon shows; MyAdapter reads both to draw rows
 * and decide whether each delete icon shows. Adding goes through SelectHouseOrgActivity and
 * onActivityResult, which posts the chosen agent and orgs. A successful add or a delete response
 * reloads the list through getClientInfo and sends the "CLIENT_JOINT" broadcast.
 */
package com.melmerio.agent.activity.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClientButtons;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.JointClientBean;
import com.melmerio.agent.entity.addClientJointResult;
import com.melmerio.agent.entity.addJointClientBean;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class JointClientActivity extends BaseActivity {

    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.iv_add)
    private ImageView iv_add;
    /**
     * Holds the sharers from the latest load; MyAdapter draws from it by position, and each load
     * empties and refills it.
     */
    private List<JointClientBean> alllist = new ArrayList<>();
    private MyAdapter myAdapter;
    private ClientRequest clientRequest;
    private int client_id;
    private String client_uuid;
    /**
     * Request code that marks the picker result in onActivityResult.
     */
    private int resquestCode = 2;
    /**
     * Replaced on each successful load; null until then, which hides both the add icon and the row
     * delete icons.
     */
    private ClientButtons permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joint_client);
        setTitleText("合作客户");
        clientRequest = new ClientRequest(mContext);
        // Without the extra, client_id defaults to 0 and is still sent in the detail request.
        client_id = getIntent().getIntExtra("client_id", 0);
        client_uuid = getIntent().getStringExtra("client_uuid");
        getClientInfo();
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JointClientActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from","合作客户");
                startActivityForResult(intent, resquestCode);
            }
        });
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
    }

    /**
     * Any server response, whatever its content, reloads the list and sends the broadcast; a
     * transport failure only closes the progress dialog.
     */
    private void deletJointClient(String item) {
        showProgressDialog();
        clientRequest.deletJointClient(item,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                getClientInfo();
                sendBroadcast(new Intent().setAction("CLIENT_JOINT"));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void getClientInfo() {
        showProgressDialog();
        clientRequest.getClientDetail(client_id, ClientDetail.class, new OkHttpCallback<ClientDetail>() {
            @Override
            public void onResponse(HttpResponse<ClientDetail> response) {
                hideProgressDialog();
                // When checkCode returns false, nothing below runs: the list, permissions and add
                // icon keep their earlier state.
                if(!OkHttpUtil.checkCode(response.result,mContext)){
                    return;
                }
                if (response.response.code()==200) {

                    permissions = response.result.data.permissions;
                    List<JointClientBean> sharers = response.result.data.sharers;
                    // Cleared before filling so a null sharers list leaves the screen empty rather
                    // than showing stale rows.
                    alllist.clear();
                    if(sharers != null){
                        alllist.addAll(sharers);
                    }
                    myAdapter.notifyDataSetChanged();

                    // The add icon follows if_c_sharer_add on every load, so losing the permission
                    // hides it on the next refresh.
                    if(permissions != null && permissions.if_c_sharer_add){
                        iv_add.setVisibility(View.VISIBLE);
                    }else {
                        iv_add.setVisibility(View.GONE);
                    }
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it is exactly the no-network text; any
                // other failure shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the picker is handled; any other result, including backing out,
        // adds nothing.
        if(requestCode == resquestCode && resultCode == 1){
            String agent_id1 = data.getStringExtra("agent_id");
            ArrayList<String> dataList = data.getStringArrayListExtra("org_id");
            addJointClientBean addJointClientBean = new addJointClientBean();
            addJointClientBean.agent_id = agent_id1;
            addJointClientBean.org_id = dataList;
            // client_id is sent as its decimal string, e.g. 0 becomes "0".
            addJointClientBean.client_id = client_id+"";
            addJointClientBean.client_uuid = client_uuid;
            clientRequest.addJointClient(addJointClientBean,addClientJointResult.class, new OkHttpCallback<addClientJointResult>() {
                @Override
                public void onResponse(HttpResponse<addClientJointResult> response) throws IOException {
                    AlertToast(response.result.message);
                    // A non-null client_sharer marks success; otherwise only the server message is
                    // shown and the list is not reloaded.
                    if(response.result.client_sharer != null){
                        getClientInfo();
                        sendBroadcast(new Intent().setAction("CLIENT_JOINT"));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    AlertToast("添加失败!");
                }
            });
        }
    }

    /**
     * getItem returns null and getItemId 0, so rows read their data from alllist by position
     * instead.
     */
    class MyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return alllist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_joint_client_layout, parent,false);
                holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
                holder.tv_store = (TextView)convertView.findViewById(R.id.tv_store);
                holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
                holder.iv_head = (CircleImageView) convertView.findViewById(R.id.iv_head);
                holder.iv_delete = (ImageView)convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            JointClientBean clientBean = alllist.get(position);
            holder.tv_name.setText(clientBean.agent.name);
            holder.tv_store.setText(clientBean.agentFullName);
            holder.tv_time.setText(clientBean.created_at);
            // Shows the avator image when the avatar fails to load.
            Glide.with(mContext).load(clientBean.agent.avatar).error(R.mipmap.avator).into(holder.iv_head);
             //显示删除
            if(permissions != null && permissions.if_c_sharer_del){
                holder.iv_delete.setVisibility(View.VISIBLE);
            }else {
                holder.iv_delete.setVisibility(View.GONE);
            }
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog("确定删除该合作经纪人？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The sharer is read from alllist when the dialog is confirmed, using
                            // the position captured at bind time.
                            deletJointClient(alllist.get(position).id);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }, false);
                }
            });
            return convertView;
        }
    }


    /**
     * Caches the five child views looked up once when a row is inflated, so recycled rows skip
     * findViewById.
     */
    class ViewHolder{
        TextView tv_name;
        TextView tv_store;
        TextView tv_time;
        CircleImageView iv_head;
        ImageView iv_delete;
    }

}
