/*
 * Lets the user pick an organisation as the key store and hands it back to the caller. Tapping the
 * org field opens DepartmentStoreActivity, and the org name and id it returns are shown and kept.
 * The header's right button then returns them with result 1. The activity is its own click
 * listener for those two views and tells them apart by view id.
 */
package com.melmerio.agent.activity.key;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentStoreActivity;
import com.melmerio.agent.databinding.ActivityStoreBinding;
import com.melmerio.agent.entity.Store;
import com.melmerio.agent.entity.SubArea;
import com.melmerio.agent.entity.SuperArea;

public class SelectStoreActivity extends BaseActivity implements View.OnClickListener {

    private ActivityStoreBinding binding;

    private SuperArea superArea;
    private SubArea subArea;
    private Store store;
    private String orgId;
    private String org;

    public ImageView back;
    public TextView title;
    public TextView right;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();

        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        // right is the header text button; it is made visible here and acts as submit.
        right = (TextView) findViewById(R.id.right);

        title.setText("店铺");
        right.setVisibility(View.VISIBLE);
        right.setText("提交");

    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        right.setOnClickListener(this);
        binding.txtOrg.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // orgId is still null if nothing was picked. The department text is trimmed before
                // it is returned.
                Intent intent = new Intent();
                intent.putExtra("key_store_id", orgId);
                intent.putExtra("department", binding.txtOrg.getText().toString().trim());
                setResult(1, intent);
                finish();
                break;
            case R.id.txt_org:
                // The previous selection fields are reset before a new pick is opened.
                superArea = null;
                subArea = null;
                store = null;
                org = "";
                startActivityForResult(new Intent(this,
                        DepartmentStoreActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked. Any non-null data replaces the shown org and
        // orgId, while backing out with no data keeps the earlier choice.
        if (data == null) {
            return;
        }
        binding.txtOrg.setText(null);
        String orgName = data.getStringExtra("org_name");
        binding.txtOrg.setText(orgName);
        orgId = data.getStringExtra("org_id");
    }
}
