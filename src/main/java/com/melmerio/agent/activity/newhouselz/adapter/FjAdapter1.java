/*
 * Shows a grid of attachment links, one tile per link, picking a file-type icon from the text
 * after the last dot or, for pictures, loading the image itself. Tapping a tile opens pictures in
 * KeyImgActivty as a pageable set of all picture links, refuses zip and rar, and hands other files
 * to startFileBrowser. Tapping the xiazai label passes the link to the EventCallBackLink given to
 * setEventCallBack. A preference read once in the constructor decides whether picture URLs get a
 * suffix.
 */
package com.melmerio.agent.activity.newhouselz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示附件的gridview适配器
 */
public class FjAdapter1 extends BaseListAdapter<Link> {

    /**
     * Receiver of xiazai taps; it may stay null, and then those taps do nothing.
     */
    private EventCallBackLink eventCallBack;

    //为true时图片加载原地址，不加"!t400"后缀
    private boolean isTp = false;

    public FjAdapter1(Context context, List<Link> data) {
        super(context, data);

        // Read only here, so a later change to the preference affects only adapters created
        // afterwards.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", context, false);

    }

    public void setEventCallBack(EventCallBackLink callBack) {
        eventCallBack = callBack;
    }

    /**
     * There is no per-position state to refresh, so this stays empty.
     */
    @Override
    public void updateUI(int pos) {
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates and binds a fresh row; convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_img_edit_grid_fdl, null);


        ViewHolder holder = new ViewHolder(view);

        // The delete control of the shared layout is always hidden in this grid.
        holder.deleteImg.setVisibility(View.GONE);

        final String name = mDatas.get(position).link;
        // An empty link yields a blank tile with no icon and no click listeners.
        if (TextUtils.isEmpty(name)) {
            return view;
        }

        holder.xiazai.setVisibility(View.VISIBLE);
        // Takes the text after the last dot, e.g. "report.v2.pdf" gives "pdf"; with no dot
        // lastIndexOf returns -1, so the whole name is used. TextUtils.equals is case-sensitive,
        // so "PDF" skips these branches.
        String str = name.substring(name.lastIndexOf(".") + 1, name.length());
        if (TextUtils.equals(str,"doc"))
        {
            Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"docx"))
        {
            Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"pdf"))
        {
            Glide.with(mContext).load(R.mipmap.pdf).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"ppt"))
        {
            Glide.with(mContext).load(R.mipmap.ppt).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"rar"))
        {
            Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"txt"))
        {
            Glide.with(mContext).load(R.mipmap.txt).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"xls"))
        {
            Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"xlsx"))
        {
            Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto);
        }
        else if (TextUtils.equals(str,"zip"))
        {
            Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto);
        }
        else if (PictureUtils.isPhoto(str))
        {

            // Pictures show their own image, so xiazai is hidden but still keeps its space
            // (INVISIBLE, not GONE).
            holder.xiazai.setVisibility(View.INVISIBLE);


            if (isTp){
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).link)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            }else{
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).link + "!t400")).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            }
        }
        else
        {
            // Any extension not matched above gets the generic wendang icon.
            Glide.with(mContext).load(R.mipmap.wendang).into(holder.imgPhoto);
        }


        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Link link = mDatas.get(position);
                LogUtil.i("wangbo","name="+name);
                String str = link.link.substring(link.link.lastIndexOf(".") + 1, link.link.length());
                // zip and rar are refused with a toast; other non-picture files, doc and pdf
                // included, go to startFileBrowser.
                if (TextUtils.equals(str,"zip") || TextUtils.equals(str,"rar"))
                {
                    AlertToast("该文件不支持在线预览");
                    return;
                }

                if (PictureUtils.isPhoto(str))
                {
                    // Collects every non-empty picture link in list order so the viewer can page
                    // through all pictures, not just the tapped one.
                    ArrayList<String> fj = new ArrayList<>();
                    for (Link l:mDatas)
                    {
                        if (TextUtils.isEmpty(l.link)) continue;
                        String str1 = l.link.substring(l.link.lastIndexOf(".") + 1, l.link.length());
                        if (PictureUtils.isPhoto(str1))
                        {
                            fj.add(l.link);
                        }

                    }
                    String real_pic = mDatas.get(position).link;
                    // Finds the tapped link's place in fj, e.g. links [a.jpg, b.doc, c.png] give
                    // fj [a.jpg, c.png], and tapping c.png gives index 1; with duplicate links the
                    // first match wins, and 0 is the fallback.
                    int index = 0;
                    for (int i=0;i<fj.size();i++)
                    {
                        if (real_pic.equals(fj.get(i)))
                        {
                            index = i;
                            break;
                        }

                    }

                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", fj);
                    intent.putExtra("pos", index);
                    mContext.startActivity(intent);
                }
                else {
                    startFileBrowser(mDatas.get(position).link);
                }
            }
        });

        holder.xiazai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With no callback set, the tap is ignored.
                if (eventCallBack != null) {
                    eventCallBack.callbacklink(mDatas.get(position).link);

                }

            }
        });

        return view;
    }

    class ViewHolder {
        public ImageView deleteImg;
        public ImageView imgPhoto;
        public TextView xiazai;

        public ViewHolder(View view) {
            deleteImg = (ImageView) view.findViewById(R.id.delete);
            imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
            xiazai = (TextView) view.findViewById(R.id.xiazai);
        }
    }

    /**
     * Gets the raw link string of the tile whose xiazai label was tapped.
     */
    public interface EventCallBackLink {
        void callbacklink(String pic);
    }


}
