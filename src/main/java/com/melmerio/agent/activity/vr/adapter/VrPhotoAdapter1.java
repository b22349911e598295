/*
 * Shows a list of photo file paths, each row with a thumbnail, a selected or unselected mark and a
 * display name, and tracks which paths the user has picked. updateUI toggles one path in
 * selectDatas, or clears all of them for -1, then redraws; getView reads both mDatas and
 * selectDatas to draw each row. Selection is kept by path string, so rows that hold the same path
 * share one selection state.
 */
package com.melmerio.agent.activity.vr.adapter;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VrPhotoAdapter1 extends BaseListAdapter {

    private boolean isEdit;
    private int mUpdatePos = -1;
    protected Context mContext;
    private String title;
    private String name;
    public List<String> mDatas;
    public List<String> selectDatas;
    final int mGridWidth;
    final int mGridHeigth;

    public VrPhotoAdapter1(Context context, List files, String title, String name) {
        super(context, files);

        mContext = context;
        mDatas = files;
        selectDatas = new ArrayList<>();

        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        this.title = title;
        this.name = name;
        mGridWidth = width;
        // The grid cell takes the full screen width and one fifth of the screen height; for
        // example, a 1080x1920 screen gives 1080 by 384.
        mGridHeigth = height / 5;
    }


    @Override
    public void updateUI(int position) {
        // Positions past the end are ignored; -1 passes this check and clears the whole selection.
        if (position > mDatas.size() - 1) return;

        if (position == -1) {
            selectDatas.clear();

        } else {
            String path = mDatas.get(position);
            // The toggle works on the path value, so a path listed twice in mDatas is selected or
            // cleared at both rows together.
            if (!selectDatas.contains(path)) {
                selectDatas.add(path);
            } else {
                selectDatas.remove(path);
            }
        }

        this.notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public List<String> getSelectedDatas() {
        return selectDatas;
    }

    public void clearSelect() {
        selectDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        View view = null;

        // This is the view-holder pattern: a new row is inflated and its views injected once, and
        // recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_vr_photo1, null);
            x.view().inject(holder,view);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        String path = mDatas.get(position);
        File f = new File(path);
        // A path with no file on disk gets the placeholder icon, and Glide is never asked to load
        // it.
        if (f.exists()) {
            Glide.with(mContext).load(f).into(holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.icon_placeholder);
        }
        holder.line.setBackgroundResource(R.drawable.bg_listitem);
        if (selectDatas.contains(path)) {
            holder.indicator.setImageResource(R.mipmap.mis_btn_selected);
        } else {
            holder.indicator.setImageResource(R.mipmap.mis_btn_unselected);
        }

        String fileName = getFileName(path);
        holder.text.setText(fileName);

        return view;
    }

    private String getFileName(String fileUrl) {
        String fileName = fileUrl;
        if (!TextUtils.isEmpty(fileUrl)) {
            // Worked example: "/sd/IMG_Living_Room.JPG" becomes "img_living_room.jpg", then
            // "_living_room.jpg" from the first underscore, then "A_living_room.jpg" with name
            // "A", and finally "A living room.jpg". With no underscore, the whole name is kept
            // after the prefix. Only the file part is lower-cased, not name.
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length()).toLowerCase();
            if (!TextUtils.isEmpty(fileName)) {
                fileName = fileName.substring(Math.max(0, fileName.indexOf("_")), fileName.length());
                fileName = name + fileName;
                if (!TextUtils.isEmpty(fileName)) {
                    fileName = fileName.replace("_", " ");
                }
            }
        }
        return fileName;
    }

    class ViewHolder {
        @ViewInject(R.id.line)
        LinearLayout line;
        @ViewInject(R.id.image)
        ImageView image;
        @ViewInject(R.id.text)
        TextView text; //文件名标识
        @ViewInject(R.id.checkmark)
        ImageView indicator;  // 显示勾选图片
    }
}
