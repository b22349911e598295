/*
 * Draws a poster background on a View, and onDraw picks one of two paths. Until setHtData stores a
 * SimpleData, it decodes a placeholder drawable. After that, it paints the bitmap given through
 * setBBitmap. Either image is stretched to 258×460 dp and drawn at the top-left corner. The bitmap
 * setters only store a reference and request no redraw, while setHtData requests layout and a
 * redraw, so bitmaps should be set before the data.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.fenxianghaibao.entity.SimpleData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.ScreenUtils;

/*下载海报
* */
public class HelloDrawView extends View{
    /**
     * Null selects the placeholder path in onDraw, and any non-null value selects the path that
     * reads bbitmap.
     */
    private SimpleData htData;
    private Bitmap bbitmap;//背景图
    private Bitmap tbitmap;//头像
    private Bitmap xbitmap;//分享者头像
    private Paint mpaint;
    private Paint textPaint;
    public float width;         //控件宽度
    public float height;        //控件高度
    private float screenWidth;
    private float screenHeight;
    private int textHeight;
    /**
     * 当前的item
     */
    private int index = 0;

    public HelloDrawView(Context context) {
        super(context);
        init(context);
    }

    public HelloDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public HelloDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);// 自定义属性
        init(context);
    }

    /**
     * All three constructors share this setup. The text size is set to 10sp before "20" is
     * measured, so textHeight is that string's bound height in pixels at 10sp.
     */
    private void init(Context context){
         screenWidth = ScreenUtils.getScreenWidth(context);
         screenHeight = ScreenUtils.getScreenHeight(context);
        mpaint = new Paint();
        mpaint.setColor(0xffff0000);
        mpaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // 获得画笔的宽和高bounds
        Rect bounds = new Rect();
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds("20", 0, "20".length(), bounds);
        textHeight = bounds.height();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        LogUtil.i("DrawTag","1111333");
    }

    /**
     * 设置数据
     * @param htData
     */
    public void setHtData(SimpleData htData){
        this.htData = htData;
        this.index = index;
        // This pair schedules a new measure pass and an onDraw call, which is what moves the view
        // from the placeholder to the background.
        requestLayout();
        invalidate();
    }
    /**
     * 设置分享者头像
     * @param xbitmap
     */
    public void setXBitmap(Bitmap xbitmap){
        this.xbitmap = xbitmap;
    }
    /**
     * 设置用户头像
     * @param tbitmap
     */
    public void setTBitmap(Bitmap tbitmap){
        this.tbitmap = tbitmap;
    }
    /**
     * 设置背景图
     * @param bbitmap
     */
    public void setBBitmap(Bitmap bbitmap){
        // Once htData is set, startDraw reads this bitmap's width directly, so it must be non-null
        // before the next frame.
        this.bbitmap = bbitmap;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i("DrawTag", "ondraw" + index + " htdata=" + htData);

        if(htData==null){
            initDraw(canvas, R.mipmap.loading1);
        }else{
            startDraw(canvas, "#ffffff", "#ffffff");
        }
    }


    /**
     * Stretches bbitmap to 258×460 dp with separate x and y factors, so the aspect ratio is not
     * kept. Example at density 3: a 1080×1920 source gets s1 = 774/1080 ≈ 0.717 and s2 = 1380/1920
     * ≈ 0.719.
     */
    private void startDraw(Canvas canvas,String bgcolor,String txtcolor) {
        canvas.save();// 保存之前的canvas 状态
        //先把底图画进去
        Bitmap bitmap = bbitmap;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int newWidth = dpTpPx((float) 258);
        int newHeight = dpTpPx((float) 460);
        Matrix matrix = new Matrix();
        float s1 = (float) newWidth/ (float)sourceWidth;
        float s2 = (float) newHeight/ (float)sourceHeight;
        matrix.postScale(s1,s2);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        canvas.drawBitmap(bitmap1, 0, 0, mpaint);
        canvas.restore();
    }

    /**
     * Returns a min×min bitmap holding source clipped to a circle. The opaque circle is drawn
     * first to mark the kept area, then SRC_IN keeps source pixels only where that circle has
     * alpha. The source is drawn unscaled at (0,0), so it should already be min×min. Example: min
     * 120 gives centre (60,60) and radius 60, touching all four edges.
     */
    public static Bitmap createCircleImage(Bitmap source, int min)
    {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Bitmap target = Bitmap.createBitmap(min, min, source.getConfig());
        Canvas canvas = new Canvas(target);
        /**
         * 产生一个同样大小的画布
         */
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);
        /**
         * 首先绘制圆形
         */
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        /**
         * 使用SRC_IN
         */
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        /**
         * 抗锯齿
         */
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }
    private void initDraw(Canvas canvas,int id) {
        canvas.save();// 保存之前的canvas 状态
        //先把底图画进去
        Bitmap bitmap = BitmapFactory.decodeResource(HelloDrawView.this.getResources(), id);
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int newWidth = dpTpPx((float) 258);
        int newHeight = dpTpPx((float) 460);
        Matrix matrix = new Matrix();
        float s1 = (float) newWidth/ (float)sourceWidth;
        float s2 = (float) newHeight/ (float)sourceHeight;
        matrix.postScale(s1,s2);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        canvas.drawBitmap(bitmap1, 0, 0, mpaint);
        canvas.restore();
    }
    /**
     * Converts dp to pixels with the display density and rounds half up by adding 0.5 before
     * truncating. Example: 258 dp at density 2.75 is 709.5 px, which becomes 710.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }
}
