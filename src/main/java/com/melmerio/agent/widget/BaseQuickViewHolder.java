/*
 * Binds item views for list rows. Each method looks up a child with getView(viewId), casts it to
 * the widget it expects and configures it, and most return the holder so calls can be chained. The
 * image setters send addresses through Glide with different placeholder, error, crop and corner
 * settings. The chart setters build a hollow hellocharts pie from two or three values. The video
 * setters hand a URL to either the Aliyun player view or a platform VideoView.
 * addFlexboxLayoutTextView tags every chip it adds with "dynamic", and deleteAllTextView removes
 * only views carrying that tag, so chips can be cleared without touching children declared in the
 * layout.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommonPicGridAdapter;
import com.melmerio.agent.adapter.CommonTextRAdapter1;
import com.melmerio.agent.adapter.CommonTextRAdapter2;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.playview1.AliyunVodPlayerView;
import com.melmerio.agent.widget.playview1.Theme;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Every setter casts its lookup to a fixed widget type, so passing the id of a different kind of
 * widget fails with a ClassCastException.
 */
public class BaseQuickViewHolder extends BaseViewHolder {


    /**
     * Loads the address wrapped by PictureUtils.buildGlideUrl and shows the loading1 image until
     * the request completes.
     */
    public BaseQuickViewHolder setGlideImage(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .placeholder(R.mipmap.loading1)
                .into(view);
        return this;
    }

    /**
     * Same load as setGlideImage, but it shows the avator image while loading.
     */
    public BaseQuickViewHolder setGlideImage1(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .placeholder(R.mipmap.avator)
                .into(view);
        return this;
    }

    public BaseQuickViewHolder setGlideImage2(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .into(view);
        return this;
    }

    /**
     * Targets a CircleImageView. The avator image appears only if the load fails; nothing is shown
     * while loading.
     */
    public BaseQuickViewHolder setGlideImage3(Context context, int viewId, String url) {
        CircleImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .error(R.mipmap.avator)
                .into(view);
        return this;
    }

    /**
     * Treats url as a local file path, so it goes through a File instead of the URL wrapper, with
     * icon_placeholder shown meanwhile.
     */
    public BaseQuickViewHolder setGlideFile(Context context, int viewId,String url) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(new File(url))
                .placeholder(R.mipmap.icon_placeholder)
                .into(view);
        return this;
    }

    /**
     * Only the size depends on isSelect, 18sp when selected and 14sp otherwise; the typeface is
     * bold in both branches.
     */
    public BaseQuickViewHolder setTextBOLD1(int viewId, boolean isSelect) {
        TextView textView = getView(viewId);
        if (isSelect) {
            textView.setTextSize(18);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return this;
    }

    /**
     * Keeps the screen on while the player is shown, applies the Blue theme and passes a UrlSource
     * with an empty title as the local source. Autoplay is off, so nothing plays until playback is
     * started.
     */
    public BaseQuickViewHolder setVideo(Context context, int viewId,String url) {
        AliyunVodPlayerView view=getView(viewId);
        view.setKeepScreenOn(true);
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";

        //设置自己的主题
        view.setTheme(Theme.Blue);

        //设置播放数据
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle("");
        view.setLocalSource(urlSource);
        view.setAutoPlay(false);//不自动播放
         return this;
    }



    public BaseQuickViewHolder setCText(int viewId, String str){
        ((CheckBox)getView(viewId)).setText(str);
        return this;
    }

    public BaseQuickViewHolder setCheckbox1(int viewId, boolean isCheck){
        ((CheckBox)getView(viewId)).setChecked(isCheck);
        return this;
    }

    /**
     * Only assigns the URI; unlike startVideo1 it neither requests focus nor starts playback.
     */
    public BaseQuickViewHolder setVideo1(Context context, int viewId,String url) {
        final VideoView videoView=getView(viewId);
        //定义视频地址
        videoView.setVideoURI(Uri.parse(url));
        return this;
    }

    /**
     * Calling start() right after setVideoURI works because VideoView records the target state and
     * begins playing once the stream is prepared.
     */
    public BaseQuickViewHolder startVideo1(Context context, int viewId,String url){
        VideoView videoView=getView(viewId);
        //定义视频地址
        videoView.setVideoURI(Uri.parse(url));
        //获取焦点
        videoView.requestFocus();
        //开始播放
        videoView.start();
        return this;
    }

    /**
     * The pie fills 80% of the view and can be rotated by touch. The values are relative weights:
     * 2, 1 and 1 give slices of one half, one quarter and one quarter.
     */
    public BaseQuickViewHolder setChartData1(Context context,int viewId,float value1,float value2,float value3){
        PieChartView pv=getView(viewId);
        pv.setCircleFillRatio(.8f);
        pv.setChartRotationEnabled(true);
        generateData(context,pv,value1,value2,value3);
        return this;
    }
    /**
     * 生成饼形图
     */
    private void generateData(Context context, PieChartView pv, float value1, float value2, float value3) {

        // Slices take ChartUtils.COLORS 0 to 2 in argument order, so value1 is always drawn in
        // COLORS[0].
        List<SliceValue> values = new ArrayList<SliceValue>();
        SliceValue sliceValue = new SliceValue(value1, ChartUtils.COLORS[0]);
        values.add(sliceValue);
        SliceValue sliceValue2 = new SliceValue(value2, ChartUtils.COLORS[1]);
        values.add(sliceValue2);
        SliceValue sliceValue3 = new SliceValue(value3, ChartUtils.COLORS[2]);
        values.add(sliceValue3);

        // Labels are shown for every slice, inside it, at size 6 with a background box. The center
        // is hollowed to 0.7 of the pie and filled with R.color.background, so the chart reads as
        // a ring around fixed center text.
        PieChartData data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        //字体大小
        data.setValueLabelTextSize(6);
        //label背景
        data.setValueLabelBackgroundEnabled(true);
        //设置饼状图中间是否是空心的
        data.setHasCenterCircle(true);
        //圆环的颜色
        data.setCenterCircleColor(context.getResources().getColor(R.color.background));
        //设置圆形的大小
        data.setCenterCircleScale(0.7f);
        data.setCenterText1("硬件");
        data.setCenterText1FontSize(12);
        // Zero spacing makes adjacent slices meet with no gap.
        data.setSlicesSpacing(0);
        pv.setPieChartData(data);
    }

    public BaseQuickViewHolder setChartData2(Context context,int viewId,float value1,float value2){
        PieChartView pv=getView(viewId);
        pv.setCircleFillRatio(.8f);
        pv.setChartRotationEnabled(true);
        generateData1(context,pv,value1,value2);
        return this;
    }

    /**
     * Each call appends another 16dp square chip with white 12sp centered text on bg_blue9;
     * nothing already in the layout is replaced.
     */
    public BaseQuickViewHolder addFlexboxLayoutTextView(Context context,int viewId,String content) {
        FlexboxLayout layout = getView(viewId);
        final TextView textView =new TextView(layout.getContext());
        textView.setText(content);//设置文字
        textView.setTextSize(12);//设置文字大小
        textView.setTextColor(Color.WHITE);//设置文字颜色
        textView.setBackgroundResource(R.drawable.bg_blue9);//设置背景
        textView.setGravity(Gravity.CENTER);//设置文字居中
        textView.setTag("dynamic");
        // A newly created TextView has no layout params, so this is null on this path and fresh
        // 16dp by 16dp params are built.
        FlexboxLayout.LayoutParams marginLayoutParams =(FlexboxLayout.LayoutParams)textView.getLayoutParams();
        if (marginLayoutParams==null) {
            marginLayoutParams = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(context,16),DisplayUtil.dp2px(context,16));
        }
        // Only the right and bottom margins are 4dp, which spaces each chip from the neighbours
        // after and below it.
        marginLayoutParams.setMargins(DisplayUtil.dp2px(context,0),DisplayUtil.dp2px(context,0), DisplayUtil.dp2px(context,4),DisplayUtil.dp2px(context,4));
        textView.setLayoutParams(marginLayoutParams);
        layout.addView(textView);
        return this;
    }

    //清除动态添加的textview
    public BaseQuickViewHolder deleteAllTextView(int viewId){
        FlexboxLayout layout = getView(viewId);
        // Walks the children from last to first so a removal does not shift indices that are still
        // to be visited; a forward loop would skip the child after each removed one.
        for (int index = layout.getChildCount()-1; index>=0; index--) {
            View view = layout.getChildAt(index);
            if ("dynamic".equals(view.getTag())) {
                layout.removeView(view);
            }
        }
        return this;
    }

    /**
     * Truncates toward zero: 16dp at density 2.0 gives 32, and 0.7dp at density 2.0 gives 1.4,
     * which becomes 1.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds two slices in COLORS[0] and COLORS[1] with a different fixed center text. All other
     * styling matches generateData, so a styling change must be made in both methods.
     */
    private void generateData1(Context context, PieChartView pv, float value1, float value2) {

        List<SliceValue> values = new ArrayList<SliceValue>();
        SliceValue sliceValue = new SliceValue(value1, ChartUtils.COLORS[0]);
        values.add(sliceValue);
        SliceValue sliceValue2 = new SliceValue(value2, ChartUtils.COLORS[1]);
        values.add(sliceValue2);

        PieChartData data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        //字体大小
        data.setValueLabelTextSize(6);
        //label背景
        data.setValueLabelBackgroundEnabled(true);
        //设置饼状图中间是否是空心的
        data.setHasCenterCircle(true);
        //圆环的颜色
        data.setCenterCircleColor(context.getResources().getColor(R.color.background));
        //设置圆形的大小
        data.setCenterCircleScale(0.7f);
        data.setCenterText1("网络");
        data.setCenterText1FontSize(12);
        data.setSlicesSpacing(0);
        pv.setPieChartData(data);
    }

    /**
     * Puts resID on the left at its intrinsic size and clears the other three sides, since 0 means
     * no drawable.
     */
    public BaseQuickViewHolder setTextDrawLeft(Context context, int viewId, int resID){
        TextView textView=getView(viewId);
        textView.setCompoundDrawablesWithIntrinsicBounds(resID,0,0,0);
        return this;
    }

    /**
     * The span covers 0 to the string's length, so the whole text is struck through; an empty
     * string gets an empty span.
     */
    public BaseQuickViewHolder setTextHx(int viewId, String str){
        TextView text = getView(viewId);
        SpannableString sp = new SpannableString(str);
        sp.setSpan(new StrikethroughSpan(),0,sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(sp);
        return this;
    }

    public BaseQuickViewHolder setPlaceGlideImage(Context context, int viewId, String url, int type) {
        final ImageView view = getView(viewId);
        if (type == 0) {
            Glide.with(context)
                    .load(PictureUtils.buildGlideUrl(url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(view);
            return this;
        }
        if (type == 1) {
            Glide.with(context)
                    .load(PictureUtils.buildGlideUrl(url))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(view);
            return this;
        }
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .placeholder(R.mipmap.icon_placeholder)
                .into(view);
        return this;
    }


    /**
     * Passes the raw string to Glide without PictureUtils.buildGlideUrl.
     */
    public BaseQuickViewHolder setPlaceGlideImage3(Context context, int viewId, String url) {
        final ImageView view = getView(viewId);
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_placeholder)
                .into(view);
        return this;
    }

    /**
     * Here url is a drawable resource id, and icon_placeholder serves as both placeholder and
     * error image.
     */
    public BaseQuickViewHolder setPlaceGlideImage1(Context context, int viewId, int url) {
        final ImageView view = getView(viewId);
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(view);
        return this;
    }

    /**
     * Loads into a PhotoView, so the zoomable view shows icon_placeholder while loading and on
     * failure.
     */
    public BaseQuickViewHolder setPlaceGlideImage2(Context context, int viewId, String url, int type) {
        final PhotoView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(view);
        return this;
    }

    /**
     * The caller's options are applied first and the zhanweitu1 placeholder and error image are
     * set afterwards, so they replace any placeholder or error image in options.
     */
    public BaseQuickViewHolder setPlaceGlideImage3(Context context, int viewId, String url, RequestOptions options) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .apply(options)
                .placeholder(R.mipmap.zhanweitu1)
                .error(R.mipmap.zhanweitu1)
                .into(view);
        return this;

    }

    //设置圆角
    public BaseQuickViewHolder setPlaceGlideImage6(Context context, int viewId,String url) {
        // RoundedCorners takes a radius in pixels, so 32 is not scaled for display density.
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(PictureUtils.buildGlideUrl(url))
                .placeholder(R.mipmap.zhanweitu1)
                .error(R.mipmap.zhanweitu1)
                .transform (new RoundedCorners(32))
                .into(view);
        return this;
    }

    /**
     * Returns null for a null or empty address. Otherwise it wraps the address in a GlideUrl whose
     * Referer header is that same address.
     */
    private GlideUrl buildGlideUrl(String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        LazyHeaders header = new LazyHeaders.Builder().addHeader("Referer", originUrl).build();
        return new GlideUrl(originUrl, header);
    }

    /**
     * These adapter and listener binders return void, so they cannot be chained.
     */
    public void setAdapter(int viewId,CommonPicGridAdapter adapter){
        ((GridView)getView(viewId)).setAdapter(adapter);
    }

    public void setRAdapter1(int viewId,CommonTextRAdapter1 adapter){
        ((RecyclerView)getView(viewId)).setAdapter(adapter);
    }

    public void setRAdapter2(int viewId,CommonTextRAdapter2 adapter){
        ((RecyclerView)getView(viewId)).setAdapter(adapter);
    }

    public void setOnItemClickListener(int viewId,AdapterView.OnItemClickListener onItemClickListener){
        ((GridView)getView(viewId)).setOnItemClickListener(onItemClickListener);
    }

    /**
     * Sets a plain click listener on the LinearLayout itself.
     */
    public void setOnItemClickListener1(int viewId,View.OnClickListener onClickListener){
        ((LinearLayout)getView(viewId)).setOnClickListener(onClickListener);
    }

    /**
     * Glide's frame option is in microseconds, so 1000000 takes the still at one second,
     * center-cropped.
     */
    public BaseQuickViewHolder setPlaceGlideVideoImage(Context context, int viewId, String url) {
        final ImageView view = getView(viewId);
        Glide.with(context)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.mipmap.icon_placeholder)
                                .placeholder(R.mipmap.icon_placeholder))

                .load(PictureUtils.buildGlideUrl(url))
                .into(view);
        return this;
    }

    /**
     * A null or empty url loads the avator resource directly instead of requesting an address.
     * Otherwise avator is the error image. Both paths crop to a circle.
     */
    public BaseQuickViewHolder setGlideCirlceImage(Context context, int viewId, String url) {
        CircleImageView view = getView(viewId);
        if(!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(PictureUtils.buildGlideUrl(url))
                    .error(R.mipmap.avator)
                    .circleCrop()
                    .into(view);
        }else{
            Glide.with(context)
                    .load(R.mipmap.avator)
                    .error(R.mipmap.avator)
                    .circleCrop()
                    .into(view);
        }
        return this;
    }

    /**
     * Selected text is 15sp, white and bold; unselected text is 14sp, light gray and regular.
     */
    public BaseQuickViewHolder setTextBOLD(int viewId, boolean isSelect){
        TextView textView=getView(viewId);
        if(isSelect){
            textView.setTextSize(15);
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            textView.setTextSize(14);
            textView.setTextColor(Color.LTGRAY);
            textView.setTypeface(Typeface.DEFAULT);
        }
        return this;
    }

    /**
     * The flag is inverted: enable true makes the bar a non-indicator, so the user can change the
     * rating.
     */
    public BaseQuickViewHolder setRateBarEnable(int viewId, boolean enable){
        ((RatingBar)getView(viewId)).setIsIndicator(!enable);
        return this;
    }

    public BaseQuickViewHolder setCheckbox(int viewId, boolean isCheck){
        ((RadioButton)getView(viewId)).setChecked(isCheck);
        return this;
    }

    /**
     * Each call adds another TextWatcher, so binding the same EditText repeatedly stacks watchers.
     */
    public BaseQuickViewHolder setEdittextLisnter(int viewId, TextWatcher textWatcher){
        ((EditText)getView(viewId)).addTextChangedListener(textWatcher);
        return this;
    }

    public void setAdapter1(int viewId,BaseListAdapter adapter){
        ((GridView)getView(viewId)).setAdapter(adapter);
    }

    public void setNetsScroll(int viewId){
        ((NoScrollGridView)getView(viewId)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming ACTION_DOWN keeps the grid's own touch handling from seeing the start
                // of each gesture; later events fall through.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Disabling nested scrolling lets an enclosing scrolling parent drive the scroll.
     */
    public void setLayoutManager(int viewId,GridLayoutManager manager){
       RecyclerView recyclerView= ((RecyclerView) getView(viewId));
       recyclerView.setLayoutManager(manager);
       recyclerView.setNestedScrollingEnabled(false);
    }

    public void setLayoutManager(int viewId,FlexboxLayoutManager manager){
        RecyclerView recyclerView= ((RecyclerView) getView(viewId));
        recyclerView.setLayoutManager(manager);
    }

    public void setLayoutManager2(int viewId,FlexboxLayoutManager manager,CommonTextRAdapter1 adapter1){
        RecyclerView recyclerView= ((RecyclerView) getView(viewId));
        recyclerView.setLayoutManager(manager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only a finger lift over blank space, where findChildViewUnder finds no item,
                // fires eventCallBack.onItemClick and consumes the event. Other events return
                // false so scrolling and item clicks proceed. eventCallBack must be set before
                // such a tap.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    View childview = recyclerView.findChildViewUnder(x, y);//坐标下 获取相应item对应的view
                    LogUtil.i("holder_touch", "childview=" + childview);
                    if (childview == null) {
                        adapter1.eventCallBack.onItemClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Same blank-area tap handling as setLayoutManager2, calling the CommonTextRAdapter2 callback.
     */
    public void setLayoutManager3(int viewId,FlexboxLayoutManager manager,CommonTextRAdapter2 adapter2){
        RecyclerView recyclerView= ((RecyclerView) getView(viewId));
        recyclerView.setLayoutManager(manager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    View childview = recyclerView.findChildViewUnder(x, y);//坐标下 获取相应item对应的view
                    LogUtil.i("holder_touch", "childview=" + childview);
                    if (childview == null) {
                        adapter2.eventCallBack.onItemClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setLayoutManager(int viewId,LinearLayoutManager manager){
        RecyclerView recyclerView= ((RecyclerView) getView(viewId));
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Every getView(viewId) lookup resolves against the item view passed here.
     */
    public BaseQuickViewHolder(View view) {
        super(view);
    }

    private ChildImageClick childImageClick;

    /**
     * Callback that receives a position; it is stored through setChildImageClick.
     */
    public interface ChildImageClick{
        void onChildImageClick(int position);
    }

    public void setChildImageClick(ChildImageClick childImageClick) {
        this.childImageClick = childImageClick;
    }
}
