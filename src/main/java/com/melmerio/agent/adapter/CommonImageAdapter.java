/*
 * Shows a grid of media thumbnails where each item's id marks its kind: 1 is a picture, 2 a video
 * and 3 a VR view. Glide loads each thumbnail from the item's name, and an overlay icon marks
 * videos and VR views. Tapping a thumbnail opens the matching viewer. Pictures pass the whole list
 * of names, while videos and VR views pass the item's alias.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.activity.house.LookVrActivity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonImageAdapter extends BaseListAdapter<BaseObject> {
    public CommonImageAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reusing convertView, so each cell starts from
        // the layout's defaults.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid, null);
        ViewHolder holder = new ViewHolder(convertView);
        // The shared layout's delete badge is hidden in every cell.
        holder.deleteImg.setVisibility(View.GONE);
        final BaseObject baseObject = mDatas.get(position);
        String url = mDatas.get(position).name;
        // A failed load shows icon_placeholder instead.
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(url))
                .error(R.mipmap.icon_placeholder)
                .into(holder.imgPhoto);

        // id 1 hides the overlay, 2 and 3 show their own icon, and any other id keeps the layout's
        // default overlay.
        if(baseObject.id ==1){
            holder.imgvr.setVisibility(View.GONE);
        }else if(baseObject.id == 2){
            holder.imgvr.setVisibility(View.VISIBLE);
            holder.imgvr.setImageResource(R.mipmap.housevideobf);
        }else if(baseObject.id == 3){
            holder.imgvr.setVisibility(View.VISIBLE);
            holder.imgvr.setImageResource(R.mipmap.vr6);
        }

        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDatas.get(position).id == 1){
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    ArrayList<String> imgList = new ArrayList<>();
                    // Every item's name goes into the list, not only pictures, so pos matches this
                    // item's index; e.g. tapping position 2 of five items sends all five names and
                    // pos 2.
                    for(BaseObject b:mDatas){
                        imgList.add(b.name);
                    }
                    intent.putStringArrayListExtra("url", imgList);
                    intent.putExtra("pos",position);
                    mContext.startActivity(intent);
                }else if(mDatas.get(position).id == 2){
                    // The video and VR viewers receive the alias field as url, not the thumbnail
                    // name.
                    mContext.startActivity(new Intent(mContext,
                            PlayVideoActivity.class).putExtra("url", baseObject.alias));
                }else if(mDatas.get(position).id == 3){
                    mContext.startActivity(new Intent(mContext,
                            LookVrActivity.class).putExtra("url", baseObject.alias));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView deleteImg;
        ImageView imgPhoto;
        ImageView imgvr;

        public ViewHolder(View view) {
            deleteImg = (ImageView) view.findViewById(R.id.delete);
            imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
            imgvr = (ImageView) view.findViewById(R.id.imgvr);
        }
    }
}
