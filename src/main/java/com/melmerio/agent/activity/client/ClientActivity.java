/*
 * Lets the user browse clients in one of two fragment lists, sale or rent, which share one
 * container, and in picking modes hands the chosen client back to the caller. init reads the
 * integer "from" extra to decide which list opens first and which extra controls appear, and
 * builds one argument bundle that every fragment instance receives. initSale and initRent swap the
 * fragments and the two tab markers. addSingleData keeps only the latest client passed in, and the
 * confirm bar packs that client into the result intent before finishing.
 */
package com.melmerio.agent.activity.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddClientBaseInfoActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.fragment.RentClientFragmentN;
import com.melmerio.agent.activity.client.fragment.SaleClientFragmentN;
import com.melmerio.agent.databinding.ActivityClientBinding;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientActivity extends BaseActivity {

    private ActivityClientBinding binding;
    /**
     * After each tab switch only the fragment being shown is non-null, because the switch methods
     * null out the one they remove; both stay null if init opens no list.
     */
    private RentClientFragmentN mRentClientFragment;
    private SaleClientFragmentN mSaleClientFragment;
    private String token, isSelectedSingle;
    /**
     * addSingleData clears this list before adding, so its size is only ever 0 or 1, and the
     * confirm handler reads element 0 only.
     */
    private List<ClientInfo> selectedClientList = new ArrayList<>();
    /**
     * Built once in init and reused for every new fragment, so a fragment added again after a tab
     * switch sees the same from, selection flag and index.
     */
    private Bundle mFragmentArgs;
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();

    }

    @Override
    public void init() {
        super.init();
        // A missing extra gives 0, which falls to the default branch and adds no fragment, leaving
        // the container empty until a tab is tapped.
        int from = getIntent().getIntExtra("from", 0);
        isSelectedSingle = getIntent().getStringExtra("is_single_select");
        index = getIntent().getStringExtra("index");
        token = PreferenceUtils.readStrConfig("crm_token", mContext);
        mFragmentArgs = new Bundle();
        mFragmentArgs.putInt("from", from);
        // Keys are added only for non-empty values, so a fragment reading them from the Bundle
        // gets null rather than an empty string when the caller passed nothing.
        if (!TextUtils.isEmpty(isSelectedSingle)) {
            mFragmentArgs.putString("is_single_select", isSelectedSingle);
        }
        if (!TextUtils.isEmpty(index)) {
            mFragmentArgs.putString("index", index);
        }
        // Case 1 also shows the add-client button. Cases 12, 10, 11 and 111 show the confirm bar
        // used for picking, and 4 and 6 choose the list from the category extra.
        switch (from) {

            case 1:
                binding.addClient.setVisibility(View.VISIBLE);
                initSale();
                break;
            case 12:
                initSale();
                binding.llSelectedNum.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 6:
                String category = getIntent().getStringExtra("category");
                // Only an exact match with this literal opens the rent list, and any other value
                // or a missing extra falls through to sale. Nothing follows the switch, so
                // returning here acts the same as break.
                if (!TextUtils.isEmpty(category) && "求租".equals(category)) {
                    initRent();
                    return;
                }
                initSale();
                break;
            case 10:
            case 11:
                initSale();
                binding.llSelectedNum.setVisibility(View.VISIBLE);
                break;
            case 111:
                initSale();
                binding.llSelectedNum.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initSale() {
        binding.view1.setVisibility(View.VISIBLE);
        binding.view2.setVisibility(View.INVISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The other fragment is removed from the container and its field is cleared. Switching back
        // therefore always adds a new instance with the same arguments, while an already present
        // instance of this type is just shown again.
        if (mRentClientFragment != null) {
            transaction.remove(mRentClientFragment);
            mRentClientFragment.hideToast();
            mRentClientFragment = null;
        }
        if (mSaleClientFragment == null) {
            mSaleClientFragment = new SaleClientFragmentN();
            mSaleClientFragment.setArguments(mFragmentArgs);
            transaction.add(R.id.layout_container, mSaleClientFragment);
        }
        transaction.show(mSaleClientFragment);
        transaction.commit();
    }

    private void initRent() {
        // The two markers show which tab is active. INVISIBLE rather than GONE keeps their space,
        // so the tab row does not shift on switching.
        binding.view1.setVisibility(View.INVISIBLE);
        binding.view2.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSaleClientFragment != null) {
            transaction.remove(mSaleClientFragment);
            mSaleClientFragment.hideToast();
            mSaleClientFragment = null;
        }
        // Tapping the rent tab while rent is already shown finds this field set, so no second
        // instance is added and the existing one is only shown again.
        if (mRentClientFragment == null) {
            mRentClientFragment = new RentClientFragmentN();
            mRentClientFragment.setArguments(mFragmentArgs);
            transaction.add(R.id.layout_container, mRentClientFragment);
        }
        transaction.show(mRentClientFragment);
        transaction.commit();
    }

    public void addSingleData(ClientInfo data) {

        selectedClientList.clear();
        selectedClientList.add(data);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.addClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again on every tap and defaults to false, so a missing setting
                // shows the stored message in a dialog instead of opening the add screen.
                boolean isAdd = PreferenceUtils.readBoolConfig("is_add_client", mContext, false);
                String isAddMsg = PreferenceUtils.readStrConfig("is_add_client_msg", mContext);
                if (isAdd) {
                    startActivity(new Intent(mContext, AddClientBaseInfoActivity.class));
                } else {
                    showDialog("提示", isAddMsg, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                }
            }
        });
        binding.llSelectedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing has been picked yet, so the screen stays open and only the toast is
                // shown.
                if (selectedClientList.size() == 0) {
                    AlertToast("请选择客源");
                    return;
                }

                Intent intent = new Intent();
                // The id is turned into a string by concatenation, and all values come from the
                // one selected client. The result code is the literal 1, not RESULT_OK.
                intent.putExtra("uuid", selectedClientList.get(0).uuid);
                intent.putExtra("id", "" + selectedClientList.get(0).id);
                intent.putExtra("name", selectedClientList.get(0).name);
                intent.putExtra("name1", selectedClientList.get(0).client_default_name);
                intent.putExtra("phone1", selectedClientList.get(0).client_default_phone);
                intent.putExtra("phone2", selectedClientList.get(0).client_hidden_phone);
                intent.putExtra("phoneid", selectedClientList.get(0).client_default_id);
                setResult(1, intent);
                finish();
            }
        });
        binding.saleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rent fragment's hideWindow is called while the field is still set, because
                // the initSale call below removes that fragment and clears the field.
                if (mRentClientFragment != null) {
                    mRentClientFragment.hideWindow();
                }
                initSale();
            }
        });
        binding.rentline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mSaleClientFragment != null) {
                    mSaleClientFragment.hideWindow();
                }
                initRent();
            }
        });
    }


}
