/*
 * Draws a 375×805 dp poster from a YearData record and bitmaps set by the caller, showing a
 * stretched loading image until data arrives. Once data is set, it draws only when index is 1 or
 * 2. startDraw paints the background image, a title, a centred rule, a second heading, a wrapped
 * paragraph, a fixed light box holding xbitmap, and three single text lines. Text positions and
 * image sizes come from the data in dp. Every text block shares one Paint whose settings carry
 * from block to block. The setters only store bitmaps and do not redraw.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.YearData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

public class YearDrawView extends View {
    private Paint mpaint;
    private Paint textPaint;
    private int textHeight;
    private YearData yearData;
    private int index = 0;
    /**
     * bbitmap and xbitmap are drawn by startDraw when they are non-null; a null one is left out.
     */
    private Bitmap bbitmap;
    private Bitmap xbitmap;
    private Bitmap pbitmap;
    private Bitmap pfbitmap;
    private Bitmap touxiang;
    public float width;
    public float height;
    private float screenWidth, screenHeight;
    public YearDrawView(Context context) {
        super(context);
        init(context);
    }

    public YearDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YearDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the same paint defaults as the card view; startDraw later overwrites textPaint's
     * settings and textHeight.
     */
    private void init(Context context) { //初始化参数
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        mpaint = new Paint();
        mpaint.setColor(Color.RED);
        mpaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Rect rect = new Rect();
        String text = "20";
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textHeight = rect.height();
        textPaint.setColor(Color.parseColor("#888888"));//设置画笔颜色
        textPaint.setTextAlign(Paint.Align.LEFT);

    }

    /**
     * index decides whether onDraw draws anything; requestLayout and invalidate schedule a fresh
     * pass.
     */
    public void setHtData(YearData areaBeans,int index) {
        this.yearData = areaBeans;
        this.index = index;
        requestLayout();
        invalidate();
    }

    public void setXBitmap(Bitmap bitmap){
        this.xbitmap = bitmap;
    }

    public void setPBitmap(Bitmap bitmap){
        this.pbitmap = bitmap;
    }
    public void setPFBitmap(Bitmap bitmap){
        this.pfbitmap = bitmap;
    }

    public void setBBitmap(Bitmap bitmap){
        this.bbitmap = bitmap;
    }

    public void setTouxiang(Bitmap bitmap){
        this.touxiang = bitmap;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data, the loading image is drawn whatever the index.
        if(yearData == null){
            initDraw(canvas,R.mipmap.loading1);
            return;
        }
        // With data, index 1 and index 2 draw the same way; any other index leaves the view
        // without content of its own.
        if(index == 1){
            startDraw(canvas,"#222222","#ffffff");
        }else if(index == 2){
            startDraw(canvas,"#222222","#ffffff");
        }

    }
    private void startDraw(Canvas canvas,String backgroundColor,String textColor){

        canvas.save();
        if(bbitmap != null){
            int w = bbitmap.getWidth();
            int h = bbitmap.getHeight();
            int newW = dpTpPx(375); //压缩后新的宽、高
            int newH = dpTpPx(805);
            // Scales the background separately on each axis to fill 375×805 dp; at density 2 a
            // 750×1610 px source gives 1.0 on both axes.
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            Bitmap newB = Bitmap.createBitmap(bbitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
            canvas.drawBitmap(newB,0f,0f,mpaint);
        }

        // The title is drawn at 29sp bold; data1, data2 and data4 to data6 must be non-null
        // because their lengths are read.
        textPaint.setColor(getResources().getColor(R.color.textbackground1));//设置画笔颜色
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),29));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect1 = new Rect();
        String text1 = yearData.data1;
        textPaint.getTextBounds(text1, 0, text1.length(), rect1);
        int gk = rect1.width();
        canvas.drawText(text1,dpTpPx(yearData.data1x), dpTpPx(yearData.data1y), textPaint);


        Paint paint1 = new Paint();//进行横线的绘制
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setAntiAlias(true);
        paint1.setColor(getResources().getColor(R.color.alivc_common_font_white_alpha_50));
        paint1.setStrokeWidth(dpTpPx(1f));
        // Running from 28 to 347 dp leaves a 28 dp margin on each side of the 375 dp width, so the
        // 1 dp rule is centred.
        canvas.drawLine(dpTpPx(28), dpTpPx(yearData.liney),dpTpPx(347), dpTpPx(yearData.liney), paint1);


        textPaint.setColor(getResources().getColor(R.color.bg4));//设置画笔颜色
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),27));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect2 = new Rect();
        String text2 = yearData.data2;
        textPaint.getTextBounds(text2, 0, text2.length(), rect2);
        int gk1 = rect2.width();
        canvas.drawText(text2,dpTpPx(yearData.data2x), dpTpPx(yearData.data2y), textPaint);


        canvas.save();
        TextPaint tp = new TextPaint();
        tp.setColor(getResources().getColor(R.color.textbackground2));//设置画笔颜色
        tp.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        tp.setTextSize(DisplayUtil.sp2px(getContext(),20));
        tp.setTextAlign(Paint.Align.LEFT);
        // StaticLayout wraps data3 into lines no wider than 320 dp, with no extra line spacing. It
        // always draws at the canvas origin, so the translate below positions it. Unlike drawText,
        // data3y here marks the top of the block rather than a baseline.
        StaticLayout sl=new StaticLayout(yearData.data3,tp,dpTpPx(320),Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
        canvas.translate(dpTpPx(yearData.data3x), dpTpPx(yearData.data3y));//文字显示开始的位置
        sl.draw(canvas);
        // Restoring here removes the translate so that later blocks keep their absolute
        // coordinates.
        canvas.restore();

        canvas.save();
        Paint bgPaint = new Paint();//图片区域的背景
        bgPaint.setColor(Color.parseColor("#F7FAFF"));
        bgPaint.setStyle(Paint.Style.FILL);
        // The box is fixed at 100×124 dp. xbitmap is sized by xpw/xph and placed at xpl/xpt, none
        // of which is checked against the box, so the image can extend past it.
        canvas.drawRect(dpTpPx(30),dpTpPx(585),dpTpPx(130),dpTpPx(709),bgPaint);
        if(xbitmap != null){
            int w = xbitmap.getWidth();
            int h = xbitmap.getHeight();
            int newW = dpTpPx(yearData.xpw); //压缩后新的宽、高
            int newH = dpTpPx(yearData.xph);
            // For example, xpw 100 and xph 124 at density 2 with a 400×496 px source give a scale
            // of 0.5 on each axis.
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            Bitmap newB = Bitmap.createBitmap(xbitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
            canvas.drawBitmap(newB,dpTpPx(yearData.xpl),dpTpPx(yearData.xpt),mpaint);

        }
        canvas.restore();


        canvas.save();
        textPaint.setColor(getResources().getColor(R.color.color_bg_normal1));//设置画笔颜色
        // Switches back to a normal typeface, because the bold set for the headings would
        // otherwise carry over on the shared paint.
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),12));
        Rect rect = new Rect();
        String text0 = yearData.data4;
        textPaint.getTextBounds(text0, 0, text0.length(), rect);
        // textHeight is overwritten in each of the last three blocks, so after a draw it holds
        // data6's height.
        textHeight = rect.height();//实际文字所占的高度
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text0, dpTpPx(yearData.data4x), dpTpPx(yearData.data4y), textPaint);
        canvas.restore();


        canvas.save();
        // data5 is drawn in white at 14sp, at data5x/data5y.
        textPaint.setColor(getResources().getColor(R.color.white));//设置画笔颜色
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),14));
        Rect rect3 = new Rect();
        String text3 = yearData.data5;
        textPaint.getTextBounds(text3, 0, text3.length(), rect3);
        textHeight = rect3.height();//实际文字所占的高度
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text3, dpTpPx(yearData.data5x), dpTpPx(yearData.data5y), textPaint);
        canvas.restore();

        canvas.save();
        textPaint.setColor(getResources().getColor(R.color.vbfont1));//设置画笔颜色
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),14));
        Rect rect4 = new Rect();
        String text4 = yearData.data6;
        textPaint.getTextBounds(text4, 0, text4.length(), rect4);
        textHeight = rect4.height();//实际文字所占的高度
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text4, dpTpPx(yearData.data6x), dpTpPx(yearData.data6y), textPaint);
        canvas.restore();

    }
    /**
     * Decodes the loading resource on every call and stretches it to the full 375×805 dp poster.
     */
    private void initDraw(Canvas canvas,int bbg){
        canvas.save();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bbg);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newW = dpTpPx(375); //压缩后新的宽、高
        int newH = dpTpPx(805);
        float wScale = ((float) newW) / w;  //计算宽、高的缩放
        float hScale = ((float) newH) / h;
        Matrix matrix = new Matrix();  //由于创建矩阵
        matrix.postScale(wScale,hScale);  //调用矩阵的缩放
        Bitmap newB = Bitmap.createBitmap(bitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
        canvas.drawBitmap(newB,0f,0f,mpaint);
        canvas.restore();
    }
    //使px与dp之间进行转换
    public int dpTpPx(float dp) {
        // Rounds dp times density to the nearest pixel for positive values; 28 dp at density 2.75
        // is 77.0, which becomes 77.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5);
    }

}
