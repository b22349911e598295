/*
 * Renders the replies of an error message as chat bubbles. Replies from the logged-in user go on
 * the right with a green bubble; all others go on the left with a white bubble. The user id is
 * read once from preferences at construction and compared with each reply's sender id in getView.
 * When the adapter is built for sharing, content text may be partly highlighted, and tapping it
 * launches a WeChat mini program page.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.ErrorMsgDetail;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MsgErrorDetailAdapter extends BaseListAdapter {

    private Context mContext;
    /**
     * Replies shown by getView, indexed directly by row position.
     */
    private List<ErrorMsgDetail.InnerMessageRepliesBean> dates;


    /**
     * Fixed for the adapter's life; it turns on the highlighting and the tap handler that opens
     * the mini program.
     */
    private boolean isShare;
    /**
     * Id of the logged-in user from the "userid" preference, 0 when unset; a sender with the same
     * id is drawn as the user's own reply.
     */
    private int id;

    public MsgErrorDetailAdapter(Context context, List<ErrorMsgDetail.InnerMessageRepliesBean> datas, boolean isShare) {
        super(context, datas);
        mContext = context;
        dates = datas;
        this.isShare = isShare;
        id = PreferenceUtils.readIntConfig("userid", context, 0);
    }

    @Override
    public void updateUI(int posion) {

    }

    @Override
    public int getItemViewType(int position) {
        // Even positions report type 100 and odd ones 200; getView inflates the same layout for
        // both.
        if (position%2==0){
            return 100;
        }
        return 200;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        // Inflation and injection happen only for new views; a recycled view hands back its
        // ViewHolder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.error_item_answer01, null);
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final ErrorMsgDetail.InnerMessageRepliesBean bean = dates.get(i);
        // The time is always set, even to "", so a recycled row never keeps the previous reply's
        // time.
        if (!TextUtils.isEmpty(bean.created_at)) {
            viewHolder.tvTime01.setText(bean.created_at);
        }else {
            viewHolder.tvTime01.setText("");
        }
        LogUtil.i("devlog","content="+bean.content);
        if (!TextUtils.isEmpty(bean.content)) {
            if (isShare){
                // In share mode, text from the first "点" to the end is colored green: for "ab点cd"
                // the span covers indices 2 to 5. This branch sets the raw text, so any HTML in it
                // is not parsed; every other case renders the content through Html.fromHtml.
                if (bean.content.contains("点")){
                    int i1 = bean.content.indexOf("点");
                    SpannableString spannableString = new SpannableString(bean.content);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_green)),i1,bean.content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvContent01.setText(spannableString);
                }else {
                    viewHolder.tvContent01.setText(Html.fromHtml(bean.content));
                }
            }else {
                viewHolder.tvContent01.setText(Html.fromHtml(bean.content));
            }
        }else {
            viewHolder.tvContent01.setText("");
        }
        if (isShare) {
            // Because isShare never changes after construction, every row of a share adapter gets
            // this listener and no row of a normal adapter ever does, so recycling cannot mix
            // them.
            viewHolder.tvContent01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates a WeChat API handle and sends a launch request with the
                    // mini program's user name, the page path and type 0.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";  //拉取小程序的原始ID
                    req.path = "pages/customer/index/index";                                        //拉起小程序页面的可带参路径，不填默认拉起主页
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }
            });
        }
        // A reply with no sender is drawn as an incoming bubble with the avator1 image; returning
        // here avoids reading sender.id on a null sender.
        if (null == bean.sender) {
            viewHolder.tvContent01.setBackgroundResource(R.mipmap.wb_bgwhite1);
            viewHolder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.wb_text_color_black));
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.line.getLayoutParams();
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.margin_18);
            layoutParams.leftMargin = 0;
            layoutParams.gravity = Gravity.LEFT;
            viewHolder.line.setLayoutParams(layoutParams);
            viewHolder.p1.setVisibility(View.VISIBLE);
            viewHolder.p2.setVisibility(View.GONE);
            viewHolder.view1.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.avator1).into(viewHolder.p1);
            return view;
        }
        // Both sides set every margin, gravity, color and visibility they depend on, because rows
        // are recycled between the two sides. The params object is changed in place and then set
        // again so the new values are applied.
        if (id != bean.sender.id) {
            viewHolder.tvContent01.setBackgroundResource(R.mipmap.wb_bgwhite1);
            viewHolder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.wb_text_color_black));
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.line.getLayoutParams();
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.margin_18);
            layoutParams.leftMargin = 0;
            layoutParams.gravity = Gravity.LEFT;
            viewHolder.line.setLayoutParams(layoutParams);
            viewHolder.p1.setVisibility(View.VISIBLE);
            viewHolder.p2.setVisibility(View.GONE);
            viewHolder.view1.setVisibility(View.GONE);
            // An avatar URL goes through PictureUtils.buildGlideUrl and falls back to the avator
            // image if loading fails; with no URL, that image is loaded directly.
            if (!TextUtils.isEmpty(bean.sender.avatar)) {
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(bean.sender.avatar))
                        .error(R.mipmap.avator)
                        .into(viewHolder.p1);
            } else {
                Glide.with(mContext).load(R.mipmap.avator).into(viewHolder.p1);
            }
        } else {
            // Own replies get a green bubble and white text, aligned right with a left margin,
            // with the avatar in p2 and view1 shown.
            viewHolder.tvContent01.setBackgroundResource(R.mipmap.wb_bggreen1);
            viewHolder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.white));
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.line.getLayoutParams();
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_18);
            layoutParams.rightMargin = 0;
            layoutParams.gravity = Gravity.RIGHT;
            viewHolder.line.setLayoutParams(layoutParams);
            viewHolder.p1.setVisibility(View.GONE);
            viewHolder.p2.setVisibility(View.VISIBLE);
            viewHolder.view1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.sender.avatar)) {
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(bean.sender.avatar))
                        .error(R.mipmap.avator)
                        .into(viewHolder.p2);
            } else {
                Glide.with(mContext).load(R.mipmap.avator).into(viewHolder.p2);
            }
        }
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.txt_content01)
        TextView tvContent01;
        @ViewInject(R.id.txt_time01)
        TextView tvTime01;
        @ViewInject(R.id.line)
        LinearLayout line;
        @ViewInject(R.id.p1)
        CircleImageView p1;
        @ViewInject(R.id.p2)
        CircleImageView p2;
        @ViewInject(R.id.view1)
        View view1;
    }

}
