/*
 * Shows image links as item views in either a view-only mode or an edit mode chosen by setCanEdit.
 * In view mode every slot loads its image with rounded corners, and a tap opens
 * HousePicDetailActivity at that slot with the whole list. In edit mode an extra trailing slot
 * shows an upload icon and reports taps to the add listener. Each image slot in edit mode shows a
 * delete button that reports its position to the delete listener. The adapter never changes mDatas
 * itself, so callers update the list and refresh it.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EntrustMoneyImageAdapter extends BaseListAdapter<OnlyLink> {
    private SelectedImagListner imgeListenr;
    /**
     * Read by getCount and getView on each call, so a change takes effect on the next refresh of
     * the list.
     */
    private boolean canEditImg = false;
    private DeletedImageListner deletedImageListner;
    private RequestOptions options;

    public EntrustMoneyImageAdapter(Context mContext, List<OnlyLink> mDatas) {
        super(mContext, mDatas);
        new RequestOptions();
        // Rounds corners with a 10-pixel radius. These options are applied only in view mode; edit
        // mode loads images without them.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    @Override
    public void updateUI(int which) {

    }

    public void setCanEdit(boolean canEdit) {
        this.canEditImg = canEdit;
    }

    @Override
    public int getCount() {
        // Edit mode adds one slot for the upload tile. With 3 images the count is 4, and position
        // 3 is the tile.
        if (!canEditImg) {
            return mDatas.size();
        } else {
            return mDatas.size() + 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
            x.view().inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!canEditImg) {
            holder.imgDelete.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(mDatas.get(position).img_url))
                    .apply(options)
                    .error(R.mipmap.zhanweitu1)
                    .into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, HousePicDetailActivity.class);
                    // Passes the full list and the tapped index so the detail screen opens on that
                    // image. The cast needs mDatas to be an ArrayList.
                    in.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDatas);
                    in.putExtra("position", position);
                    in.putExtra("from", 9);
                    mContext.startActivity(in);
                }
            });
        } else {
            // A position equal to the size is the extra slot added by getCount and has no entry
            // behind it, so it must not index mDatas.
            if (position == mDatas.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload);
                holder.imgDelete.setVisibility(View.GONE);
            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(mDatas.get(position).img_url))
                        .error(R.mipmap.zhanweitu1)
                        .into(holder.imgPhoto);
            }
            // Listeners are set again on every bind with this call's position, so a reused view
            // reports the slot it now shows.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mDatas.size()) {
                        if (imgeListenr != null) {
                            imgeListenr.onSelected(position);
                        }
                    } else {
                        Intent in = new Intent(mContext, HousePicDetailActivity.class);
                        in.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDatas);
                        in.putExtra("position", position);
                        in.putExtra("from", 9);
                        mContext.startActivity(in);
                    }
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deletedImageListner != null) {
                        // Only reports the position; removing the item and refreshing the list are
                        // left to the listener.
                        deletedImageListner.onDeletedImage(position);
                    }
                }
            });
        }
        return convertView;
    }

    public void setOnAddImagListner(SelectedImagListner selectedImagListner) {
        this.imgeListenr = selectedImagListner;
    }

    public void setOnDeletedImagListner(DeletedImageListner imagListner) {
        this.deletedImageListner = imagListner;
    }

    public interface DeletedImageListner {
        void onDeletedImage(int position);
    }

    public interface SelectedImagListner {
        void onSelected(int pos);
    }

    class ViewHolder {
        @ViewInject(R.id.imgView_photo)
        public ImageView imgPhoto;

        @ViewInject(R.id.delete)
        public ImageView imgDelete;

        @ViewInject(R.id.txt_cover)
        public TextView txtCover;
    }
}
