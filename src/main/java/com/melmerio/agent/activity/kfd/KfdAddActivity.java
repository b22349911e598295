/*
 * Builds or edits a list of properties with a title, a text body and a sale or rent category, then
 * submits it to the server. init reads the "index" extra to choose where preselected houses come
 * from, converts each into a GetHouseListResult.HouseInfo in list1s, and mirrors them into the
 * per-category lists listss and listrs so the sale and rent tabs can swap what is shown. More
 * houses arrive from HouseActivity1 through onActivityResult request 6, and rows can be reordered
 * or removed through KfdHouseAdapter. A bottom popup lists entries that getCyy caches in datas;
 * tapping one fills srtjy, and per-row menus pin, edit or delete entries before getCyy1 reloads
 * them into the popup. Saving checks the inputs, then posts kfdParam through KfdRequest.addkfd and
 * finishes with result 1 when the server answers code 1000.
 */
package com.melmerio.agent.activity.kfd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientZnppEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HkbMatchHouse;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.entity.KfdDetail;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新建看房单
 */
public class KfdAddActivity extends BaseActivity {
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.tjfy)
    private TextView tjfy;
    @ViewInject(R.id.zwnr)
    private TextView zwnr;//看房单无内容
    @ViewInject(R.id.bc)
    private TextView bc;//保存
    @ViewInject(R.id.list)
    private NoScrollListView list;//房源
    @ViewInject(R.id.srbt)
    private EditText srbt;
    @ViewInject(R.id.srtjy)
    private EditText srtjy;
    @ViewInject(R.id.txtsale)
    private TextView txtsale;
    @ViewInject(R.id.txtrent)
    private TextView txtrent;
    /**
     * Cache of entries from the last successful getCyy or getCyy1 reply; cyyOperation builds the
     * popup rows from it, so the popup shows whatever the latest fetch returned.
     */
    private List<KfdCyyEntity.Data> datas = new ArrayList<>();
    private ZhidingAdapter cyyAdapter;
    /**
     * ListView of the most recently built popup; getCyy1 rebinds its adapter after a pin, edit or
     * delete so the open popup refreshes in place.
     */
    private ListView list1;
    /**
     * Entry mode from the launching Intent: 1, 2, 3, 5 and 6 preload houses in init, and any other
     * value starts empty. Modes 0 and 5 are the only ones whose sale and rent tabs can be switched
     * in registerEvents.
     */
    private int index = 0;
    private List<String> listTypes = new ArrayList<>();
    private OptionsDialog mOptionsDialog;
    private KfdRequest kfdRequest;
    private PopupWindow popWindowCyy;
    private KfdDetail.Data detail;
    private String category;
    private List<ClientZnppEntity.Source> clientZnppEntity;
    /**
     * listss and listrs keep the houses per category while list1s is what is displayed and saved;
     * the tab handlers refill list1s from one of them, and a removal deletes the id from both so a
     * later tab switch cannot bring it back.
     */
    List<GetHouseListResult.HouseInfo> listss = new ArrayList<>();
    List<GetHouseListResult.HouseInfo> listrs = new ArrayList<>();
    List<GetHouseListResult.HouseInfo> list1s = new ArrayList<>();
    private KfdHouseAdapter kfdHouseAdapter;
    /**
     * Request body filled step by step: category here and in the tab handlers, title, content and
     * source_ids only in bcKfd.
     */
    private KfdParam kfdParam = new KfdParam();
    private HkbMatchHouse hkbMatchHouse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfdbj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("新建看房单");
        listTypes.clear();
        listTypes.add("出售");
        listTypes.add("出租");
        kfdRequest = new KfdRequest(mContext);
        list.setVisibility(View.GONE);
        mOptionsDialog = new OptionsDialog(mContext);
        // The extra defaults to 0 when absent, which selects the empty path with no preloaded
        // houses.
        index = getIntent().getIntExtra("index", 0);
        LogUtil.i("devlog","index="+index);
        // Modes 1 and 2 preload one house and build the adapter in mode 0, which appends "m²" to
        // the area and shows the stored price unit; the later modes use adapter mode 1, whose area
        // strings already carry their units.
        if (index == 1) {
            category = getIntent().getStringExtra("category");
            kfdParam.category = category;
            GetHouseListResult.HouseInfo info = getIntent().getParcelableExtra("data");
            LogUtil.i("devlog","info="+info);
            if (info != null) {
                list1s.add(info);
                kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 0);
                list.setAdapter(kfdHouseAdapter);
                list.setVisibility(View.VISIBLE);
                zwnr.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            // The passed HouseInfo is copied field by field into the list's HouseInfo type; only
            // the fields the row layout reads are copied.
            category = getIntent().getStringExtra("category");
            kfdParam.category = category;
            HouseInfo houseInfo = getIntent().getParcelableExtra("data");
            if (houseInfo != null) {
                GetHouseListResult.HouseInfo info = new GetHouseListResult.HouseInfo();
                info.setId(houseInfo.getId());
                info.img_url = houseInfo.communityPicCover;
                info.setRoomType(houseInfo.getRoomType());
                info.communityName = houseInfo.communityName;
                info.setArchSquare(houseInfo.getArchSquare());
                info.setPriceUnit(houseInfo.getPriceUnit());
                info.setPrice(houseInfo.getPrice());
                list1s.add(info);
                kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 0);
                list.setAdapter(kfdHouseAdapter);
                list.setVisibility(View.VISIBLE);
                zwnr.setVisibility(View.GONE);
            }
        } else if (index == 3) {
            // Editing an existing record: title and text fill the inputs, and the category comes
            // from the first house, so with no houses kfdParam.category stays unset and neither
            // tab is highlighted.
            detail = (KfdDetail.Data) getIntent().getSerializableExtra("data");
            srbt.setText(detail.title);
            srtjy.setText(detail.content);
            category = detail.category;
            LogUtil.i("devlog","category="+category);

            if(detail.sourceInfo!=null&&detail.sourceInfo.size()>0){
                kfdParam.category=detail.sourceInfo.get(0).category;
            }

            // Prices here are copied without a unit, and the row shows the stored price unit next
            // to them.
            if (detail.sourceInfo != null)
            for (KfdDetail.Data.SourceInfo info : detail.sourceInfo) {
                GetHouseListResult.HouseInfo houseInfo = new GetHouseListResult.HouseInfo();
                houseInfo.setId(info.id);
                houseInfo.img_url = info.source_image;
                houseInfo.setRoomType(info.house_type);
                houseInfo.communityName = info.community_name;
                houseInfo.setArchSquare(info.arch_square);
                houseInfo.setPrice(info.price);
                list1s.add(houseInfo);
            }
            kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 1);
            list.setAdapter(kfdHouseAdapter);
            list.setVisibility(View.VISIBLE);
            zwnr.setVisibility(View.GONE);
        } else if (index == 5) {
            // Each source id must be a numeric string, since Integer.parseInt throws on anything
            // else. Houses are sorted into listrs for 出租 and listss otherwise, and
            // kfdParam.category is not set on this path, so both tabs start unselected while
            // list1s shows every house.
            clientZnppEntity = (List<ClientZnppEntity.Source>) getIntent().getSerializableExtra("data");
            if (clientZnppEntity != null) {
                for (ClientZnppEntity.Source source : clientZnppEntity) {
                    GetHouseListResult.HouseInfo houseInfo = new GetHouseListResult.HouseInfo();
                    houseInfo.setId(Integer.parseInt(source.id));
                    houseInfo.img_url = source.image_url;
                    houseInfo.setRoomType(source.room_type);
                    houseInfo.communityName = source.title;
                    houseInfo.category = source.category;
                    // With a unit price the area string becomes, for example, arch_square "89" and
                    // sale_unit_price "12000" giving "89m² | 12000元/m²"; without one it is the
                    // bare arch_square.
                    if (!TextUtils.isEmpty(source.sale_unit_price)) {
                        houseInfo.setArchSquare(source.arch_square + "m\u00B2 | " + source.sale_unit_price + "元/m\u00B2");
                    } else {
                        houseInfo.setArchSquare(source.arch_square);
                    }
                    // Rentals carry their price in lease_price, other categories in price; the row
                    // later adds 元 or 万 to match.
                    if("出租".equals(source.category)){
                        houseInfo.setPrice(source.lease_price);
                    }else{
                        houseInfo.setPrice(source.price);
                    }

                    list1s.add(houseInfo);
                    if ("出租".equals(source.category)) {
                        listrs.add(houseInfo);
                    } else {
                        listss.add(houseInfo);
                    }
                }
            }
            kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 1);
            list.setAdapter(kfdHouseAdapter);
            list.setVisibility(View.VISIBLE);
            zwnr.setVisibility(View.GONE);
        } else if (index == 6) {
            // The issale extra, defaulting to true, decides both the category and which of
            // sale_source or lease_source is read.
            hkbMatchHouse = (HkbMatchHouse) getIntent().getSerializableExtra("data");
            boolean issale = getIntent().getBooleanExtra("issale", true);
            if (issale) {
                category = "出售";
                kfdParam.category = "出售";
            } else {
                category = "出租";
                kfdParam.category = "出租";
            }
            if (hkbMatchHouse != null) {
                if (issale) {
                    for (HkbMatchHouse.House house : hkbMatchHouse.sale_source) {
                        GetHouseListResult.HouseInfo houseInfo = new GetHouseListResult.HouseInfo();
                        houseInfo.setId(Integer.parseInt(house.id));
                        houseInfo.img_url = house.cover;
                        houseInfo.setRoomType(house.type);
                        houseInfo.communityName = house.community_name;
                        // Sale rows get the same area and unit-price format as mode 5. The total
                        // gets 万 appended, so a total of "320" becomes "320万".
                        if (!TextUtils.isEmpty(house.price)) {
                            houseInfo.setArchSquare(house.square + "m\u00B2 | " + house.price + "元/m\u00B2");
                        } else {
                            houseInfo.setArchSquare(house.square + "m\u00B2");
                        }
                        houseInfo.setPrice(house.total+"万");
                        list1s.add(houseInfo);
                    }
                } else {
                    for (HkbMatchHouse.House house : hkbMatchHouse.lease_source) {
                        GetHouseListResult.HouseInfo houseInfo = new GetHouseListResult.HouseInfo();
                        houseInfo.setId(Integer.parseInt(house.id));
                        houseInfo.img_url = house.cover;
                        houseInfo.setRoomType(house.type);
                        houseInfo.communityName = house.community_name;
                        // Rental rows show only the area; a total of "3500" becomes "3500元/月".
                        houseInfo.setArchSquare(house.square + "m\u00B2");
                        houseInfo.setPrice(house.total+"元/月");
                        list1s.add(houseInfo);
                    }
                }
            }
            kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 1);
            list.setAdapter(kfdHouseAdapter);
            list.setVisibility(View.VISIBLE);
            zwnr.setVisibility(View.GONE);
        }

        // Highlights the tab matching kfdParam.category and copies list1s into that category's
        // list, replacing its contents, so a tab switch in modes 0 and 5 returns the same houses.
        // When no category is known, both tabs stay unselected and the per-category lists are left
        // as they are.
        if("出租".equals(kfdParam.category)){
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
            txtrent.setTextColor(getResources().getColor(R.color.dhzjcolor));
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtsale.setTextColor(getResources().getColor(R.color.black));

            listrs.clear();
            listrs.addAll(list1s);

        }else if("出售".equals(kfdParam.category)){
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
            txtsale.setTextColor(getResources().getColor(R.color.dhzjcolor));
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtrent.setTextColor(getResources().getColor(R.color.black));

            listss.clear();
            listss.addAll(list1s);
        }else{
            txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtsale.setTextColor(getResources().getColor(R.color.black));
            txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
            txtrent.setTextColor(getResources().getColor(R.color.black));
        }

        // Prefetches the entries so the popup has rows the first time cyyOperation opens it.
        getCyy();
    }

    //获取常用语
    private void getCyy() {
        // Only fills the datas cache; an already open popup is not rebound, and getCyy1 exists for
        // that.
        kfdRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> response) throws IOException {
                // Every 200 reply replaces the cache, so an empty list clears it. A failed call keeps
                // the previous phrases.
                if (response.response.code() == 200) {
                    datas.clear();
                    if (response.result.data != null) datas.addAll(response.result.data);
                }
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        txtsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In modes 0 and 5 the sale tab becomes active and list1s is refilled in place
                // from listss, keeping the same list object that was passed to the adapter. In
                // other modes the category is fixed: tapping the other tab only shows a toast, and
                // tapping the active one does nothing.
                if (index == 0 || index == 5) {
                    txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
                    txtsale.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
                    txtrent.setTextColor(getResources().getColor(R.color.black));
                    kfdParam.category="出售";
                    list1s.clear();
                    list1s.addAll(listss);
                    if(kfdHouseAdapter!=null){
                        kfdHouseAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Reached only in the fixed-category modes.
                if ("出租".equals(kfdParam.category)) {
                    AlertToastCenter("已生成的看房单不支持修改交易类型");
                    return;
                }
            }
        });

        txtrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the sale handler: list1s is refilled from listrs and the category
                // becomes 出租.
                if (index == 0 || index == 5) {
                    txtrent.setBackgroundResource(R.drawable.rect_gray_hkb_border_sel);
                    txtrent.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtsale.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
                    txtsale.setTextColor(getResources().getColor(R.color.black));
                    kfdParam.category="出租";
                    list1s.clear();
                    list1s.addAll(listrs);
                    if(kfdHouseAdapter!=null){
                        kfdHouseAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if ("出售".equals(kfdParam.category)) {
                    AlertToastCenter("已生成的看房单不支持修改交易类型");
                    return;
                }
            }
        });
        // Writes the chosen values, each followed by a space, into the target TextView (["a","b"]
        // gives "a b "), and the first value becomes the category.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> vList, View v, int resId) {
                if (v instanceof TextView) {
                    if (vList.size() > 0) {
                        String text = "";
                        for (String s : vList) {
                            text = text + s + " ";
                        }
                        ((TextView) v).setText(text);
                    } else if (vList.size() == 0) {
                        ((TextView) v).setText("");
                    }
                    kfdParam.category = vList.get(0);
                }
            }
        });

        // Only this title-bar view asks for confirmation; the system back key calls onBackPressed
        // directly and leaves without the dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("返回后，当前看房单信息将被清空。");
                builder.setTitle("是否确定放弃新建看房单");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                onBackPressed();
                            }
                        });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

        // Checks the inputs in order (title, text, at least one house) and stops at the first
        // missing one, so at most one toast appears per tap.
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(srbt.getText().toString())) {
                    AlertToast("请填写标题");
                } else if (TextUtils.isEmpty(srtjy.getText().toString())) {
                    AlertToast("请填写推荐语");
                } else if (list1s.size() == 0) {
                    AlertToast("请添加房源");
                } else {
                    bcKfd();
                }
            }
        });
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cyyOperation();
            }
        });
        // A category is required first because it is passed to HouseActivity1 as "kfd" and decides
        // which list the returned houses join in onActivityResult.
        tjfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(kfdParam.category)) {
                    AlertToast("请先选择交易类型");
                    return;
                }
                // Opens multi-select house picking; the selection returns under "houselist" with
                // request code 6.
                Intent intent = new Intent(KfdAddActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "false");
                intent.putExtra("fyb", false);
                intent.putExtra("kfd", kfdParam.category);
                startActivityForResult(intent, 6);
            }
        });
    }

    /**
     * source_ids follows the current order of list1s, so moves made with the row buttons decide
     * the submitted order, and ids are sent as strings.
     */
    private void bcKfd() {
        kfdParam.title = srbt.getText().toString();
        kfdParam.content = srtjy.getText().toString();
        kfdParam.source_ids = new ArrayList<>();
        for (GetHouseListResult.HouseInfo info : list1s) {
            kfdParam.source_ids.add(info.getId() + "");
        }
        showProgressDialog();
        kfdRequest.addkfd(kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown for any HTTP 200 reply, but the screen only closes,
                // reporting result 1 to its caller, when the body code is 1000; otherwise it stays
                // open for another try.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 comes from the edit action in showMore1 and reloads into the open popup.
        // Request 1 comes from creating an entry and request 2 from the management screen; both
        // only refill the cache, and request 2 does so whatever the result code.
        if (requestCode == 11) {
            //编辑常用语
            if (resultCode == 1) {
                getCyy1();
            }
        } else if (requestCode == 1) {
            //新建常用语
            if (resultCode == 1) {
                getCyy();
            }
        } else if (requestCode == 2) {
            //管理常用语
            getCyy();
        } else if (requestCode == 6 && data != null) {
            //添加房源
            List<GetHouseListResult.HouseInfo> houselist = data.getParcelableArrayListExtra("houselist");
            // An empty or absent selection changes nothing, and the empty-list placeholder stays.
            if (houselist != null && houselist.size() > 0) {
                // With no adapter yet (mode 0, or modes 1 and 2 without a house) the whole batch
                // is taken without a duplicate check and shown through a new mode 0 adapter.
                if (kfdHouseAdapter == null) {
                    list1s.addAll(houselist);
                    kfdHouseAdapter = new KfdHouseAdapter(mContext, list1s, 0);
                    list.setAdapter(kfdHouseAdapter);

                    if ("出租".equals(kfdParam.category)) {
                        listrs.addAll(houselist);
                    } else {
                        listss.addAll(houselist);
                    }
                } else {
                    // Otherwise each picked house is compared by id with the displayed ones and
                    // skipped if present, with one toast per duplicate. For example, shown ids 7
                    // and 9 with picked ids 9 and 12 give one toast for 9 and add only 12, which
                    // also joins the list of the current category.
                    breakpp:for (GetHouseListResult.HouseInfo source : houselist) {
                        for (GetHouseListResult.HouseInfo source1 : list1s) {
                            if (source.getId() == source1.getId()) {
                                AlertToast("看房单中已有该房源");
                                continue breakpp;
                            }
                        }

                        LogUtil.i("devlog","pri="+source.getPriceUnit());

                        list1s.add(source);
                        if ("出租".equals(kfdParam.category)) {
                            listrs.add(source);
                        } else {
                            listss.add(source);
                        }
                    }
                    kfdHouseAdapter.notifyDataSetChanged();
                }
                list.setVisibility(View.VISIBLE);
                zwnr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The field is cleared only when the popup was showing, so a reference to a closed popup is
     * kept until the next call.
     */
    private void dissmissCyyWindow() {
        if (popWindowCyy != null) {
            if (popWindowCyy.isShowing()) {
                popWindowCyy.dismiss();
                popWindowCyy = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    MorePopupWindow testPopupWindow;

    /**
     * Closes any previous popup first so only one instance exists, then builds a full-screen popup
     * whose rows are copied from the datas cache at this moment.
     */
    private void cyyOperation() {
        dissmissCyyWindow();
        View view = View.inflate(this, R.layout.popwindow_kfdcyy, null);
        list1 = (ListView) view.findViewById(R.id.list);

        TextView xjcyy = (TextView) view.findViewById(R.id.xjcyy);
        TextView gl = (TextView) view.findViewById(R.id.gl);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = (View) view.findViewById(R.id.blank);

        // Each cached entry becomes a BaseObject of id, content and is_top, which the row and menu
        // read as id, name and alias.
        List<BaseObject> baseObjects = new ArrayList<>();
        if (datas.size() > 0) {
            for (KfdCyyEntity.Data data : datas) {
                BaseObject baseObject = new BaseObject(data.id, data.content, data.is_top);
                baseObjects.add(baseObject);
            }
        }
        cyyAdapter = new ZhidingAdapter(mContext, baseObjects);
        list1.setAdapter(cyyAdapter);
        view.measure(0, 0);
        // Choosing a row replaces the text in srtjy with that entry's content and closes the
        // popup.
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseObject bo = cyyAdapter.getItem(position);
                srtjy.setText(bo.name);
                dissmissCyyWindow();
            }
        });

        // Creating and managing both close the popup before the other screen returns; their
        // results only refill the cache, so the new data shows the next time the popup opens.
        xjcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KfdAddActivity.this, KfdBjcyyActivity.class);
                intent.putExtra("index", 1);
                startActivityForResult(intent, 1);
                dissmissCyyWindow();
            }
        });
        gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KfdAddActivity.this, KfdGlcyyActivity.class);
                startActivityForResult(intent, 2);
                dissmissCyyWindow();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCyyWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissCyyWindow();
            }
        });

        // MATCH_PARENT in both directions plus the blank view's click handler lets a tap outside
        // the content area close the popup.
        popWindowCyy = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowCyy.setAnimationStyle(R.style.AnimationPop);
        // A non-null background, together with focus, lets the back key and outside touches
        // dismiss the popup.
        popWindowCyy.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获得焦点
        popWindowCyy.setFocusable(true);
        // Must run before showAtLocation so the reflected layout flag applies to this showing.
        setPopWindow(popWindowCyy);
        popWindowCyy.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 相对父控件的位置
    }

    /**
     * Per-entry menu anchored to the row's "more" icon: pin or unpin, edit, delete. Each action
     * hides the menu before starting its request or screen.
     */
    private void showMore1(View v, final BaseObject baseObject) {
        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate1);
        View contentView = testPopupWindow.getContentView();
        TextView zhiding = (TextView) contentView.findViewById(R.id.zhiding);
        TextView bianji = (TextView) contentView.findViewById(R.id.bianji);
        TextView shanchu = (TextView) contentView.findViewById(R.id.shanchu);
        // Alias "1" marks a pinned entry, so the same button offers unpinning; the server call
        // zdcyy is the same either way.
        if ("1".equals(baseObject.alias)) {
            zhiding.setText("取消置顶");
        } else {
            zhiding.setText("置顶");
        }
        zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                zdcyy(baseObject.id);
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                Intent intent = new Intent(KfdAddActivity.this, KfdBjcyyActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("data", baseObject.name);
                intent.putExtra("id", baseObject.id);
                startActivityForResult(intent, 11);
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                sccyy(baseObject.id);
            }
        });
        contentView.measure(0, 0);
        contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();
        setPopWindow(testPopupWindow);
        // Shifts the menu left by its width minus the anchor's width, which lines up their right
        // edges. For example, a 300 px menu and a 60 px icon give -240, and both branches move it
        // another 40 px left.
        int padingleft = -(contentView.getMeasuredWidth() - v.getWidth());
        // Up to API 25 the menu is placed at absolute screen coordinates, 20 px below the icon; on
        // newer platforms showAsDropDown is used with a 10 px vertical offset.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            testPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + padingleft - 40, location[1] + v.getHeight() + 20);
        } else {
            padingleft = padingleft - 40;
            testPopupWindow.showAsDropDown(v, padingleft, 10);
        }
    }

    /**
     * 设置全屏
     */
    public void setPopWindow(PopupWindow popWindow) {
        // Reflection sets PopupWindow's private mLayoutInScreen field to true. If the field cannot
        // be found or written on the running platform, the stack trace is printed and the popup is
        // shown without it.
        if (null != popWindow) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call when no menu was ever built or it is already closed.
     */
    private void hideMoreOper1() {
        if (testPopupWindow != null && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }

    //删除常用语
    private void sccyy(int targetId) {
        // On body code 1000 the list is reloaded into the open popup; the message is shown for any
        // HTTP 200 reply, and a network failure is silent.
        kfdRequest.sccyy(targetId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    //删除成功
                    if (response.result.code == 1000) {
                        getCyy1();
                    }
                }
            }
        });
    }

    //置顶常用语
    private void zdcyy(int id) {
        // Same flow as sccyy: toast on HTTP 200, popup reload only on code 1000.
        kfdRequest.zdcyy(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    //置顶成功
                    if (response.result.code == 1000) {
                        getCyy1();
                    }
                }
            }
        });
    }

    //获取常用语更新UI
    private void getCyy1() {
        // Like getCyy, but also rebuilds the popup adapter on list1 so a popup that is still open
        // shows the new order and pin flags.
        kfdRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> response) throws IOException {
                // A 200 reply with null data empties the cache and the popup; a failed call leaves
                // both unchanged.
                if (response.response.code() == 200) {
                    datas.clear();
                    if (response.result.data != null) datas.addAll(response.result.data);
                    List<BaseObject> baseObjects = new ArrayList<>();
                    if (datas.size() > 0) {
                        for (KfdCyyEntity.Data data : datas) {
                            BaseObject baseObject = new BaseObject(data.id, data.content, data.is_top);
                            baseObjects.add(baseObject);
                        }
                    }
                    cyyAdapter = new ZhidingAdapter(mContext, baseObjects);
                    list1.setAdapter(cyyAdapter);
                }
            }
        });
    }

    /**
     * Rows of the popup: text, a pin icon and a "more" icon that opens showMore1 for that row's
     * BaseObject.
     */
    class ZhidingAdapter extends BaseListAdapter<BaseObject> {
        private Drawable checkedDrawable;
        private boolean isSure = true;

        public ZhidingAdapter(Context context, List<BaseObject> objects) {
            super(context, objects);
        }

        /**
         * Stores the given value as the adapter's mPosition and redraws all rows.
         */
        @Override
        public void updateUI(int OPER) {
            mPosition = OPER;
            notifyDataSetChanged();
        }

        class ViewHolder {
            @ViewInject(R.id.content)
            private TextView content;
            @ViewInject(R.id.zd)
            private ImageView zd;
            @ViewInject(R.id.more)
            private ImageView more;
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        /**
         * Recycled rows reuse their injected ViewHolder from the view tag; the click listener is
         * set again each time so it points at the entry now shown.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhiding, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.content.setText(mDatas.get(position).name);
            // The pin icon is shown only for alias "1" and hidden otherwise, so a recycled row
            // never keeps a previous row's icon.
            if ("1".equals(mDatas.get(position).alias)) {
                viewHolder.zd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.zd.setVisibility(View.GONE);
            }
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore1(viewHolder.more, baseObject);
                }
            });
            return convertView;
        }
    }

    /**
     * Rows of the house list, with a photo, community, type and area, price, a move button and a
     * remove button. The mode passed as fromIndex changes how area and price are formatted.
     */
    class KfdHouseAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {
        private Drawable checkedDrawable;
        private boolean isSure = true;
        /**
         * 0 for houses whose area is a bare number and whose price has a separate unit; 1 for the
         * init paths that built the area text themselves.
         */
        private int index1 = 0;
        ViewHolder viewHolder;

        public KfdHouseAdapter(Context context, List<GetHouseListResult.HouseInfo> objects, int fromIndex) {
            super(context, objects);
            this.index1 = fromIndex;
        }

        @Override
        public void updateUI(int OPER) {
            mPosition = OPER;
            notifyDataSetChanged();
        }

        class ViewHolder {
            @ViewInject(R.id.xq)
            private TextView xq;
            @ViewInject(R.id.photo)
            private ImageView photo;
            @ViewInject(R.id.data)
            private TextView data;
            @ViewInject(R.id.unit)
            private TextView unit;
            @ViewInject(R.id.price)
            private TextView price;
            @ViewInject(R.id.yc)
            private LinearLayout yc;
            @ViewInject(R.id.line)
            private LinearLayout line;
            @ViewInject(R.id.sy)
            private LinearLayout sy;
            @ViewInject(R.id.txtsy)
            private TextView txtsy;
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        /**
         * The price branch also reads the activity's index: in mode 5 the unit is chosen from the
         * house category, because those houses carry no price unit.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kfdfy, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();

            // The same placeholder image is used while loading and when loading fails.
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).img_url)).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(viewHolder.photo);
            viewHolder.xq.setText(mDatas.get(position).communityName);
            // Mode 1 gives "<roomType> | 89m² | 12000元/m²" for a mode 5 house; mode 0 gives
            // "<roomType> 89m² ", adding the unit to a bare area.
            String archSquare = mDatas.get(position).getRoomType() + " ";
            if (index1 == 1) {
                archSquare += "| " + mDatas.get(position).getArchSquare();
            } else
                archSquare += mDatas.get(position).getArchSquare() + "m\u00B2 ";

            viewHolder.data.setText(archSquare);
            // Mode 5 shows 元 for rentals and 万 for other categories; every other case shows the
            // house's own price unit.
            if (index1 == 1) {
                if (index == 5) {
                    viewHolder.price.setText(mDatas.get(position).getPrice());
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    if ("出租".equals(mDatas.get(position).category)) {
                        viewHolder.unit.setText("元");
                    } else {
                        viewHolder.unit.setText("万");
                    }
                } else {
                    viewHolder.price.setText(mDatas.get(position).getPrice());
                    viewHolder.unit.setText(mDatas.get(position).getPriceUnit());
                    viewHolder.unit.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.price.setText(mDatas.get(position).getPrice());
                viewHolder.unit.setText(mDatas.get(position).getPriceUnit());
                viewHolder.unit.setVisibility(View.VISIBLE);
            }

            // The first row can only move down and every other row only up, so the label follows
            // the position.
            if (position == 0) {
                viewHolder.txtsy.setText("下移");
            } else {
                viewHolder.txtsy.setText("上移");
            }

            // Position is the one captured when the row was bound, and notifyDataSetChanged
            // rebinds every row so the captured positions stay current after a swap.
            viewHolder.sy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        // For example, [A, B, C] with a tap on C gives [A, C, B].
                        BaseListAdapter.swap(mDatas, position, position - 1);
                        notifyDataSetChanged();
                    } else if (position == 0) {
                        if (mDatas.size() < 2) {
                            return;
                        }
                        // The first row swaps with the second, so [A, B, C] becomes [B, A, C];
                        // with one row nothing happens.
                        BaseListAdapter.swap(mDatas, position + 1, position);
                        notifyDataSetChanged();
                    }
                }
            });


            // Removal needs confirmation, and the callback runs only when the dialog's confirming
            // action is taken.
            viewHolder.yc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomDialog(true, mContext, "确定移除该房源吗？", new DialogCallBack() {
                        @Override
                        public void callBack(String result, Dialog dialog) {

                            // The first match by id is removed from each per-category list, so a
                            // house also drops out of whichever tab holds it.
                            GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);
                            for (int i = 0; i < listrs.size(); i++) {
                                if (houseInfo.getId() == listrs.get(i).getId()) {
                                    listrs.remove(i);
                                    break;
                                }
                            }
                            for (int i = 0; i < listss.size(); i++) {
                                if (houseInfo.getId() == listss.get(i).getId()) {
                                    listss.remove(i);
                                    break;
                                }
                            }
                            // Removes the row from the adapter's own data; with no rows left, the
                            // save button refuses with "请添加房源".
                            mDatas.remove(position);

                            notifyDataSetChanged();
                        }
                    });

                }
            });


            return convertView;
        }
    }
}
