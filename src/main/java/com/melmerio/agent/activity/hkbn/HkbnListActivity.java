/*
 * Shows a fixed list of eight store screens and opens the one tapped. init fills the list, gets a
 * CrmModel scoped to this activity, prepares it with the context and asks for the agent info. The
 * LiveData observer copies is_vip into vip once it arrives. The click handler in registerEvents
 * maps each row position to a screen and passes vip on to the visitor and message screens, so a
 * tap made before the answer sends the default "0".
 */
package com.melmerio.agent.activity.hkbn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.hkb.HkbFxjlActivity;
import com.melmerio.agent.activity.hkbn.model.CrmModel;
import com.melmerio.agent.activity.msg.HkbnMsgActivity;
import com.melmerio.agent.databinding.HkbnListBinding;
import com.melmerio.agent.entity.CrmAgentInfo;

/**
 * 获客宝 hub (tile 获客宝): one row per screen of the online store. The agent's store info
 * (new_crm/firstPageAgentInfo) gives is_vip, which the visitor and message screens take as "vip".
 */
public class HkbnListActivity extends BaseActivity {

    /**
     * The click switch in registerEvents matches on each entry's position here, so adding or
     * moving an entry means changing both; the last entry, 分享记录, falls to the default branch.
     */
    private static final String[] ITEMS = {"网店访客", "最新消息", "微聊", "访客动态", "网店房源", "网店信息", "常用语", "分享记录"};

    private HkbnListBinding binding;
    private CrmModel crmModel;
    private String vip = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HkbnListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        binding.statusList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, ITEMS));
        crmModel = new ViewModelProvider(this).get(CrmModel.class);
        crmModel.initRequest(mContext);
        crmModel.getMAgentInfo().observe(this, (CrmAgentInfo info) -> {
            // An answer with no is_vip, or a null info object, leaves vip as it was instead of
            // clearing it.
            if (info != null && info.is_vip != null) {
                vip = info.is_vip;
            }
        });
        crmModel.getAgentInfo(null);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.statusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, HkbNetClientListActivity.class);
                        intent.putExtra("vip", vip);
                        break;
                    case 1:
                    // Rows 1 and 2 open the same message screen; the "index" extra carries the
                    // tapped position, 1 or 2, to tell the two apart.
                    case 2:
                        intent = new Intent(mContext, HkbnMsgActivity.class);
                        intent.putExtra("index", position);
                        intent.putExtra("vip", vip);
                        break;
                    case 3:
                        intent = new Intent(mContext, HkbClientDynamicCpActivity.class);
                        break;
                    case 4:
                        intent = new Intent(mContext, HkbListCpActivity.class);
                        break;
                    case 5:
                        intent = new Intent(mContext, HkbNetWorkInfoCpActivity.class);
                        break;
                    case 6:
                        intent = new Intent(mContext, HkbCyyActivity.class);
                        break;
                    default:
                        intent = new Intent(mContext, HkbFxjlActivity.class);
                        // Only this branch sets "from", with the value 1.
                        intent.putExtra("from", 1);
                        break;
                }
                startActivity(intent);
            }
        });
    }
}
