package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.baocuo.ReportErrorHouseActivity1;
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.qbzx.QbzxGlListCpActivity;
import com.melmerio.agent.activity.vr.VrLoadActivity;
import com.melmerio.agent.activity.zhuangxiu.ZxAddCpActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.utils.OkHttpUtil;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * House detail screen. Each operation opens a screen with startActivityForResult under a fixed
 * request code: 1 edit, 91 price, 92 maintain, 93 phone, 94 pictures, 66 VR, 266 video, 277
 * status, 16 intelligence and lock, 20 unlock, 0 report, 666 sync.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    /**
     * May be null. Only some operations check it before use, namely edit, VR, video and report.
     */
    private HouseInfo mHouseInfo;
    /**
     * Compared with "tianjin" to choose between two variants of the edit and price screens.
     */
    private String location;
    /**
     * The int id most operations pass on; VR and locking use mHouseInfo.getId() instead.
     */
    private int mHouseId;

    // Operation menu: the icon depends on the entry's name and alias, a click opens the matching action.
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        /**
         * This holder field is overwritten on every getView call, so each click listener below
         * reads only its own captured baseObject and never this field.
         */
        ViewHolder viewHolder;

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with a null parent drops the layout_* attributes of the item's root
                // view.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type3,
                        null);
                viewHolder = new ViewHolder();
                // Binds each @ViewInject field of the holder to the view with that id in
                // convertView. The holder is then stored as the tag, so a recycled view skips this
                // lookup.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The alias only picks between two icons for the same name, "1" and "0"; the click
            // handler dispatches on name alone, so both variants open the same screen.
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);


            if ("编辑房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bianji);
            } else if ("调价".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tiaojia);
            } else if ("维护状态".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.whzt);
            } else if ("联系电话".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.lxdh);
            } else if ("图片管理".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_tpgl);
            } else if ("图片管理".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_ntpgl);
            } else if ("VR全景".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_vr);
            } else if ("VR全景".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nvr);
            } else if ("视频管理".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_spgl);
            } else if ("视频管理".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nspgl);
            } else if ("房源状态".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fyzt);
            } else if ("设为店长优选".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.youxuan);
            } else if ("取消店长优选".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.youxuan);
            } else if ("网店上架".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wd1);
            } else if ("网店下架".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wd2);
            } else if ("情报房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.outhouse1);
            } else if ("跟进".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_genjin);
            } else if ("实勘".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_shikan);
            } else if ("实勘".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nshikan);
            } else if ("钥匙".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_yaoshi);
            } else if ("钥匙".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nyaoshi);
            } else if ("委托".equals(baseObject.name) && "1".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_weituo);
            } else if ("委托".equals(baseObject.name) && "0".equals(baseObject.alias)) {
                viewHolder.img.setImageResource(R.mipmap.op_nweituo);
            } else if ("封盘".equals(baseObject.name) || "已封盘".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fengpan1);
            } else if ("报错".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.baocuo);
            } else if ("平台同步".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tbgl);
            } else if ("媒体库".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opmtk);
            } else if ("无效房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wuxiaofangyuan);
            } else if ("转录装修".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_zhuangxiu);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("编辑房源".equals(baseObject.name)) {
                        // The window is dismissed before the network check so it also closes when
                        // the check returns early. If mHouseInfo or its permissions are null,
                        // nothing opens.
                        dissmissOperWindow();
                        if (!OkHttpUtil.checkNet(mContext)) {
                            AlertToast("网络不可用,请检查网络");
                            return;
                        }
                        if (mHouseInfo != null && mHouseInfo.permissions != null) {
                            if (mHouseInfo.permissions.if_edit) {
                                // location "tianjin" picks a different edit screen. Both screens
                                // report back under request code 1.
                                if ("tianjin".equals(location)) {
                                    startActivityForResult(new Intent(mContext, ModifyHouseActivity1.class).putExtra("id",
                                            mHouseId).putExtra("uuid", mHouseInfo.getUuid()), 1);
                                } else {
                                    startActivityForResult(new Intent(mContext,HouseAddEditInfoActivity.class).putExtra("id",mHouseId).putExtra("uuid", mHouseInfo.getUuid()),1);
                                }
                            } else {
                                showDialog("提示", mHouseInfo.permissions.if_edit_message, "确定", null,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, null);
                            }

                        }

                        dissmissOperWindow();
                    } else if ("调价".equals(baseObject.name)) {
                        // Both branches report under request code 91. Only the non-tianjin screen
                        // gets category, area and unit price.
                        if ("tianjin".equals(location)) {
                            Intent intent = new Intent(mContext, HouseTjActivity.class);
                            intent.putExtra("sp", mHouseInfo.getPrice());
                            intent.putExtra("slp", mHouseInfo.low_price);
                            intent.putExtra("rp", mHouseInfo.lease_price);
                            intent.putExtra("rlp", mHouseInfo.low_lease_price);
                            intent.putExtra("sr", mHouseInfo.sale_price_ratio);
                            intent.putExtra("rr", mHouseInfo.lease_price_ratio);
                            intent.putExtra("id", mHouseId);
                            startActivityForResult(intent, 91);
                        } else {
                            Intent intent = new Intent(mContext, HouseTjCpActivity.class);
                            intent.putExtra("category", getCategory());
                            intent.putExtra("id", mHouseId);
                            intent.putExtra("sp", mHouseInfo.getPrice());
                            intent.putExtra("slp", mHouseInfo.low_price);
                            intent.putExtra("rp", mHouseInfo.lease_price);
                            intent.putExtra("rlp", mHouseInfo.low_lease_price);
                            intent.putExtra("mianji", mHouseInfo.getArchSquare());
                            intent.putExtra("sdanjia", mHouseInfo.getPricePreM2());

                            // Without change_price_info these four extras are left out, and the
                            // price screen sees its own defaults for them.
                            if (mHouseInfo.change_price_info != null) {
                                intent.putExtra("skp", mHouseInfo.change_price_info.sale_open);
                                intent.putExtra("zkp", mHouseInfo.change_price_info.lease_open);
                                intent.putExtra("sqx", mHouseInfo.change_price_info.if_edit_sale_price);
                                intent.putExtra("zqx", mHouseInfo.change_price_info.if_edit_lease_price);
                            }
                            startActivityForResult(intent, 91);
                        }

                        dissmissOperWindow();
                    } else if ("维护状态".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseWhztActivity.class);
                        intent.putExtra("sp", mHouseInfo.getPrice());
                        intent.putExtra("slp", mHouseInfo.low_price);
                        intent.putExtra("rp", mHouseInfo.lease_price);
                        intent.putExtra("rlp", mHouseInfo.low_lease_price);
                        intent.putExtra("ss", mHouseInfo.sale_status);
                        intent.putExtra("rs", mHouseInfo.lease_status);
                        intent.putExtra("id", mHouseId);
                        intent.putExtra("category", mHouseInfo.category);
                        startActivityForResult(intent, 92);
                        dissmissOperWindow();
                    } else if ("联系电话".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseDhActivity.class);
                        intent.putExtra("id", mHouseId);
                        startActivityForResult(intent, 93);
                        dissmissOperWindow();
                    } else if ("图片管理".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, HouseTpActivity1.class);
                        intent.putExtra("id", mHouseId);
                        intent.putExtra("source_type", mHouseInfo.source_type);
                        startActivityForResult(intent, 94);
                        dissmissOperWindow();
                    } else if ("VR全景".equals(baseObject.name)) {

                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // A non-empty if_new_add_vr holds a blocking message. It is shown
                                // and the click ends before dissmissOperWindow, so the window
                                // stays open.
                                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_vr)) {
                                    AlertToastCenter(mHouseInfo.permissions.if_new_add_vr);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this, VrLoadActivity.class);
                        intent.putExtra("title", mHouseInfo.communityName);
                        intent.putExtra("eurl", mHouseInfo.vr_url);
                        intent.putExtra("add", mHouseInfo.vr_add);
                        intent.putExtra("edit", mHouseInfo.vr_edit);
                        intent.putExtra("edit1", mHouseInfo.vr_is_direct);
                        intent.putExtra("delete", mHouseInfo.vr_delete);
                        intent.putExtra("source_type", mHouseInfo.source_type);

                        // Builds a " | "-separated summary. Room type "3室2厅", area "89" and
                        // direction "南" give "3室2厅 | 89㎡ | 南". If there is no room type, the area
                        // alone starts the text.
                        String rtype = "";
                        if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) {
                            rtype = mHouseInfo.getRoomType();
                        }
                        if (!TextUtils.isEmpty(rtype)) {
                            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare()))
                                rtype = rtype + " | " + mHouseInfo.getArchSquare() +
                                        "㎡";
                        } else {
                            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                                rtype = mHouseInfo.getArchSquare() + "㎡";
                            }
                        }

                        // total_floor is appended only when the floor name is also non-empty; the
                        // floor name itself is never added.
                        if (!TextUtils.isEmpty(mHouseInfo.getFloorName())) {
                            if (!TextUtils.isEmpty(mHouseInfo.total_floor)) {
                                rtype = rtype + " | " + mHouseInfo.total_floor;
                            }
                        }

                        if (!TextUtils.isEmpty(mHouseInfo.getDirection()))
                            rtype = rtype + " | " + mHouseInfo.getDirection();

                        if (!TextUtils.isEmpty(mHouseInfo.district_name))
                            rtype = rtype + " | " + mHouseInfo.district_name;
                        intent.putExtra("detail", rtype);
                        // Here the id goes in as a String, while most other screens get the int
                        // mHouseId; the receiving screen has to read it with the matching getter.
                        intent.putExtra("id", ""
                                + mHouseInfo.getId());
                        intent.putExtra("community_type", mHouseInfo.communityType);
                        intent.putExtra("room", mHouseInfo.room);
                        intent.putExtra("hall", mHouseInfo.hall);
                        intent.putExtra("toilet", mHouseInfo.toilet);
                        intent.putExtra("balcony", mHouseInfo.balcony);
                        intent.putExtra("kitchen", mHouseInfo.kitchen);
                        if (!TextUtils.isEmpty(mHouseInfo.panorama_url))
                            intent.putExtra("url", mHouseInfo.panorama_url);

                        // These permission flags are read without the null check used above.
                        intent.putExtra("ovr", mHouseInfo.permissions.open_vr);
                        intent.putExtra("ozqvr", mHouseInfo.permissions.open_zhongqu_vr);
                        startActivityForResult(intent, 66);
                        dissmissOperWindow();
                    } else if ("视频管理".equals(baseObject.name)) {
                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // Same rule as for VR: a non-empty if_new_add_video message blocks
                                // opening the video screen and leaves the window open.
                                if (!TextUtils.isEmpty(mHouseInfo.permissions.if_new_add_video)) {
                                    AlertToastCenter(mHouseInfo.permissions.if_new_add_video);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this, HouseSpglActivity1.class);
                        intent.putExtra("id", ""
                                + mHouseId);
                        intent.putExtra("uuid", mHouseInfo.getUuid());
                        startActivityForResult(intent, 266);
                        dissmissOperWindow();
                    } else if ("房源状态".equals(baseObject.name)) {
                        String rtype = "";
                        if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) {
                            // Only room types longer than four characters are kept, cut to their
                            // first four; a shorter room type leaves rtype empty. For example
                            // "3室2厅1卫" becomes "3室2厅", while "3室2厅" gives "".
                            if (mHouseInfo.getRoomType().length() > 4) {
                                rtype = mHouseInfo.getRoomType().substring(0, 4);
                            }
                        }

                        // With district "南开", rtype "3室2厅" and area "89", info is "南开-3室2厅-89m²".
                        // A null district or area turns into the text "null" through string
                        // concatenation.
                        String info = mHouseInfo.district_name + "-" + rtype + "-" +
                                mHouseInfo.getArchSquare() + "m²";

                        startActivityForResult(
                                new Intent(HouseDetailActivity2.this, HouseStatusActivity.class)
                                        .putExtra("info", info)
                                        .putExtra("price", mHouseInfo.getPrice())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("source_type", mHouseInfo.source_type)
                                        .putExtra("houseId", mHouseId)
                                        .putExtra("uuid", mHouseInfo.getUuid())
                                        .putExtra("data", mHouseInfo)
                                        .putExtra("category", getCategory()), 277);
                        dissmissOperWindow();
                    } else if ("设为店长优选".equals(baseObject.name)) {
                        // Both the set and the cancel entries call the same swyx with the id as a
                        // String; the two names differ only in label.
                        swyx(mHouseId + "");
                        dissmissOperWindow();
                    } else if ("取消店长优选".equals(baseObject.name)) {
                        swyx(mHouseId + "");
                        dissmissOperWindow();
                    } else if ("网店上架".equals(baseObject.name)) {
                        AddHouseParam param = new AddHouseParam();
                        param.category = getCategory();
                        param.ids = new ArrayList<>();
                        // Listing sends mHouseId, while delisting at the next branch sends
                        // crm_source_id, so the two calls take different id kinds. Each list holds
                        // exactly one id.
                        param.ids.add(mHouseId);
                        jrwd(param);
                        dissmissOperWindow();
                    } else if ("网店下架".equals(baseObject.name)) {
                        AddHouseParam param = new AddHouseParam();
                        param.category = getCategory();
                        param.ids = new ArrayList<>();
                        param.ids.add(mHouseInfo.crm_source_id);
                        scwd(param);
                        dissmissOperWindow();
                    } else if ("情报房源".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext ,QbzxGlListCpActivity.class);
                        intent.putExtra("id", ""
                                + mHouseId);
                        intent.putExtra("bj", 3);
                        intent.putExtra("community", mHouseInfo.communityName);
                        intent.putExtra("mianji", mHouseInfo.getArchSquare());
                        intent.putExtra("room", mHouseInfo.room);
                        intent.putExtra("category", getCategory());
                        startActivityForResult(intent, 16);
                        dissmissOperWindow();
                    } else if ("跟进".equals(baseObject.name)) {
                        opTrack();

                    } else if ("实勘".equals(baseObject.name)) {
                        // The same argument "1" is passed whatever the entry's alias is; the alias
                        // only changed the icon.
                        opSk("1");
                        dissmissOperWindow();

                    } else if ("钥匙".equals(baseObject.name)) {

                        opKey("1");
                        dissmissOperWindow();
                    } else if ("委托".equals(baseObject.name)) {
                        opOnly("1");
                        dissmissOperWindow();
                    } else if ("封盘".equals(baseObject.name) || "已封盘".equals(baseObject.name)) {
                        // When is_source_lock_open is false the method returns before
                        // dissmissOperWindow, so the operation window stays open behind the toast.
                        if (!mHouseInfo.is_source_lock_open) {
                            AlertToast("无权限");
                            return;
                        }

                        // A null source_lock means the house is not locked, so this opens the lock
                        // screen; otherwise it opens the unlock screen with the current lock
                        // details.
                        if (mHouseInfo.source_lock == null) {
                            if (mHouseInfo.permissions.if_lock_can) {
                                // Request code 16 is also used by the "情报房源" branch, so
                                // onActivityResult cannot tell these two results apart by code
                                // alone.
                                startActivityForResult(new Intent(HouseDetailActivity2.this,
                                        BlockHouseActivity.class)
                                        .putExtra("id", mHouseInfo.getId() + "")
                                        .putStringArrayListExtra("way",
                                                (ArrayList<String>) mHouseInfo.plate_type)
                                        .putExtra("time",
                                                mHouseInfo.source_lock_max_time)
                                        .putExtra("uuid",
                                                mHouseInfo.getUuid())
                                        .putExtra("name", mHouseInfo.communityName)
                                        .putExtra("info", mHouseInfo.lock_source_info)
                                        , 16);
                            } else {
                                AlertToast(HouseDetailActivity2.this.mHouseInfo.permissions.if_lock_message);

                            }
                        } else {
                            if (mHouseInfo.permissions.
                                    if_lock_cancel_can) {


                                // Collects the url of every locked picture in order; a null or
                                // empty locked_pic list passes an empty list rather than omitting
                                // the extra.
                                ArrayList<String> imglist = new ArrayList<>();
                                if (mHouseInfo.source_lock.locked_pic != null && mHouseInfo.source_lock.locked_pic.size() > 0) {
                                    for (HouseInfo.SourceLock.Pic item : mHouseInfo.source_lock.locked_pic) {
                                        imglist.add(item.url);
                                    }
                                }
                                startActivityForResult(new Intent(HouseDetailActivity2.this
                                        , DeblockHouseActivity.class)
                                        .putExtra("id", mHouseInfo.getId() + "")
                                        .putExtra("lockway",
                                                mHouseInfo.source_lock.locked_way)
                                        .putExtra("reason",
                                                mHouseInfo.source_lock.close_reason)
                                        .putExtra("dec",
                                                mHouseInfo.source_lock.locked_description)
                                        .putExtra("time",
                                                mHouseInfo.source_lock.locked_end)
                                        .putExtra("person",
                                                mHouseInfo.source_lock.org_title)
                                        .putStringArrayListExtra("urls", imglist),
                                        20);
                            } else {

                                AlertToast(HouseDetailActivity2.this.mHouseInfo.
                                        permissions.if_lock_cancel_message);
                            }
                        }
                        dissmissOperWindow();
                    } else if ("报错".equals(baseObject.name)) {

                        if (mHouseInfo != null) {
                            if (mHouseInfo.permissions != null) {
                                // Reporting is blocked only when permissions exist and if_report
                                // is false. With null permissions the report screen opens anyway.
                                if (mHouseInfo.permissions.if_report == false) {
                                    AlertToastView(R.mipmap.icon_warn,mHouseInfo.permissions.if_report_message);
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(HouseDetailActivity2.this,

                            ReportErrorHouseActivity1.class);
                    intent.putExtra("id", mHouseId);
                    intent.putExtra("community_type", mHouseInfo.communityType);
                    intent.putExtra("source_type", mHouseInfo.source_type);
                    intent.putExtra("price", mHouseInfo.getPrice());
                    intent.putExtra("lprice", mHouseInfo.low_price);
                    intent.putExtra("leaseprice", mHouseInfo.lease_price);
                    intent.putExtra("lleaseprice", mHouseInfo.low_lease_price);
                    if (mHouseInfo != null) {
                        intent.putExtra("uuid",
                                mHouseInfo.getUuid());
                    }
                    // Request code 0 is the result code for the report screen.
                    startActivityForResult(intent, 0);
                    dissmissOperWindow();
                } else if ("平台同步".equals(baseObject.name)) {
                    // This branch, 媒体库 and 转录装修 never call dissmissOperWindow, so the operation
                    // window stays open under the started screen.
                    Intent intent = new Intent(HouseDetailActivity2.this,
                            HouseTbActivity.class);
                    intent.putExtra("id", mHouseId);
                    startActivityForResult(intent, 666);
                } else if ("媒体库".equals(baseObject.name)) {
                    Intent intent = new Intent(mContext, HouseMtkCpActivity.class);
                    intent.putExtra("id", mHouseId);
                    intent.putExtra("cname", mHouseInfo.communityName);
                    // Started without a request code, so no result comes back to this activity;
                    // the same holds for 转录装修 below.
                    startActivity(intent);
                } else if ("无效房源".equals(baseObject.name)) {
                    // Confirming dismisses the window and the dialog before invalidHouse runs.
                    // Cancel only hides the dialog, so the window stays open.
                    showDialog("无效房源?", "无效房源后无法恢复!", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dissmissOperWindow();
                            hideDialog();
                            invalidHouse();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideDialog();
                        }
                    });
                } else if ("转录装修".equals(baseObject.name)) {
                    Intent intent = new Intent(mContext, ZxAddCpActivity.class);
                    intent.putExtra("hid", mHouseId);
                    intent.putExtra("name", mHouseInfo.username);
                    intent.putExtra("community", mHouseInfo.communityName);
                    intent.putExtra("room", mHouseInfo.room);
                    intent.putExtra("mianji", mHouseInfo.getArchSquare());
                    startActivity(intent);
                }

            }
        });
        return convertView;
    }

}
}
