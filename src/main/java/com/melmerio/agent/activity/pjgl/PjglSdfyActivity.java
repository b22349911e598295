/*
 * Lets the user split a total amount, received as the "num" intent extra, across a list of entries
 * loaded from the server, and then returns that list to the caller. init reads the extras and
 * starts two requests: one fills the category options, and the other loads the entries and binds
 * them to the list. The add button and each row's edit button open one shared popup through
 * operate. In that popup an agent is picked in another activity (request 8) and a category in the
 * selector dialog, and both write into addFyrr and the popup views held in fields. The title-bar
 * save returns the list only when the amounts add up to num.
 */
package com.melmerio.agent.activity.pjgl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Fyrr;
import com.melmerio.agent.entity.FyrrEntity;
import com.melmerio.agent.entity.PjglFcyyEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 手动分佣
 */
public class PjglSdfyActivity extends BaseActivity {

    /**
     * These come from intent extras. sid and type feed the category request, and bid, id and fylx
     * feed the entry request; bid also becomes the bargain_id of every added entry.
     */
    private String sid;
    private String bid;
    private String fylx;
    private String id;
    /**
     * These are views of the popup that is currently open, replaced each time operate inflates a
     * new one. onActivityResult and the selector listener write into them.
     */
    private TextView fyry;
    private TextView fcyy;
    @ViewInject(R.id.listview)
    private ListView listView;
    private PopupWindow popWindow;
    /**
     * Total to distribute. The save button accepts the split only when the shares add up to
     * this value, to the cent.
     */
    private Double num;
    /**
     * Entry being built in the open popup. operate replaces it every time, so a half-filled add is
     * dropped when another popup opens.
     */
    private Fyrr addFyrr;
    /**
     * Category options for the selector. It stays null until the category request returns 200.
     */
    private List<BaseObject> fcyyList;
    private FcAdapter fcAdapter;
    private String type;
    @ViewInject(R.id.add)
    private TextView add;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Loaded entries. Added and edited rows change its data list in place, and the whole object is
     * what the save button returns.
     */
    private FyrrEntity fyrrEntity;
    private CommissionRequest commissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_sdfy);
    }

    /**
     * Reads the extras and fires both requests, which may finish in either order. "num" must hold
     * a numeric string, because Double.parseDouble throws on null or non-numeric text.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("手动分佣");
        right.setVisibility(View.VISIBLE);
        right.setText("保存");
        commissionRequest = new CommissionRequest(mContext);
        num = Double.parseDouble(getIntent().getStringExtra("num"));
        type = getIntent().getStringExtra("type");
        sid = getIntent().getStringExtra("sid");
        bid = getIntent().getStringExtra("bid");
        fylx = getIntent().getStringExtra("fylx");
        id = getIntent().getStringExtra("id");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        getFcyy();
        getFcry();
    }

    /**
     * 已分传人员
     */
    private void getFcry() {
        // Only a 200 reply creates the adapter. On any other code, or on failure, the list stays
        // unbound and fyrrEntity stays null, so the add button does nothing and save shows the
        // toast.
        commissionRequest.getFcry(bid, id,fylx, FyrrEntity.class, new OkHttpCallback<FyrrEntity>() {
            @Override
            public void onResponse(HttpResponse<FyrrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    fyrrEntity = response.result;
                    fcAdapter = new FcAdapter(mContext, fyrrEntity.data);
                    listView.setAdapter(fcAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 分成原因
     */
    private void getFcyy() {
        // Turns each returned row into a BaseObject of category name and ratio for the selector.
        // The list is built only on a 200 reply.
        commissionRequest.getFcyy(sid, type, PjglFcyyEntity.class, new OkHttpCallback<PjglFcyyEntity>() {
            @Override
            public void onResponse(HttpResponse<PjglFcyyEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    fcyyList = new ArrayList<>();
                    for (PjglFcyyEntity.Data data : response.result.data) {
                        BaseObject baseObject = new BaseObject(1,data.category, data.ratio);
                        fcyyList.add(baseObject);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Request 8 is the agent picker started from the popup's agent field. Its name, agent id, org
     * name and first org id go into addFyrr and the visible field. Other request codes and a null
     * result are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && data != null) {
            String name = data.getStringExtra("name");
            String agentId = data.getStringExtra("agent_id");
            String orgname = data.getStringExtra("orgname");
            List<String> listId = data.getStringArrayListExtra("org_id");
            fyry.setText(name);
            addFyrr.agent_id = agentId;
            addFyrr.agent_name = name;
            if (listId != null && listId.size() > 0) {
                addFyrr.org_id = listId.get(0);
            }
            addFyrr.org_name = orgname;
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Sums every entry's amount and returns the data only when the sum matches num. Result
        // code 1 is used rather than RESULT_OK (-1), so the caller must test for 1.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the entries have loaded nothing is distributed.
                if (fyrrEntity == null) {
                    AlertToast("总金额没有完全分配，请重新分配");
                    return;
                }
                double amount = 0.00;
                for (Fyrr fyrr : fyrrEntity.data) {
                    if (!TextUtils.isEmpty("" + fyrr.amount)) {
                        amount = amount + fyrr.amount;
                    }
                }
                // Compared to the cent, as the shares are typed with at most two decimals. With num
                // 1000, shares of 600 and 400 pass, while 600 and 300 show the toast.
                if (Math.abs(num - amount) < 0.005) {
                    Intent intent = new Intent();
                    intent.putExtra("data", fyrrEntity);
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("总金额没有完全分配，请重新分配");
                }
            }
        });
        // Only the category field is handled. A category already used by an entry in the list is
        // refused, so the popup cannot add a second entry with that category.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedList, View view, int id) {
                if (selectedList == null || selectedList.size() == 0) return;
                switch (view.getId()) {
                    case R.id.fcyy:
                        for (Fyrr fyrr : fyrrEntity.data) {
                            if (selectedList.get(0).name.equals(fyrr.category)) {
                                AlertToast("已有该" + fyrr.category + "类型");
                                return;
                            }
                        }
                        fcyy.setText(selectedList.get(0).name);
                        addFyrr.category = selectedList.get(0).name;
                        break;
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are added to the loaded list, so nothing is added before it arrives.
                if (fyrrEntity != null) operate(null);
            }
        });
    }

    /**
     * Configures the shared selector with a title, the options and the field the choice belongs
     * to. onSelect later switches on that field's id.
     */
    private void showSelectorDialog(final String title , List<? extends BaseObject> list , View view) {
        if (mSelectorDialog == null) return ;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list , view);

    }

    /**
     * Dismisses and forgets the open popup, if there is one. operate calls it first, so only one
     * popup built here is showing at a time.
     */
    private void dissmissWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * A null fyrr means add mode: an agent and a category can be chosen, and a new entry is
     * appended on save. A non-null fyrr means edit mode: only the amount changes, and it is
     * written into that entry as it is typed. Callers must make sure fyrrEntity has loaded,
     * because the remaining amount is summed from it.
     */
    private void operate(final Fyrr fyrr) {
        dissmissWindow();
        View view = View.inflate(PjglSdfyActivity.this, R.layout.popwindow_addpjgl_fy, null);
        fyry = view.findViewById(R.id.fyry);
        fcyy = view.findViewById(R.id.fcyy);
        ImageView cancel = view.findViewById(R.id.cancle);
        EditText fcyj = view.findViewById(R.id.fcyj);
        final TextView kfyje = view.findViewById(R.id.kfyje);
        TextView type = view.findViewById(R.id.type);
        Button save = view.findViewById(R.id.save);
        double amount = 0.00;
        if (fyrr != null) {
            fyry.setText(fyrr.agent_name);
            type.setText("编辑分佣");
            fcyy.setText(fyrr.category);
            if (fyrr.amount == 0) {
                fcyj.setText("");
            } else {
                fcyj.setText("" + fyrr.amount);
            }
            save.setText("保存");
        } else {
            save.setText("添加");
            type.setText("添加分佣人员");
        }
        for (Fyrr fyrr1 : fyrrEntity.data) {
            if (!TextUtils.isEmpty("" + fyrr1.amount)) {
                amount = amount + fyrr1.amount;
            }
        }
        // Remaining amount when the popup opens, counting every entry including the one being
        // edited. With num 1000 and entries of 600 and 300, it shows 100.
        final double sy = num - amount;
        kfyje.setText("剩余可分佣金额" + sy + "元");
        // A fresh holder is made every time. It is unused in edit mode, because the agent and
        // category pickers only react in add mode.
        addFyrr = new Fyrr();
        addFyrr.bargain_id = bid;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWindow();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the amount is already in the entry, so only a refresh is needed. An
                // added entry must have an agent and a category, but its amount is not checked.
                if (fyrr != null) {
                    fcAdapter.notifyDataSetChanged();
                } else {
                    if (TextUtils.isEmpty(addFyrr.agent_id)) {
                        AlertToast("请选择分佣人员");
                        return;
                    }
                    if (TextUtils.isEmpty(addFyrr.category)) {
                        AlertToast("请选择分成原因");
                        return;
                    }
                    fyrrEntity.data.add(addFyrr);
                    fcAdapter.notifyDataSetChanged();
                }
                dissmissWindow();
            }
        });

        fcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fyrr == null) {
                    showSelectorDialog("分成原因", fcyyList, fcyy);
                }
            }
        });
        fyry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fyrr == null) {
                    startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
                }
            }
        });
        fcyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field changes nothing, so clearing the amount leaves the last parsed
                // value in the entry. Each fix below edits the Editable, which runs this watcher
                // again on the corrected text; that is why each fix returns at once.
                if (TextUtils.isEmpty(editable.toString().trim())) return;
                String temp = editable.toString();
                // 删除.后面超过两位后的数据
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    // For example, .5 becomes 0.5 and is then handled on the next run.
                    if (temp.startsWith(".") && posDot == 0) {
                        // 首位是. 补数字0
                        editable.insert(0, "0");
                        return;
                    }
                    // Applies only when the dot comes after the second character. For example,
                    // 012.5 becomes 12.5.
                    if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        // 去掉开头多余的0
                        editable.delete(0, 1);
                        return;
                    }
                    // Removes the third decimal digit, so typing 12.345 leaves 12.34.
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 1 + 2, posDot + 2 + 2);
                        return;
                    }
                }
                // Edit mode writes the value into the listed entry and recounts the remainder from
                // the whole list. Add mode subtracts the typed value from the remainder captured
                // when the popup opened, because the new entry is not in the list yet. With 100
                // left, typing 40 shows 60.
                if (fyrr != null) {
                    fyrr.amount = Double.parseDouble(temp);
                    double amount = 0.00;
                    for (Fyrr fyrr : fyrrEntity.data) {
                        if (!TextUtils.isEmpty("" + fyrr.amount)) {
                            amount = amount + fyrr.amount;
                        }
                    }
                    double sy = num - amount;
                    kfyje.setText("剩余可分佣金额" + sy + "元");
                } else {
                    addFyrr.amount = Double.parseDouble(temp);
                    double sy1 = sy - addFyrr.amount;
                    kfyje.setText("剩余可分佣金额" + sy1 + "元");
                }
            }
        });

        // Full-screen and focusable, shown from the bottom of this activity's window.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setAnimationStyle(R.style.AnimationPop);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Binds each entry to a row. A zero amount shows blank, which matches the popup's amount
     * field.
     */
    public class FcAdapter extends BaseListAdapter<Fyrr> {

        public FcAdapter(Context context, List<Fyrr> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_fy, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Fyrr fyrr = mDatas.get(position);
            if (!TextUtils.isEmpty(fyrr.agent_name)) {
                holder.fyry.setText("分佣人员：" + fyrr.agent_name + "/" + fyrr.org_name);
            } else {
                holder.fyry.setText("分佣人员：暂无");
            }
            if (!TextUtils.isEmpty(fyrr.category)) {
                holder.fcyy.setText(fyrr.category);
            } else {
                holder.fcyy.setText("暂无");
            }
            if (fyrr.amount != 0) {
                holder.fcyj.setText("" + fyrr.amount);
            } else {
                holder.fcyj.setText("");
            }
            // Only entries with an empty id get a delete button; entries that have an id can only
            // be edited.
            if (TextUtils.isEmpty(fyrr.id)) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
            holder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operate(fyrr);
                }
            });
            // Removes the entry at the position bound to this row. The refresh rebinds every row,
            // so the positions of later rows stay correct.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatas.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public TextView fyry;
            public TextView bj;
            public TextView fcyy;
            public TextView fcyj;
            public TextView delete;
            public View rootView;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.fyry = (TextView) rootView.findViewById(R.id.fyry);
                this.delete = (TextView) rootView.findViewById(R.id.delete);
                this.fcyy = (TextView) rootView.findViewById(R.id.fcyy);
                this.bj = (TextView) rootView.findViewById(R.id.bj);
                this.fcyj = (TextView) rootView.findViewById(R.id.fcyj);
            }

        }

    }
}
