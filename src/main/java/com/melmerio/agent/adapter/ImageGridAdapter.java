/*
 * Shows one picture group as a grid of square cells, with an optional camera cell at position 0
 * that shifts every picture one place down. setData swaps the group, showSelectIndicator and
 * setShowCamera change what each cell draws, and each of these redraws the grid. getView builds
 * every cell from scratch: the camera cell gets a fixed icon, and each picture cell loads its url
 * through Glide. A tap on a picture's check mark adds the picture to mSelectedImages or removes
 * it, then redraws so the check icon and mask follow. getSelectedImages hands that same list to
 * the caller.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Square picture grid of one picture group, with an optional camera cell first and, when the
 * select indicator is on, a check mark per picture that toggles it in getSelectedImages().
 * setData shows another group and clears the selection.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context mContext;
    private boolean showCamera;
    private boolean showSelectIndicator;
    /**
     * Cell edge in pixels, fixed at construction, so a later screen-width change does not resize
     * cells.
     */
    private final int itemSize;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to it show after the
     * next redraw.
     */
    private List<SurveyImage.Image> mImages = new ArrayList<>();
    /**
     * Final and only ever cleared, added to or removed from, so a list got from getSelectedImages
     * stays current.
     */
    private final List<SurveyImage.Image> mSelectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera, int column) {
        mContext = context;
        this.showCamera = showCamera;
        // Integer division drops the remainder, e.g. a 1080 px screen with 4 columns gives 270 px
        // cells. A column of 0 throws ArithmeticException.
        itemSize = ScreenUtils.getScreenWidth(context) / column;
    }

    public void setData(List<SurveyImage.Image> images) {
        // A null group shows as empty rather than failing in getCount.
        mImages = images == null ? new ArrayList<SurveyImage.Image>() : images;
        // The selection is emptied on every group change, so pictures from the old group are never
        // reported as selected.
        mSelectedImages.clear();
        notifyDataSetChanged();
    }

    public void showSelectIndicator(boolean show) {
        showSelectIndicator = show;
        notifyDataSetChanged();
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public List<SurveyImage.Image> getSelectedImages() {
        // Returns the live list, so the caller sees later toggles and any change it makes alters
        // the grid's selection.
        return mSelectedImages;
    }

    @Override
    public int getCount() {
        // With 3 pictures and the camera on, the count is 4.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Object getItem(int position) {
        if (showCamera) {
            // With the camera on, position 0 has no picture and position 2 maps to mImages.get(1).
            return position == 0 ? null : mImages.get(position - 1);
        }
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and given a square itemSize by itemSize size, so no
        // check or mask state carries over from another cell.
        View item = LayoutInflater.from(mContext).inflate(R.layout.mis_list_item_image, null);
        item.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        ImageView image = item.findViewById(R.id.image);
        ImageView checkmark = item.findViewById(R.id.checkmark);
        View mask = item.findViewById(R.id.mask);
        // The camera cell returns here because getItem gives null for it and the cast and url read
        // below would fail.
        if (showCamera && position == 0) {
            image.setImageResource(R.mipmap.upload3);
            checkmark.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            return item;
        }
        final SurveyImage.Image data = (SurveyImage.Image) getItem(position);
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.url)).error(R.mipmap.zhanweitu1).into(image);
        // List.contains compares with the Image's equals, so an equal but separate object also
        // counts as selected.
        boolean selected = mSelectedImages.contains(data);
        checkmark.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
        checkmark.setImageResource(selected ? R.mipmap.mis_btn_selected : R.mipmap.mis_btn_unselected);
        // The mask follows the selection even when the check mark is hidden by showSelectIndicator
        // being off.
        mask.setVisibility(selected ? View.VISIBLE : View.GONE);
        checkmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles the captured picture, not the row position, so it stays
                // correct if positions shift; the redraw then updates every cell's check and mask.
                if (mSelectedImages.contains(data)) {
                    mSelectedImages.remove(data);
                } else {
                    mSelectedImages.add(data);
                }
                notifyDataSetChanged();
            }
        });
        return item;
    }
}
