package com.melmerio.agent.activity.house;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.FullImageViewAdapter;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.adapter.SelectImageTypeAdapter2;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.QbChlEntity;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private ActivityHouseDetail2Binding binding;

    public List<SourceImage> pictures = new ArrayList<>();
    private String videoUrl;//视频链接
    private String videoStatus;//视频状态
    private PictureBean bean;
    public List<PictureBean> picturesList = new ArrayList<>();
    public List<PictureBean> picturesListType = new ArrayList<>();//二级分类图片
    List<SourceImage> unNullPic = new ArrayList<>();
    private List<SourceImage> unNullPic1 = new ArrayList<>();//处理好的原始数据
    SelectImageTypeAdapter2 selectImageTypeAdapter;//二级分类图片
    FullImageViewAdapter fullImageViewAdapter;
    private String mCategory; //房源种类 出售、租售
    private int mHouseId;
    private HouseInfo mHouseInfo;
    private HouseBeizhu houseBeizhu;//备注信息
    private HouseRequest mHouseRequest;


    @SuppressLint("SetTextI18n")
    private void initTags(HouseInfo houseInfo) {
        if (houseInfo != null) {
            try {
                //只要检测到is_tuoguan这个字段为1那么就是此房源是托管房源
                if (!TextUtils.isEmpty(houseInfo.getIs_tuoguan()) && houseInfo.getIs_tuoguan().equals("1")) {
                    binding.ivTrusteeshipIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivTrusteeshipIcon.setVisibility(View.GONE);
                }
                // Clearing first keeps repeated calls from stacking duplicate tags. The loan text
                // is reset so that only a "credit" tag flips it to "有贷款".
                binding.flTags.removeAllViews();
                binding.credit.setText("无贷款");
                if (houseInfo.labels != null) {
                    if (houseInfo.labels.tags != null) {
                        // Tags without a match add nothing. Icons appear in the order the tags
                        // arrive.
                        for (String tag : houseInfo.labels.tags) {
                            if ("is_top".equals(tag)) {
                                addImageTag(R.mipmap.top);
                            } else if ("hot".equals(tag)) {
                                addImageTag(R.mipmap.icon_ishot);
                            } else if ("survey".equals(tag)) {
                                addImageTag(R.mipmap.shikan);
                            } else if ("key".equals(tag)) {
                                addImageTag(R.mipmap.icon_key);
                            } else if ("is_main_community".equals(tag)) {
                                addImageTag(R.mipmap.zhuying);
                            } else if ("entrust".equals(tag)) {
                                addImageTag(R.mipmap.ptonly);
                            } else if ("only".equals(tag)) {
                                addImageTag(R.mipmap.icon_dujia);
                            } else if ("error".equals(tag)) {
                                addImageTag(R.mipmap.error);
                            } else if ("is_fine_community".equals(tag)) {
                                addImageTag(R.mipmap.fine);
                            } else if ("pic".equals(tag)) {
                                addImageTag(R.mipmap.icon_img);
                            } else if ("vr".equals(tag)) {
                                addImageTag(R.mipmap.vr);
                            } else if ("video".equals(tag)) {
                                addImageTag(R.mipmap.shipin1);
                            } else if ("verify".equals(tag)) {
                                addImageTag(R.mipmap.heyan);
                            } else if ("verification".equals(tag)) {
                                addImageTag(R.mipmap.zhen);
                            } else if ("lock".equals(tag)) {
                                addImageTag(R.mipmap.fengpan);
                            } else if ("unlock".equals(tag)) {
                                addImageTag(R.mipmap.fei);
                            } else if ("tax2".equals(tag)) {
                                addImageTag(R.mipmap.two222);
                            } else if ("tax5".equals(tag)) {
                                addImageTag(R.mipmap.five222);
                            } else if ("only_house".equals(tag)) {
                                addImageTag(R.mipmap.only);
                            } else if ("credit".equals(tag)) {
                                addImageTag(R.mipmap.dai);
                                binding.credit.setText("有贷款");
                            } else if ("below_price".equals(tag)) {
                                addImageTag(R.mipmap.dijia);
                            } else if ("metro".equals(tag)) {
                                addImageTag(R.mipmap.subway);
                            } else if ("school".equals(tag)) {
                                addImageTag(R.mipmap.icon_schooldistrict);
                            } else if ("decoration".equals(tag)) {
                                addImageTag(R.mipmap.zxicon);
                            } else if ("tuoguan".equals(tag)) {
                                addImageTag(R.mipmap.trusteeship_small_icon);
                            }
                        }
                    }
                    // Custom text tags are always added after all image tags.
                    if (houseInfo.labels.custom_tags != null && houseInfo.labels.custom_tags.size() > 0) {
                        for (String custom_tag : houseInfo.labels.custom_tags) {
                            addTextViewTag(custom_tag);
                        }
                    }
                }
            } catch (Exception ignored) {
            }//防止容易奔溃的地方
        }
    }

    /**
     * A freshly created view has no layout params, so this always builds a 15dp square with 4dp
     * right and bottom margins as spacing.
     */
    private void addImageTag(@DrawableRes int id) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(id);
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
        if (params == null) {
            params = new FlexboxLayout.LayoutParams((int) DisplayUtil.dp2px(mContext, 15), (int) DisplayUtil.dp2px(mContext, 15));
        }
        params.setMargins((int) DisplayUtil.dp2px(mContext, 0), (int) DisplayUtil.dp2px(mContext, 0), (int) DisplayUtil.dp2px(mContext, 4), (int) DisplayUtil.dp2px(mContext, 4));
        imageView.setLayoutParams(params);
        binding.flTags.addView(imageView);
    }

    /**
     * Uses the same fixed 15dp square as image tags. The text size is 9sp, the TextView default
     * unit.
     */
    private void addTextViewTag(@NonNull String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(9);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.bg_blue9);
        textView.setGravity(Gravity.CENTER);
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
        if (params == null) {
            params = new FlexboxLayout.LayoutParams((int) DisplayUtil.dp2px(mContext, 15), (int) DisplayUtil.dp2px(mContext, 15));
        }
        params.setMargins((int) DisplayUtil.dp2px(mContext, 0), (int) DisplayUtil.dp2px(mContext, 0), (int) DisplayUtil.dp2px(mContext, 4), (int) DisplayUtil.dp2px(mContext, 4));
        textView.setLayoutParams(params);
        binding.flTags.addView(textView);
    }

    //获取备注信息
    private void getSourceOfSummaryInfo() {
        String category = getCategory();
        // Only a 200 response updates the remarks. A failure or any other code leaves the previous
        // text and visibility as they were.
        mHouseRequest.getSourceOfSummaryInfo(mHouseId, category, HouseBeizhu.class, new OkHttpCallback<HouseBeizhu>() {
            @Override
            public void onResponse(HttpResponse<HouseBeizhu> response) throws IOException {
                if (response.response.code() == 200) {
                    houseBeizhu = response.result;
                    // "出售" reads summary, private_summary and if_sale_private_mark. Every other
                    // category reads info, description_lease_private and if_lease_private_mark.
                    if ("出售".equals(category)) {
                        if (!TextUtils.isEmpty(houseBeizhu.summary)) {
                            binding.ggbz.setText(houseBeizhu.summary);
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ggbz.setText("暂无内容");
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseBeizhu.info)) {
                            binding.ggbz.setText(houseBeizhu.info);
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ggbz.setText("暂无内容");
                            binding.ggbz.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    if ("出售".equals(category)) {
                        if (!TextUtils.isEmpty(houseBeizhu.private_summary)) {
                            binding.ysbz.setText(houseBeizhu.private_summary);
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ysbz.setText("暂无内容");
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        }
                        //为null时隐藏
                        if (houseBeizhu.if_sale_private_mark == null) {
                            binding.lineysbz.setVisibility(View.GONE);
                        } else {
                            //仅当后台返回的命中特征为show是才显示
                            if (houseBeizhu.if_sale_private_mark.show) {
                                binding.lineysbz.setVisibility(View.VISIBLE);
                                //disabled为false时右侧图标为箭头，否则不显示图标
                                if (!houseBeizhu.if_sale_private_mark.disabled) {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                                } else {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            } else {
                                binding.lineysbz.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseBeizhu.description_lease_private)) {
                            binding.ysbz.setText(houseBeizhu.description_lease_private);
                            binding.ysbz.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            binding.ysbz.setText("暂无内容");
                            // Unlike the sale branch, an empty lease private remark is drawn in
                            // textc1 rather than black.
                            binding.ysbz.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        //为null时隐藏
                        if (houseBeizhu.if_lease_private_mark == null) {
                            binding.lineysbz.setVisibility(View.GONE);
                        } else {
                            //仅当后台返回的命中特征为show是才显示
                            if (houseBeizhu.if_lease_private_mark.show) {
                                binding.lineysbz.setVisibility(View.VISIBLE);
                                //disabled为false时右侧图标为箭头，否则不显示图标
                                if (!houseBeizhu.if_lease_private_mark.disabled) {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                                } else {
                                    binding.ysbz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            } else {
                                binding.lineysbz.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    //获取情报匹配房源数量
    private void getQbNum() {
        // An empty mCategory falls back to the house's own category. An empty value or "租售"
        // becomes "出售", and other values pass through unchanged. This path needs mHouseInfo to be
        // non-null.
        String category = mCategory;
        if (TextUtils.isEmpty(category)) {
            category = TextUtils.isEmpty(mHouseInfo.category) ? "出售" : "租售".equals(mHouseInfo.category) ? "出售" : mHouseInfo.category;
        }
        // The house id is sent as a string here, while the summary request takes it as an int.
        mHouseRequest.getMatchingSpiderSource(mHouseId + "", category, QbChlEntity.class, new OkHttpCallback<QbChlEntity>() {
            @Override
            public void onResponse(HttpResponse<QbChlEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    QbChlEntity qbChlEntity = response.result;
                    if (qbChlEntity != null && qbChlEntity.getSpider_source() != null && qbChlEntity.getSpider_source().size() > 0) {
                        binding.lineqbgl.setVisibility(View.VISIBLE);
                        binding.txtqbnum.setText("找到" + qbChlEntity.getSpider_source().size() + "套情报匹配房源,点击");
                        // A 110dp peek leaves room for the match row when it is shown; 60dp is
                        // used when it is hidden. Responses with codes other than 200 leave both
                        // unchanged.
                        BottomSheetBehavior.from(binding.linebottom).setPeekHeight((int) dpTpPx(110));
                    } else {
                        binding.lineqbgl.setVisibility(View.GONE);
                        BottomSheetBehavior.from(binding.linebottom).setPeekHeight((int) dpTpPx(60));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Rebuilds the gallery lists from mHouseInfo.editPics. Groups are ordered VR and video first,
     * then floor plans, then every other group merged into one "图片" group at the end. picturesList
     * gets one bean per picture; picturesListType gets one bean per distinct group title.
     */
    private void setOldPrictures() {
        // This is the same list object as mHouseInfo.editPics, so the placeholder and the shpp
        // writes below also change the house info's list. A non-empty list makes later calls skip
        // the placeholder.
        pictures = mHouseInfo.editPics;
        if (pictures == null || pictures.size() == 0) {//无图片时添加占位数据
            if (pictures == null) {
                pictures = new ArrayList<>();
            }
            // A placeholder group with an empty title and one picture. Its empty title is later
            // renamed to "图片", so it lands in the merged picture group. With no real pictures the
            // page reads "1/1".
            SourceImage sourceImage = new SourceImage();
            sourceImage.title = "";
            SourceImage.Pic pic = new SourceImage.Pic();
            sourceImage.pics = new ArrayList<>();
            pic.url = "11111111";
            sourceImage.pics.add(pic);
            pictures.add(sourceImage);
        }
        // All derived state is reset before refilling, so a second call neither duplicates entries
        // nor keeps a video that was removed.
        unNullPic.clear();
        unNullPic1.clear();
        picturesList.clear();
        picturesListType.clear();
        videoUrl = null;
        videoStatus = null;
        //去除空值
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).pics != null && pictures.get(i).pics.size() > 0) {
                // Only the first picture of a video group is used. If several groups are titled
                // "视频", the last one's url and status win.
                if ("视频".equals(pictures.get(i).title)) {
                    videoUrl = pictures.get(i).pics.get(0).url;
                    videoStatus = pictures.get(i).status;
                    pictures.get(i).shpp = mHouseInfo.video_link;
                }
                // Groups with null or empty pics are dropped here and never reach the adapters.
                unNullPic.add(pictures.get(i));
            }
        }

        //复制一份title到title1
        for (int i = 0; i < unNullPic.size(); i++) {
            unNullPic.get(i).title1 = unNullPic.get(i).title;
        }

        //将除VR、视频、户型图之外的数据的title改为图片
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("VR全景图".equals(unNullPic.get(i).title) || "视频".equals(unNullPic.get(i).title) || "户型图".equals(unNullPic.get(i).title)) {
            } else {
                unNullPic.get(i).title = "图片";
            }
        }
        //整理VR、视频
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("VR全景图".equals(unNullPic.get(i).title) || "视频".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                unNullPic1.add(unNullPic.get(i));
            }
        }
        //整理户型图
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("户型图".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                unNullPic1.add(unNullPic.get(i));
            }
        }
        //整理图片
        List<SourceImage.Pic> picsList = new ArrayList<>();
        SourceImage sourceImage = new SourceImage();
        for (int i = 0; i < unNullPic.size(); i++) {
            if ("图片".equals(unNullPic.get(i).title)) {
                List<SourceImage.Pic> pics = unNullPic.get(i).pics;
                for (SourceImage.Pic pic : pics) {
                    pic.name = unNullPic.get(i).title1;
                }
                picsList.addAll(unNullPic.get(i).pics);
                sourceImage.title = unNullPic.get(i).title;
                sourceImage.height = unNullPic.get(i).height;
                sourceImage.length = unNullPic.get(i).length;
                sourceImage.width = unNullPic.get(i).width;
            }
        }
        // The merged group is always appended, even when empty. With no pictures the inner loop
        // below skips it, so it adds no beans and no type entry.
        sourceImage.pics = new ArrayList<>();
        sourceImage.pics.addAll(picsList);
        unNullPic1.add(sourceImage);
        for (int i = 0; i < unNullPic1.size(); i++) {
            List<SourceImage.Pic> pics = unNullPic1.get(i).pics;
            for (int j = 0; j < pics.size(); j++) {
                // Both branches build the same bean. The cover branch writes to the field bean, so
                // the field ends up holding the last cover picture.
                if (pics.get(j).isCover) {
                    bean = new PictureBean();
                    bean.id = "" + pics.get(j).id;
                    bean.setUrl(pics.get(j).url);
                    bean.list_url = pics.get(j).list_url;
                    bean.finished_url = pics.get(j).finished_url;
                    bean.can_source_pic_single_download = pics.get(j).can_source_pic_single_download;//单独下载
                    bean.can_source_pic_download = pics.get(j).can_source_pic_download;//下载
                    bean.file_width = pics.get(j).file_width;
                    bean.file_height = pics.get(j).file_height;
                    bean.is_cover = pics.get(j).isCover;
                    // pos is the group index in unNullPic1 and size is the 1-based index within
                    // that group. For example, the third picture of the second group gets pos 1
                    // and size "3".
                    bean.setPos(i);
                    bean.setSize("" + (j + 1));
                    bean.sptp = pics.get(j).photo_link;
                    bean.setTitle(pics.get(j).name);
                    bean.setLeng(unNullPic1.get(i).length);
                    bean.setWith(unNullPic1.get(i).width);
                    bean.setHeight(unNullPic1.get(i).height);
                    bean.title1 = unNullPic1.get(i).title1;
                    bean.setSummary(unNullPic1.get(i).summary);
                    // Only the very first picture overall starts out checked.
                    if (i == 0 && j == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    picturesList.add(bean);
                } else {
                    PictureBean bean = new PictureBean();
                    bean.id = "" + pics.get(j).id;
                    bean.setUrl(pics.get(j).url);
                    bean.list_url = pics.get(j).list_url;
                    bean.finished_url = pics.get(j).finished_url;
                    bean.can_source_pic_single_download = pics.get(j).can_source_pic_single_download;//单独下载
                    bean.can_source_pic_download = pics.get(j).can_source_pic_download;//下载
                    bean.file_width = pics.get(j).file_width;
                    bean.file_height = pics.get(j).file_height;
                    bean.is_cover = pics.get(j).isCover;
                    bean.setPos(i);
                    bean.setSize("" + (j + 1));
                    bean.sptp = pics.get(j).photo_link;
                    bean.setTitle(pics.get(j).name);
                    bean.title1 = unNullPic1.get(i).title1;
                    bean.setLeng(unNullPic1.get(i).length);
                    bean.setWith(unNullPic1.get(i).width);
                    bean.setHeight(unNullPic1.get(i).height);
                    bean.setSummary(unNullPic1.get(i).summary);
                    if (i == 0 && j == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    picturesList.add(bean);
                }
                // This runs once per picture, but the loop below adds at most one type entry per
                // title. The first group with a given title supplies pos and total, and later
                // groups with the same title add none.
                if (!"".equals(unNullPic1.get(i).title)) {
                    PictureBean bean = new PictureBean();
                    bean.setPos(i);
                    if (i == 0)
                        bean.setChecked(true);
                    else
                        bean.setChecked(false);
                    // Only the first group's type entry starts selected, with size "1"; all others
                    // get "0".
                    bean.setSize(i == 0 ? "1" : "0");
                    bean.setTitle(unNullPic1.get(i).title);
                    bean.setTotal(pics.size());
                    boolean titltCont = false;
                    for (int k = 0; k < picturesListType.size(); k++) {
                        if (TextUtils.equals(picturesListType.get(k).getTitle(), unNullPic1.get(i).title)) {
                            titltCont = true;
                            break;
                        }
                    }
                    if (!titltCont) {
                        picturesListType.add(bean);
                    }
                }

            }
        }
        fullImageViewAdapter.setList(picturesList);
        selectImageTypeAdapter.setList(picturesListType);
        // The counter starts at the first picture; the total includes any placeholder.
        binding.page.setText("1/" + picturesList.size());
    }


}
