/*
 * Edits an existing viewing list passed in as the "data" extra, then saves or deletes it on the
 * server through KfdRequest. initData copies the list's title, recommendation text, category and
 * houses into the editors. The user can reorder, remove and add houses, switch category if the
 * list had none, and pick a saved phrase from a popup into the recommendation text. list1s holds
 * the houses that are shown and saved. listss and listrs hold the houses kept for the "出售" and
 * "出租" categories, and additions and removals update them too. getCyy loads the phrases into datas
 * on start and after the phrase screens return, and cyyOperation builds the popup from that
 * snapshot.
 */
package com.melmerio.agent.activity.kfd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.entity.KfdDetail;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The click handlers set up in registerEvents read detail, kfdRequest and mOptionsDialog, which
 * init assigns. The result code tells the caller what happened: 1 after a successful save and 2
 * after a successful delete.
 */
public class KfdBjActivity extends BaseActivity {
    @ViewInject(R.id.zwnr)
    private TextView zwnr;
    @ViewInject(R.id.list)
    private ListView list;
    @ViewInject(R.id.txtsale)
    private TextView txtsale;
    @ViewInject(R.id.txtrent)
    private TextView txtrent;
    @ViewInject(R.id.srbt)
    private EditText srbt;
    @ViewInject(R.id.srtjy)
    private EditText srtjy;
    @ViewInject(R.id.tjfy)
    private TextView tjfy;
    @ViewInject(R.id.bc)
    private TextView bc;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    /**
     * Holds the phrase popup while it is open. dissmissCyyWindow sets it back to null, so a stale
     * window is never dismissed twice.
     */
    private PopupWindow popWindowCyy;
    private List<String> listTypes = new ArrayList<>();
    private OptionsDialog mOptionsDialog;
    /**
     * Holds the phrases from the last HTTP 200 reply to getCyy. A popup copies them when it opens,
     * so a reply that arrives later only shows up in the next popup.
     */
    private List<KfdCyyEntity.Data> datas = new ArrayList<>();
    private KfdRequest kfdRequest;
    /**
     * This is the request body for the save. category starts as detail.category and changes
     * through the category buttons or the options dialog. title, content and source_ids are filled
     * in bcKfd just before the request is sent.
     */
    private KfdParam kfdParam = new KfdParam();
    private KfdDetail.Data detail;
    /**
     * Comes from the "delete" extra and defaults to true when the extra is absent.
     */
    private boolean candelete;
    /**
     * Stays null while the list has never held houses. It is created in initData when detail has
     * houses, or in onActivityResult on the first addition. Each click handler checks for null
     * before notifying it.
     */
    private KfdHouseAdapter kfdHouseAdapter;
    /**
     * These are the houses shown and later sent as source_ids. The category switch refills it in
     * place with clear and addAll and then notifies the adapter built over it.
     */
    List<KfdDetail.Data.SourceInfo> list1s = new ArrayList<>();
    /**
     * Holds the houses for "出售". A "租售" house is placed both here and in listrs, so it survives a
     * switch to either category.
     */
    List<KfdDetail.Data.SourceInfo> listss = new ArrayList<>();
    List<KfdDetail.Data.SourceInfo> listrs = new ArrayList<>();
    private ZhidingAdapter cyyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdbj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("编辑看房单");
        listTypes.clear();
        listTypes.add("出售");
        listTypes.add("出租");
        mOptionsDialog = new OptionsDialog(mContext);
        right.setText("删除");
        right.setVisibility(View.VISIBLE);
        // initData reads fields of this object without a null check, so the activity needs the
        // "data" extra to start.
        detail = (KfdDetail.Data) getIntent().getSerializableExtra("data");
        candelete = getIntent().getBooleanExtra("delete", true);
        kfdRequest = new KfdRequest(mContext);
        // This request is asynchronous. A phrase popup opened before the reply arrives shows an
        // empty list.
        getCyy();
        initData();
    }

    private void getCyy() {
        kfdRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> response) throws IOException {
                // The cached phrases are replaced on every HTTP 200, so an empty reply clears them. A
                // failure keeps the previous phrases.
                if (response.response.code() == 200) {
                    datas.clear();
                    if (response.result.data != null) datas.addAll(response.result.data);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initData() {
        // initData fills the editors from detail. A category other than the two known values
        // leaves both category buttons unselected, and that is the only state in which the user
        // may later switch.
        srbt.setText(detail.title);
        srtjy.setText(detail.content);
        kfdParam.category = detail.category;

        // A selected button gets the sel border and dhzjcolor text, and the other button gets the
        // unsel border and black text. Each branch sets both buttons so the result never depends
        // on the previous state.
        if ("出租".equals(kfdParam.category)) {
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
            txtrent.setTextColor(getResources().getColor(R.color.dhzjcolor));
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtsale.setTextColor(getResources().getColor(R.color.black));
        } else if ("出售".equals(kfdParam.category)) {
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
            txtsale.setTextColor(getResources().getColor(R.color.dhzjcolor));
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtrent.setTextColor(getResources().getColor(R.color.black));
        } else {
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtsale.setTextColor(getResources().getColor(R.color.black));
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtrent.setTextColor(getResources().getColor(R.color.black));
        }
        list1s.clear();
        // When detail has no houses, the adapter stays null, list1s stays empty, and the zwnr
        // placeholder replaces the list.
        if (detail.sourceInfo != null && detail.sourceInfo.size() > 0) {
            list1s.addAll(detail.sourceInfo);
            kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s);
            list.setAdapter(kfdHouseAdapter);
            // The split lists are built only when the list has no category. Otherwise the category
            // is fixed, and switching, which is the only reader of these lists, is refused.
            if (TextUtils.isEmpty(kfdParam.category)) {
                // Split the houses into sale and rent lists for later switching of the transaction type
                listss.clear();
                listrs.clear();
                for (KfdDetail.Data.SourceInfo vo : list1s) {
                    // For example, houses A "租售", B "出租" and C "出售" give listrs = [A, B] and
                    // listss = [A, C]. Any other value, null included, goes to listss only.
                    if ("租售".equals(vo.category)) {
                        listrs.add(vo);
                        listss.add(vo);
                    } else if ("出租".equals(vo.category)) {
                        listrs.add(vo);
                    } else {
                        listss.add(vo);
                    }
                }
            }
            list.setVisibility(View.VISIBLE);
            zwnr.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            zwnr.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        txtsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    // Switching is allowed only when the loaded list had no category. The check
                    // reads detail.category, not kfdParam.category, so the user can keep switching
                    // back and forth after the first pick.
                    if (TextUtils.isEmpty(detail.category)) {
                        txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
                        txtsale.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
                        txtrent.setTextColor(getResources().getColor(R.color.black));
                        kfdParam.category = "出售";
                        // Without an adapter the list holds no houses, so only the highlight and
                        // kfdParam.category change.
                        if (kfdHouseAdapter != null) {
                            list1s.clear();
                            list1s.addAll(listss);
                            kfdHouseAdapter.notifyDataSetChanged();
                        }
                        AlertToastCenter("切换后将仅显示符合该交易类型的房源信息");
                    } else {
                        // For a list that already has a category, pressing the other button only
                        // shows a toast. Pressing the button that is already selected does
                        // nothing.
                        if ("出租".equals(kfdParam.category)) {
                            AlertToastCenter("已生成的看房单不支持修改交易类型");
                        }
                    }
                }
            }
        });

        txtrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    if (TextUtils.isEmpty(detail.category)) {
                        txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
                        txtrent.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
                        txtsale.setTextColor(getResources().getColor(R.color.black));
                        kfdParam.category = "出租";
                        if (kfdHouseAdapter != null) {
                            list1s.clear();
                            list1s.addAll(listrs);
                            kfdHouseAdapter.notifyDataSetChanged();
                        }
                        AlertToastCenter("切换后将仅显示符合该交易类型的房源信息");
                    } else {
                        if ("出售".equals(kfdParam.category)) {
                            AlertToastCenter("已生成的看房单不支持修改交易类型");
                        }
                    }
                }
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectedList, View view, int width) {
                // The selected entries are joined, each followed by a space, into the view that
                // opened the dialog; for example, ["出售"] becomes "出售 ". The category then takes
                // the first entry without the space.
                if (view instanceof TextView) {
                    if (selectedList.size() > 0) {
                        String res = "";
                        for (String result : selectedList) {
                            res += result + " ";
                        }
                        ((TextView) view).setText(res);
                    } else if (selectedList.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    kfdParam.category = selectedList.get(0);
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is guarded by candelete and then by a confirmation dialog. The callback
                // ignores its selected and dialog arguments and only starts the request.
                if (candelete) {
                    showCustomDialog(true, mContext, "确定删除该看房单吗？",new DialogCallBack() {
                        @Override
                        public void callBack(String selected, Dialog dialog) {
                            deleteKfd();
                        }
                    });

                } else {
                    AlertToast("暂无删除权限");
                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only through kfdHouseAdapter, so a clicked row always has an adapter.
                // The house detail screen receives that house's id.
                Intent house = new Intent(mContext, HouseDetailActivity2.class);
                house.putExtra("id", kfdHouseAdapter.getItem(position).id);
                startActivity(house);
            }
        });

        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cyyOperation();
            }
        });

        tjfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The house picker is filtered by the current category, so a category is required
                // first. The picker runs in multi-select mode, and request code 6 routes its
                // result to onActivityResult.
                if (TextUtils.isEmpty(kfdParam.category)) {
                    AlertToast("请先选择交易类型");
                    return;
                }
                Intent intent = new Intent(KfdBjActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                // This extra is passed as the string "false", not as a boolean.
                intent.putExtra("is_single_select", "false");
                intent.putExtra("fyb", false);
                intent.putExtra("kfd", kfdParam.category);
                startActivityForResult(intent, 6);
            }
        });
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: category, title, recommendation text, then at least one
                // house. The first check that fails shows a toast and stops. TextUtils.isEmpty
                // only tests length, so text made of spaces passes.
                if (TextUtils.isEmpty(kfdParam.category)) {
                    AlertToast("请先选择交易类型");
                    return;
                }
                if (TextUtils.isEmpty(srbt.getText().toString())) {
                    AlertToast("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(srtjy.getText().toString())) {
                    AlertToast("请填写推荐语");
                    return;
                }
                if (list1s.size() == 0) {
                    AlertToast("请添加房源");
                    return;
                }
                bcKfd();
            }
        });
    }

    private void bcKfd() {
        kfdParam.title = srbt.getText().toString();
        kfdParam.content = srtjy.getText().toString();
        // source_ids is rebuilt in the displayed order, so moving rows with the up button changes
        // the saved order. For example, rows with ids 12 and 7 give ["12", "7"].
        kfdParam.source_ids = new ArrayList<>();
        for (KfdDetail.Data.SourceInfo s : list1s) {
            kfdParam.source_ids.add(s.id + "");
        }
        showProgressDialog();
        // Updates the list identified by detail.id with kfdParam.
        kfdRequest.xgkfd(detail.id,kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown for any HTTP 200 reply. Only result code 1000 counts
                // as success and closes the screen with result 1.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the progress dialog, so the user stays on the
                // screen without a message.
                hideProgressDialog();
            }
        });
    }

    private void deleteKfd() {
        // Works like the save but without a progress dialog. Success, meaning HTTP 200 with code
        // 1000, closes the screen with result 2.
        kfdRequest.sckfd(detail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(2);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the new-phrase screen, and phrases reload only when it returns result 1.
        // Request 2 is the phrase management screen, and phrases reload whatever it returns.
        // Request 6 is the house picker.
        if (requestCode == 1) {
            if (resultCode == 1) {
                getCyy();
            }
        } else if (requestCode == 2) {
            getCyy();
        } else if (requestCode == 6) {
            if (data != null) {
                List<GetHouseListResult.HouseInfo> gzList = data.getParcelableArrayListExtra("houselist");
                if (gzList != null && gzList.size() > 0) {
                    // With no adapter, list1s is still empty, so no duplicate check is needed
                    // before adding the picked houses.
                    if (kfdHouseAdapter == null) {
                        for (GetHouseListResult.HouseInfo vo : gzList) {
                            KfdDetail.Data.SourceInfo sourceInfo = new KfdDetail.Data.SourceInfo();
                            sourceInfo.id = vo.getId();
                            sourceInfo.community_name = vo.communityName;
                            sourceInfo.house_type = vo.getRoomType();
                            // The area is stored as display text with "m²" appended; for example,
                            // 89.5 becomes "89.5m²".
                            sourceInfo.arch_square = vo.getArchSquare() + "m²";
                            sourceInfo.unit_price = vo.getPriceUnit();
                            sourceInfo.high_price = vo.high_price;
                            sourceInfo.lease_price = vo.lease_price;
                            sourceInfo.category = vo.category;
                            list1s.add(sourceInfo);
                            // New houses go into the list for the current category: listrs for
                            // "出租", and listss for anything else, an empty category included. The
                            // house's own category is not consulted here.
                            if ("出租".equals(kfdParam.category)) {
                                listrs.add(sourceInfo);
                            } else {
                                listss.add(sourceInfo);
                            }
                        }
                        kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s);
                        list.setAdapter(kfdHouseAdapter);
                    } else {
                        // The gzitem label lets a duplicate skip straight to the next picked
                        // house. Each duplicate shows its own toast, and the others are still
                        // added.
                        gzitem:
                        for (GetHouseListResult.HouseInfo vo : gzList) {
                            // Skip houses already in the list
                            for (KfdDetail.Data.SourceInfo s : list1s) {
                                if (vo.getId() == s.id) {
                                    AlertToast("看房单中已有该房源");
                                    continue gzitem;
                                }
                            }

                            KfdDetail.Data.SourceInfo sourceInfo = new KfdDetail.Data.SourceInfo();
                            sourceInfo.id = vo.getId();
                            sourceInfo.community_name = vo.communityName;
                            sourceInfo.house_type = vo.getRoomType();
                            sourceInfo.arch_square = vo.getArchSquare() + "m²";
                            sourceInfo.unit_price = vo.getPriceUnit();
                            sourceInfo.high_price = vo.high_price;
                            sourceInfo.lease_price = vo.lease_price;
                            sourceInfo.category = vo.category;
                            list1s.add(sourceInfo);
                            if ("出租".equals(kfdParam.category)) {
                                listrs.add(sourceInfo);
                            } else {
                                listss.add(sourceInfo);
                            }
                        }
                        kfdHouseAdapter.notifyDataSetChanged();

                    }
                    // The list is revealed in case the placeholder was showing because the list
                    // had no houses before.
                    list.setVisibility(View.VISIBLE);
                    zwnr.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds one row per house with a photo, community name, type and area, and price, plus
     * buttons to move the row up and to remove it.
     */
    class KfdHouseAdapter extends BaseListAdapter<KfdDetail.Data.SourceInfo> {
        private boolean isSure = true;
        ViewHolder viewHolder;
        private Drawable checkedDrawable;

        public KfdHouseAdapter(Context context, List<KfdDetail.Data.SourceInfo> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // Rows are recycled through the tag. Every field is set on each call so a reused row
            // never shows an old house's data.
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.item_kfdfy, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, v);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // The photo URL goes through PictureUtils.buildGlideUrl, and the placeholder image is
            // used both while loading and on error.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).source_image)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(viewHolder.photo);

            viewHolder.xq.setText(mDatas.get(position).community_name);

            String data = mDatas.get(position).house_type + " ";
            data += mDatas.get(position).arch_square + " ";
            viewHolder.data.setText(data);
            // With no category, the row's own price text is used. It is shown as is when it
            // already contains "元" or "万", and otherwise unit_price is appended; for example,
            // "300" with unit_price "万" gives "300万". With "出售" the row shows high_price plus "万",
            // and with any other category lease_price plus "元/月".
            if (TextUtils.isEmpty(kfdParam.category)) {
                if (!TextUtils.isEmpty(mDatas.get(position).price)) {
                    if (mDatas.get(position).price.contains("元") || mDatas.get(position).price.contains("万")) {
                        viewHolder.price.setText(mDatas.get(position).price);
                    } else {
                        viewHolder.price.setText(mDatas.get(position).price + mDatas.get(position).unit_price);
                    }
                } else {
                    // An empty price clears the text so a recycled row does not keep the previous
                    // house's price.
                    viewHolder.price.setText("");
                }
            } else {
                if ("出售".equals(kfdParam.category)) {
                    viewHolder.price.setText(mDatas.get(position).high_price + "万");
                } else {
                    viewHolder.price.setText(mDatas.get(position).lease_price + "元/月");
                }
            }

            // Move the item one position up
            viewHolder.sy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 cannot move up. After the swap, notifyDataSetChanged rebinds the rows,
                    // so each listener picks up its row's new position.
                    if (position > 0) {
                        swap(mDatas, position, position - 1);
                        notifyDataSetChanged();
                    }
                }
            });

            viewHolder.yc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomDialog(true, mContext, "确定移除该房源吗？",new DialogCallBack() {
                        @Override
                        public void callBack(String selected, Dialog dialog) {
                            // The house is removed from each category list by id, first match
                            // only, so a later category switch cannot bring it back. It is then
                            // removed from the displayed rows.
                            KfdDetail.Data.SourceInfo sourceInfo = mDatas.get(position);
                            for (int i = 0; i < listrs.size(); i++) {
                                if (sourceInfo.id == listrs.get(i).id) {
                                    listrs.remove(i);
                                    break;
                                }
                            }
                            for (int j = 0; j < listss.size(); j++) {
                                if (sourceInfo.id == listss.get(j).id) {
                                    listss.remove(j);
                                    break;
                                }
                            }
                            mDatas.remove(position);
                            notifyDataSetChanged();
                        }
                    });

                }
            });
            return v;
        }

        /**
         * The views are filled by xUtils injection from the item_kfdfy ids.
         */
        class ViewHolder {
            @ViewInject(R.id.sy)
            LinearLayout sy;
            @ViewInject(R.id.yc)
            LinearLayout yc;
            @ViewInject(R.id.price)
            TextView price;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.xq)
            TextView xq;
            @ViewInject(R.id.photo)
            ImageView photo;
        }

    }

    private void cyyOperation() {
        // Any open popup is closed first, and a fresh one is built from the current datas each
        // time.
        dissmissCyyWindow();
        View popView = View.inflate(this, R.layout.popwindow_kfdcyy, null);
        ListView list = popView.findViewById(R.id.list);
        TextView xjcyy = popView.findViewById(R.id.xjcyy);
        TextView gl = popView.findViewById(R.id.gl);
        ImageView cancle = popView.findViewById(R.id.cancle);
        View blank = popView.findViewById(R.id.blank);
        List<BaseObject> baseObjects = new ArrayList<>();
        if (datas.size() > 0) {
            for (KfdCyyEntity.Data data : datas) {
                BaseObject baseObject = new BaseObject(data.id, data.content, data.is_top);
                baseObjects.add(baseObject);
            }
        }
        cyyAdapter = new ZhidingAdapter(mContext, baseObjects);
        list.setAdapter(cyyAdapter);

        popView.measure(0, 0);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a phrase replaces the whole recommendation text rather than appending to
                // it, then closes the popup.
                srtjy.setText(cyyAdapter.getItem(position).name);
                dissmissCyyWindow();
            }
        });

        xjcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes as soon as the new-phrase screen opens. Its result under
                // request 1 reloads the phrases.
                Intent intent = new Intent(KfdBjActivity.this, KfdBjcyyActivity.class);
                intent.putExtra("index", 1);
                startActivityForResult(intent, 1);
                dissmissCyyWindow();
            }
        });
        gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The management screen uses request 2, so the phrases reload whenever it returns.
                Intent glcyy = new Intent(KfdBjActivity.this, KfdGlcyyActivity.class);
                startActivityForResult(glcyy, 2);
                dissmissCyyWindow();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCyyWindow();
            }
        });

        // A tap on the blank area around the sheet closes the popup, the same as the cancel icon.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCyyWindow();
            }
        });

        // The popup is full width with content height and is shown at the bottom of the window.
        popWindowCyy = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowCyy.setAnimationStyle(R.style.AnimationPop);
        popWindowCyy.setBackgroundDrawable(new BitmapDrawable());
        popWindowCyy.setFocusable(true);
        popWindowCyy.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dissmissCyyWindow() {
        // Nothing happens when no popup is open or it is already hidden.
        if (popWindowCyy != null && popWindowCyy.isShowing()) {
            popWindowCyy.dismiss();
            popWindowCyy = null;
        }
    }

    /**
     * Builds the rows of the phrase popup: the phrase text and a pin mark.
     */
    class ZhidingAdapter extends BaseListAdapter<BaseObject> {
        private boolean isSure = true;
        ViewHolder viewHolder;
        private Drawable checkedDrawable;

        public ZhidingAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.item_zhiding, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, v);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            viewHolder.content.setText(mDatas.get(position).name);
            // "1" marks a pinned phrase
            if (!"1".equals(mDatas.get(position).alias)) {
                // Any alias other than "1", null included, hides the mark. Both branches set the
                // visibility because recycled rows keep their previous state.
                viewHolder.zd.setVisibility(View.GONE);
            } else {
                viewHolder.zd.setVisibility(View.VISIBLE);
            }

            return v;
        }

        class ViewHolder {
            @ViewInject(R.id.content)
            TextView content;
            @ViewInject(R.id.zd)
            ImageView zd;
        }
    }
}
