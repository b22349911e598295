/*
 * Shows the details of a house lock that were passed in as intent extras and lets the user lift
 * it. init reads the extras into fields, splits the lock-way text into a type and a detail line,
 * fills the labels and attaches a photo grid; registerEvents wires the back button and the unlock
 * button to deblock. A successful server reply sets result code 1 and closes the screen, so the
 * caller can tell that the lock was removed.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.databinding.ActivityAlreadyfpBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PictureUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @desc: 解除封盘
 */

public class DeblockHouseActivity extends BaseActivity {
    public TextView title;
    public ImageView back;
    private ActivityAlreadyfpBinding binding;
    private String houseId;
    private String lockway;
    private String reason;
    private String dec;
    private String stime;
    private String sperson;
    /**
     * Photo URLs from the "urls" extra; they may arrive null, in which case the grid adapter
     * replaces them with an empty list.
     */
    private List<String> urls;
    private TablePhotoGridAdapter mTableGridAdapter;
    private HouseRequest houseRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlreadyfpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        if (title != null) {
            title.setText("解除封盘");
        }
        houseRequest = new HouseRequest(mContext);
         houseId = getIntent().getStringExtra("id");
         lockway = getIntent().getStringExtra("lockway");
         reason = getIntent().getStringExtra("reason");
         dec = getIntent().getStringExtra("dec");
         stime = getIntent().getStringExtra("time");
         sperson = getIntent().getStringExtra("person");
         urls = getIntent().getStringArrayListExtra("urls");

        // Comma-separated lock-way: the first part goes to type, the rest is joined with trailing
        // spaces into dt and the divider is shown. "A,B,C" gives type "A" and dt "B C ". Because
        // split drops trailing empty parts, "A," yields one part and takes the single-part branch
        // with the divider hidden.
        if(!TextUtils.isEmpty(lockway) && lockway.contains(",")){
            String[] str = lockway.split(",");
            if(str!=null&&str.length>=2){
                binding.dline.setVisibility(View.VISIBLE);
                String s = "";
                for(int i=0; i<str.length; i++) {
                    if (i == 0) {
                        binding.type.setText(str[0]);
                    } else {
                        s = s + str[i]+" ";
                    }
                }
                binding.dt.setText(s);
            } else if (str.length == 1) {
                binding.dline.setVisibility(View.GONE);
                binding.type.setText(str[0]);
            }
        }else{
            binding.dline.setVisibility(View.GONE);
            binding.type.setText(lockway);
        }
        binding.excuse.setText(reason);
        binding.time.setText(stime);
        binding.person.setText(sperson);
        binding.beizhu.setText(dec);
        mTableGridAdapter = new TablePhotoGridAdapter();
        binding. photolist.setAdapter(mTableGridAdapter);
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

        binding.txtDebolock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deblock();
            }
        });
    }

    /**
     * Sends the unlock request for houseId with a progress dialog that is hidden on both response
     * and failure.
     */
    private void deblock() {
        showProgressDialog();
        houseRequest.deblockhouse(houseId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();
                if (result.result != null) {
                    // Only code 1000 counts as success: the message is toasted, result 1 is set
                    // and the screen closes; any other code just toasts the server message, and a
                    // null body does nothing.
                    if (result.result.code == 1000) {
                        AlertToast(result.result.message);
                        setResult(1);
                        finish();
                    } else {
                        AlertToast(result.result.message);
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
     * Read-only grid over urls: each cell shows one photo, hides the delete icon and opens the
     * full-screen viewer.
     */
    class TablePhotoGridAdapter extends BaseAdapter {

        ViewHolder viewHolder;

        /**
         * Guarantees urls is non-null, so getCount and getItem never dereference null.
         */
        public TablePhotoGridAdapter() {
            if (urls == null) {
                urls = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view and holder are built on every call; convertView is ignored rather than
            // reused.
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(viewHolder,convertView);
            Glide.with(DeblockHouseActivity.this).load(PictureUtils.buildGlideUrl(urls.get(position)))
                    .into((ImageView) viewHolder.imgPhoto);

            viewHolder.imgDelete.setVisibility(View.GONE);
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    // The whole list and the tapped index are passed, so the viewer can start on
                    // this photo; the cast holds because urls is either the extra's ArrayList or
                    // the one created in the constructor.
                    intent.putStringArrayListExtra("url",(ArrayList<String>) urls);
                    intent.putExtra("pos",position);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
        }
    }
}
