/*
 * Builds a 240×400 dp share poster on a View, with a stretched placeholder drawable while no
 * HtMData is set. With data, it draws layers in order: the stretched background, an optional 40 dp
 * circular avatar, a translucent bottom band, bold name and phone text, and an optional 50 dp
 * square image. Every position comes from HtMData as a dp value converted by dpTpPx. The bitmap
 * setters only store references, while setHtData requests layout and a redraw, so the bitmaps
 * should be set before the data.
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
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.HtMData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

public class JrDrawView extends View{
    private HtMData htData;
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

    public JrDrawView(Context context) {
        super(context);
        init(context);
    }

    public JrDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public JrDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);// 自定义属性
        init(context);
    }

    /**
     * All three constructors share this setup. The text size is set to 10sp before "20" is
     * measured, so textHeight is that string's pixel height at 10sp. The paint is reconfigured
     * later for each text block in startDraw.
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
    }

    /**
     * 设置数据
     * @param htData
     */
    public void setHtData(HtMData htData,int index){
        this.htData = htData;
        this.index = index;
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
        this.bbitmap = bbitmap;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(htData==null){
            initDraw(canvas, R.mipmap.loading1);
        }else{
            startDraw(canvas, "#ffffff", "#ffffff");
        }
    }


    /**
     * bbitmap must be non-null because its width is read directly. Layer order matters, since each
     * later draw paints over the earlier ones. The background is stretched with separate x and y
     * factors: at density 3, a 720×1280 source gets 720/720 = 1.0 and 1200/1280 ≈ 0.94.
     */
    private void startDraw(Canvas canvas,String bgcolor,String txtcolor) {
        canvas.save();// 保存之前的canvas 状态
        //先把底图画进去
        Bitmap bitmap = bbitmap;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int newWidth = dpTpPx((float) 240);
        int newHeight = dpTpPx((float) 400);
        Matrix matrix = new Matrix();
        float s1 = (float) newWidth/ (float)sourceWidth;
        float s2 = (float) newHeight/ (float)sourceHeight;
        matrix.postScale(s1,s2);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        canvas.drawBitmap(bitmap1, 0, 0, mpaint);
        canvas.restore();
        //添加头像
        if(tbitmap!=null) {
            canvas.save();// 保存之前的canvas 状态
            //头像
            int sourceWidth2 = tbitmap.getWidth();
            int sourceHeight2 = tbitmap.getHeight();
            // The avatar is first scaled to exactly 40 dp square, because createCircleImage draws
            // its source unscaled and uses newWidth2 as the side length.
            int newWidth2 = dpTpPx((float) 40);
            int newHeight2 = dpTpPx((float) 40);
            Matrix matrix2 = new Matrix();
            float s_1 = (float) newWidth2 / (float) sourceWidth2;
            float s_2 = (float) newHeight2 / (float) sourceHeight2;
            matrix2.postScale(s_1, s_2);
            Bitmap bitmap2 = Bitmap.createBitmap(tbitmap, 0, 0, sourceWidth2, sourceHeight2, matrix2, true);
            // At density 3 this is a 120 px square clipped to a circle with centre (60,60) and
            // radius 60.
            Bitmap b = createCircleImage(bitmap2, newWidth2);
            // cxmx and cxmy are dp offsets from the view's top-left corner, rounded by dpTpPx like
            // the sizes.
            canvas.drawBitmap(b, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
            canvas.restore();
        }
        canvas.save();// 保存之前的canvas 状态
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        // Fills a semi-transparent black band across the full 240 dp width, from 335 dp down to
        // 400 dp. It comes after the avatar and before the texts, so it darkens any avatar part in
        // that range while the name and phone stay on top.
        canvas.drawRect(0,dpTpPx((float) 335),dpTpPx((float) 240),dpTpPx((float) 400), paint);
        canvas.restore();
        //姓名
        canvas.save();// 保存之前的canvas 状态
        // textPaint is shared, so each text block sets its own colour, typeface, size and
        // alignment, and the 15sp bold settings stay on the paint afterwards. parseColor throws
        // IllegalArgumentException for a string it cannot read.
        textPaint.setColor(Color.parseColor(txtcolor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        // Both jjr here and dh below must be non-null, since their text is measured or drawn
        // directly.
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(),rect);
        canvas.drawText(htData.jjr,dpTpPx(htData.jjrx),dpTpPx(htData.jjry), textPaint);
        canvas.restore();
        //电话
        canvas.save();// 保存之前的canvas 状态
        textPaint.setColor(Color.parseColor(txtcolor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // drawText places the text baseline, not its top, at the y coordinate, so dhy and jjry
        // give baseline positions in dp.
        canvas.drawText(htData.dh,dpTpPx(htData.dhx),dpTpPx(htData.dhy), textPaint);
        canvas.restore();
        //右下角头像
        if(xbitmap!=null) {
            // Unlike the avatar, this image is scaled to a 50 dp square but not clipped to a
            // circle, and it is placed at emx/emy.
            canvas.save();// 保存之前的canvas 状态
            //头像
            int sourceWidth2 = xbitmap.getWidth();
            int sourceHeight2 = xbitmap.getHeight();
            int newWidth2 = dpTpPx((float) 50);
            int newHeight2 = dpTpPx((float) 50);
            Matrix matrix2 = new Matrix();
            float s_1 = (float) newWidth2 / (float) sourceWidth2;
            float s_2 = (float) newHeight2 / (float) sourceHeight2;
            matrix2.postScale(s_1, s_2);
            Bitmap bitmap2 = Bitmap.createBitmap(xbitmap, 0, 0, sourceWidth2, sourceHeight2, matrix2, true);
            canvas.drawBitmap(bitmap2, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
            canvas.restore();
        }
    }

    /**
     * Returns a min×min copy of source clipped to a circle. An opaque circle is drawn first, then
     * SRC_IN keeps source pixels only where that circle has alpha. The source is drawn unscaled at
     * (0,0), so callers pass one that is already min×min.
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
    /**
     * The placeholder is decoded from resources on every call, then stretched to the same 240×400
     * dp frame as the poster.
     */
    private void initDraw(Canvas canvas,int id) {
        canvas.save();// 保存之前的canvas 状态
        //先把底图画进去
        Bitmap bitmap = BitmapFactory.decodeResource(JrDrawView.this.getResources(), id);
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int newWidth = dpTpPx((float) 240);
        int newHeight = dpTpPx((float) 400);
        Matrix matrix = new Matrix();
        float s1 = (float) newWidth/ (float)sourceWidth;
        float s2 = (float) newHeight/ (float)sourceHeight;
        matrix.postScale(s1,s2);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        canvas.drawBitmap(bitmap1, 0, 0, mpaint);
        canvas.restore();
    }
    /**
     * Rounds half up: 40 dp at density 2.625 is 105 px exactly, and 50 dp at 2.75 is 137.5 px,
     * which becomes 138.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }
}
