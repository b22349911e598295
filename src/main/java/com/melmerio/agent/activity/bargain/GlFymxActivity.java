/*
 * Shows the fee detail rows (AgenciesBean) of the bargain whose "id" arrives in the intent, loaded
 * through BarginRequest.getBargainAgency behind a progress dialog. The layout comes from view
 * binding, but init looks up the title, right and back views itself and stores them in this
 * class's own fields. registerEvents reads back and right, so it depends on init having filled
 * them. The right button opens AddBargainFymxActivity with request code 101 and each row's bj
 * button opens EditBargainFymxActivity with code 100. Result code 1 from either sets this
 * activity's result to 1 and reloads.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityGlFymxBinding;
import com.melmerio.agent.entity.AgenciesBean;
import com.melmerio.agent.entity.BarginFymxDetail;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GlFymxActivity extends BaseActivity {

    private ActivityGlFymxBinding binding;
    private ListAdapter listAdapter;
    private BarginRequest barginRequest;
    public ImageView back;
    public TextView title;
    public TextView right;
    private String id;
    private int sposition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGlFymxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // The views are looked up in the binding's root; only title is null-checked, so the layout
        // must contain the right and back ids.
        title = findViewById(R.id.title);
        right = findViewById(R.id.right);
        back = findViewById(R.id.back);
        if (title != null)
            title.setText("费用明细");
        barginRequest = new BarginRequest(mContext);
        right.setVisibility(View.VISIBLE);
        right.setText("添加");
        right.setTextColor(getResources().getColor(R.color.dhzjcolor));
        // The id is sent with the request and forwarded to the add and edit screens.
        id = getIntent().getStringExtra("id");
        getAgency();
    }


    private void getAgency() {
        // The dialog is hidden on both the response and the failure path, so it closes whatever
        // the status code.
        showProgressDialog();
        barginRequest.getBargainAgency(id, BarginFymxDetail.class, new OkHttpCallback<BarginFymxDetail>() {
            @Override
            public void onResponse(HttpResponse<BarginFymxDetail> response) throws IOException {
                hideProgressDialog();
                // Non-200 responses leave the list and the empty image unchanged.
                if (response.response.code() == 200) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        binding.list.setVisibility(View.VISIBLE);
                        binding.empty.setVisibility(View.GONE);
                    } else {
                        binding.list.setVisibility(View.GONE);
                        binding.empty.setVisibility(View.VISIBLE);
                    }
                    // The adapter turns a null list into an empty one, so a load with no data
                    // gives a count of 0 rather than an error.
                    listAdapter = new ListAdapter(response.result.data);
                    binding.list.setAdapter(listAdapter);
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
        // Hides the soft keyboard before closing the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddBargainFymxActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit (100) and add (101) are treated the same: only result code 1 propagates and
        // reloads.
        if (requestCode == 100) {
            if (resultCode == 1) {
                setResult(1);
                getAgency();
            }
        } else if (requestCode == 101) {
            if (resultCode == 1) {
                setResult(1);
                getAgency();
            }
        }
    }

    /**
     * A plain BaseAdapter over AgenciesBean in which the item id is simply the row position.
     */
    class ListAdapter extends BaseAdapter {
        private List<AgenciesBean> mData;
        /**
         * Holds the holder of the row bound most recently; getView overwrites it on every call.
         */
        ViewHolder viewHolder;

        public ListAdapter(List<AgenciesBean> list) {
            if (list == null) {
                this.mData = new ArrayList<>();
            } else this.mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_gl_fymx, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Type and summary are set as received, and the commission gets 元 appended with no
            // formatting.
            viewHolder.type.setText(mData.get(i).type);
            viewHolder.jiner.setText(mData.get(i).commission + "元");
            viewHolder.beizhu.setText(mData.get(i).summary);
            // Re-bound on every call so a recycled view edits the row it now shows; the edit
            // screen gets that row object as "data" plus the bargain id.
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditBargainFymxActivity.class);
                    intent.putExtra("data", (Serializable) mData.get(i));
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 100);
                    sposition = i;
                }
            });
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            public TextView type;
            @ViewInject(R.id.jiner)
            public TextView jiner;
            @ViewInject(R.id.beizhu)
            public TextView beizhu;
            @ViewInject(R.id.bj)
            public TextView bj;
        }
    }
}
