/*
 * Fills a grid of survey-table attachments, each cell showing a thumbnail or file-type icon, a
 * badge for how the file was captured, and an optional delete button. The constructor's tag
 * selects the mode: only 2 shows the delete button, so 1 and any other value give a read-only
 * grid. Deleting removes the entry straight from mDatas and redraws the grid.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 查勘表
 */
public class SKSurveyTableImageAdapter extends BaseListAdapter<SurveyHouseParam.SkbImage> {

    private int tag;
    public SKSurveyTableImageAdapter(Context context, List<SurveyHouseParam.SkbImage> list,int tag) {
        super(context, list);
        this.tag = tag;
    }

    /**
     * The row count follows mDatas directly, so a deletion shrinks the grid on the next redraw.
     */
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first inflation, xUtils fills the @ViewInject fields of a new holder, which is kept
        // in the view's tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid2, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (tag==1){
            holder.imgDelete.setVisibility(View.GONE);
        }else if (tag==2){
            holder.imgDelete.setVisibility(View.VISIBLE);
        }else {
            holder.imgDelete.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it removes the entry at the position this
        // view currently shows. notifyDataSetChanged then rebinds the remaining cells with their
        // shifted positions.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });

        SurveyHouseParam.SkbImage image = mDatas.get(position);

        // image_upload_type "1" shows the local-upload badge and "2" the on-site-shooting badge;
        // an empty or other value hides both.
        if (!TextUtils.isEmpty(image.image_upload_type)){
            if (image.image_upload_type.equals("1")){
                holder.liLocalUpload.setVisibility(View.VISIBLE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }else if (image.image_upload_type.equals("2")){
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.VISIBLE);
            }else {
                holder.liLocalUpload.setVisibility(View.GONE);
                holder.liOnSiteShooting.setVisibility(View.GONE);
            }
        }else {
            holder.liLocalUpload.setVisibility(View.GONE);
            holder.liOnSiteShooting.setVisibility(View.GONE);
        }



        // ext picks the thumbnail. Known document and archive types get a bundled icon, with "doc"
        // and "word" sharing one. Image types ("photo", "jpeg", "png", "jpg") load the file from
        // url, with a placeholder on error. Anything else, including a null ext, gets the generic
        // document icon.
        String ext=mDatas.get(position).ext;
        if (TextUtils.equals(ext,"doc")||TextUtils.equals(ext,"word")){
            Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"docx")){
            Glide.with(mContext).load(R.mipmap.docx).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"pdf")){
            Glide.with(mContext).load(R.mipmap.pdf).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"ppt")){
            Glide.with(mContext).load(R.mipmap.ppt).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"rar")){
            Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"txt")){
            Glide.with(mContext).load(R.mipmap.txt).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"xls")){
            Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"xlsx")){
            Glide.with(mContext).load(R.mipmap.xlsx).into(holder.imgPhoto);
        }else if (TextUtils.equals(ext,"zip")){
            Glide.with(mContext).load(R.mipmap.zip).into(holder.imgPhoto);
        }else  if (TextUtils.equals(ext, "photo") || TextUtils.equals(ext, "jpeg")
                || TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg")){
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).url)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
        }else {
            //其他文档格式
            Glide.with(mContext).load(R.mipmap.wendang).into(holder.imgPhoto);
        }
        return convertView;
    }

    /**
     * Views bound by xUtils from the item_house_img_edit_grid2 layout.
     */
    class ViewHolder {
        @ViewInject(R.id.imgView_photo)
        public ImageView imgPhoto;
        @ViewInject(R.id.delete)
        public ImageView imgDelete;
        @ViewInject(R.id.li_local_upload)
        public LinearLayout liLocalUpload;
        @ViewInject(R.id.li_on_site_shooting)
        public LinearLayout liOnSiteShooting;

    }

    /**
     * No selected position is kept, so there is nothing to update.
     */
    @Override
    public void updateUI(int position) {

    }
}
