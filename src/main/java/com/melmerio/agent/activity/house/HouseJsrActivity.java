/*
 * Shows the agents assigned to one house listing, and lets the user reassign or cancel each role.
 * init reads the house id and calls getJsr. getJsr fetches the assigners and builds a fresh
 * JsrAdapter. Each row's org text opens SelectHouseOrgActivity with request code 0, and
 * onActivityResult reloads the list. Each row's cancel icon asks for confirmation, turns the role
 * into a key and id, and calls cancelJsr, which reloads on success. All requests and the selection
 * screen share houseId.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.JsrEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 房源管理 --- 经纪人
 */
public class HouseJsrActivity extends BaseActivity {

    /**
     * Bound by the xUtils ViewInject annotation from R.id.list instead of findViewById, so it must
     * be injected before getJsr's response sets the adapter.
     */
    @ViewInject(R.id.list)
    private ListView listView;

    private HouseRequest houseRequest;
    /**
     * Read once from the "id" extra and sent with every fetch and cancel request. It is also
     * passed on as "houseId" to the selection screen; 0 when the extra is absent.
     */
    private int houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_jsr);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("管理角色人");

        houseRequest = new HouseRequest(mContext);
        // getIntExtra falls back to 0 here, so a missing extra still triggers a request with house
        // id 0.
        houseId = getIntent().getIntExtra("id", 0);

        getJsr();
    }

    /**
     * Shows the progress dialog, then requests the assigners. The dialog is hidden on both
     * response and failure, so repeated reloads never leave it stuck open.
     */
    private void getJsr() {
        showProgressDialog();
        houseRequest.getSourceJsr(houseId, JsrEntity.class, new OkHttpCallback<JsrEntity>() {
            @Override
            public void onResponse(HttpResponse<JsrEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Only the HTTP status is checked here, not a body code as in cancelJsr. On any
                // other status the previous adapter and rows stay on screen.
                if (httpResponse.response.code() == 200) {
                    // A new adapter replaces the old one on every successful load, so a reload
                    // after an edit or cancel rebuilds the whole list.
                    jsrAdapter = new JsrAdapter(mContext, httpResponse.result.assigners);
                    listView.setAdapter(jsrAdapter);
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
    }

    /**
     * Holds the adapter from the latest successful getJsr; it stays null until the first one.
     */
    private JsrAdapter jsrAdapter;

    /**
     * Renders one row per assigner. All binding and click handling happen in getView, so the empty
     * updateUI plays no part in drawing rows.
     */
    public class JsrAdapter extends BaseListAdapter<JsrEntity.Assigner> {

        public JsrAdapter(Context mContext, List<JsrEntity.Assigner> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Caches the row's child views in the row's tag, so recycled rows skip repeated
         * findViewById lookups.
         */
        public class ViewHolder {
            public View rootView;

            public TextView jsr, jsrtype, timetype, jsrdata, timedata;

            public ImageView cancel;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                jsr = (TextView) this.rootView.findViewById(R.id.jsr);
                jsrtype = (TextView) this.rootView.findViewById(R.id.jsrtype);
                jsrdata = (TextView) this.rootView.findViewById(R.id.jsrdata);
                timetype = (TextView) this.rootView.findViewById(R.id.timetype);
                timedata = (TextView) this.rootView.findViewById(R.id.timedata);

                cancel = (ImageView) this.rootView.findViewById(R.id.cancel);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A null convertView means a brand-new row, so it is inflated and tagged. Otherwise
            // the recycled row's holder is reused and every field below is overwritten for the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_house_jsrgl, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            // Final so the click listeners below can capture this row's assigner. Both listeners
            // are set again on every bind, so a recycled view never acts on the row it showed
            // before.
            final JsrEntity.Assigner assigner = mDatas.get(position);

            mHolder.jsr.setText(assigner.category_zh);
            mHolder.jsrtype.setText(assigner.agent_type);
            mHolder.jsrdata.setText(assigner.org_name);
            mHolder.timetype.setText(assigner.date_type);
            mHolder.timedata.setText(assigner.date);

            // The trailing arrow icon marks editable org fields. It is cleared in the else branch
            // because a recycled row may still show the previous row's icon.
            if (assigner.can_edit) {
                mHolder.jsrdata.setClickable(true);
                mHolder.jsrdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
            } else {
                mHolder.jsrdata.setClickable(false);
                mHolder.jsrdata.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The cancel icon is shown only when the server allows cancelling this role, and it is
            // reset each bind for recycled rows.
            if (assigner.can_cancel) {
                mHolder.cancel.setVisibility(View.VISIBLE);
            } else {
                mHolder.cancel.setVisibility(View.GONE);
            }

            mHolder.jsrdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnClickListener makes a view clickable again, which undoes
                    // setClickable(false) above. This check of can_edit is what actually blocks
                    // edits on locked rows.
                    if (assigner.can_edit) {
                        // Each category opens the selection screen with request code 0 and a
                        // "from" label naming the role. For example, "lease_open" sends the same
                        // label as "sale_open" plus type "rent". Categories not listed here do
                        // nothing.
                        if ("sale_open".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "开盘人"), 0);
                        } else if ("lease_open".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "开盘人").putExtra("type", "rent"), 0);
                        } else if ("verify".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "核盘人"), 0);
                        } else if ("sale_price".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "出售议价人"), 0);
                        } else if ("lease_price".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "出租议价人"), 0);
                        } else if ("protector".equals(assigner.category)) {
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("from", "维护人"), 0);
                        } else if ("survey".equals(assigner.category)) {
                            // A survey row also passes its own id as "skid" and its allowed org
                            // ids as the "orgids" string list, so the picker can limit its
                            // choices.
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("skid", assigner.id).putStringArrayListExtra("orgids", (ArrayList) assigner.scope_org_ids).putExtra("from", "实勘人"), 0);
                        } else if ("custom".equals(assigner.category)) {
                            // Custom roles pass custom_id as "roleId" instead of a
                            // category-specific label.
                            startActivityForResult(new Intent(HouseJsrActivity.this,
                                    SelectHouseOrgActivity.class).putExtra("houseId", houseId).putExtra("roleId", assigner.custom_id).putExtra("from", "自定义经纪人修改"), 0);
                        }
                    }
                }
            });

            mHolder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation dialog whose title names the role from category_zh; only the
                    // positive button leads to a server call.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("请谨慎操作!");
                    builder.setTitle("确定要取消" + assigner.category_zh + "吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the request, so the progress dialog
                            // from cancelJsr is not stacked under it.
                            dialog.dismiss();
                            // The cancel key is chosen by the Chinese label category_zh, not by
                            // category. For example, "出售维护人" gives key "sale_protector" and id
                            // equal to the assigner id as text, while "钥匙人" gives "key" with an
                            // empty id.
                            String key = "";
                            String id = "";
                            if ("出售开盘人".equals(assigner.category_zh)) {
                                key = "sale_open";
                                id = "";
                            } else if ("出租开盘人".equals(assigner.category_zh)) {
                                key = "lease_open";
                                id = "";
                            } else if ("出售议价人".equals(assigner.category_zh)) {
                                key = "sale_price";
                                id = "";
                            } else if ("出租议价人".equals(assigner.category_zh)) {
                                key = "lease_price";
                                id = "";
                            } else if ("出售维护人".equals(assigner.category_zh)) {
                                key = "sale_protector";
                                id = assigner.id + "";
                            } else if ("出租维护人".equals(assigner.category_zh)) {
                                key = "lease_protector";
                                id = assigner.id + "";
                            } else if ("钥匙人".equals(assigner.category_zh)) {
                                key = "key";
                                id = "";
                            } else if ("维护人".equals(assigner.category_zh)) {
                                key = "protector";
                                id = "";
                            } else if ("报错人".equals(assigner.category_zh)) {
                                key = "report_error";
                                id = assigner.id + "";
                            } else if ("custom".equals(assigner.category)) {
                                key = "custom";
                                id = assigner.custom_id;
                            } else {
                                // When nothing matches, the key and id are both empty and the
                                // request is still sent below.
                                id = "";
                                key = "";
                            }

                            cancelJsr(key, id);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });

            return convertView;
        }
    }

    /**
     * Handles only request code 0, which every selection launch above uses. Result codes 1, 2 and
     * 6 reload only when data is non-null, while 8 and 3 reload regardless. Any other result code,
     * such as a plain back press, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data != null) {
                    // Result 1 tells this screen's caller that assignments changed, so it can
                    // refresh its own view.
                    setResult(1);
                    getJsr();
                }
            } else if (resultCode == 2) {
                if (data != null) {
                    setResult(1);
                    getJsr();
                }
            } else if (resultCode == 6) {
                if (data != null) {
                    setResult(1);
                    getJsr();
                }
            } else if (resultCode == 8) {
                getJsr();
                setResult(1);
            } else if (resultCode == 3) {
                getJsr();
                setResult(1);
            }
        }
    }

    /**
     * 取消职位
     */
    private void cancelJsr(String type, String id) {

        // Posts the cancel for this house. On HTTP 200 the server message is always shown as a
        // toast, but the list reloads only when the body code is 1000. Other body codes leave the
        // list as it was.
        showProgressDialog();
        houseRequest.cancelJsr(houseId + "", type, id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        getJsr();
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
     * Trims a date string to its first 10 characters when it has at least 11, so a 19-character
     * value keeps only its leading 10. Shorter strings are returned unchanged, and null or empty
     * input gives an empty string.
     */
    private String initDate(String date) {
        if (date == null) {
            return "";
        }
        if (!TextUtils.isEmpty(date)) {
            String substring = (date.length() >= 11 ? date.substring(0, 10) : date);
            return substring;
        }
        return "";
    }
}
