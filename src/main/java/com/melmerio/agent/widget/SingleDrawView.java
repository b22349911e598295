/*
 * Draws a fixed 240 by 400 dp card from an HtData plus up to five bitmaps, or a placeholder image
 * while no data is set. Callers pass bitmaps through the setters, then data and a layout number
 * through setHtData, which triggers layout and a redraw. onDraw uses that number to pick one of
 * four layout routines. Each routine reads positions and sizes in dp from HtData fields and
 * converts them with dpTpPx, draws images and text in a fixed back-to-front order, and uses two
 * static helpers that clip bitmaps to a rounded rectangle or a circle with SRC_IN compositing.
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
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.HtData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

/**
 * Fields hold the inputs for the next frame. Between frames, only the settings left on textPaint
 * and the value in textHeight carry over. Every layout builds new scaled bitmaps on each draw
 * instead of caching them.
 */
public class SingleDrawView extends View {

    /*
     * 控件大小坐标信息
     * */
    public float height, width;
    /**
     * Source for the 40 dp circular image that every layout places at htData.cxmx/cxmy. When it is
     * null, that image is skipped and the rest of the card still draws.
     */
    private Bitmap touxiang;
    /**
     * Shared by every drawBitmap call in this view. The text uses textPaint instead, and the
     * footer band uses its own local Paint.
     */
    private Paint mpaint;
    /**
     * Null makes onDraw show only the placeholder. Once set, its title, jjr and whichever of
     * price, hx, mj and data the chosen layout uses must be non-null, because the code calls
     * length() on them.
     */
    private HtData htData;

    /*
     * 背景图片
     * */
    private Bitmap bbitmap;

    /*
     * 商品图片
     * */
    private Bitmap pbitmap;

    /*
     * 户型图片
     * */

    private Bitmap pfbitmap;
    /**
     * Source for the 50 dp circle placed at htData.emx/emy. Every layout draws it last, so it
     * covers anything beneath it.
     */
    private Bitmap xbitmap;

    /**
     * One paint serves every text item. Each item resets color, size and alignment before it
     * draws. A bold typeface set by an earlier item carries over to any later item that does not
     * set one.
     */
    private Paint textPaint;
    /**
     * Pixel height of the most recently measured title. init seeds it, and each layout overwrites
     * it.
     */
    private int textHeight;
    /**
     * Layout number read by onDraw. With data set, only 1 through 8, 11 and 12 draw anything. Any
     * other value, including the starting 0, leaves the view blank.
     */
    private int index = 0;

    //屏幕宽高
    private float screenWidth, screenHeight;

    /**
     * All three constructors call init, so both paints exist before the first onDraw however the
     * view is created.
     */
    public SingleDrawView(Context context) {
        super(context);
        init(context);
    }

    public SingleDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    //初始化一些绘图的对象
    private void init(Context context) {
        // Captured once at construction. Nothing here refreshes these values when the
        // configuration changes.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        // Anti-aliasing smooths the edges of images that are drawn scaled or clipped.
        mpaint = new Paint();
        mpaint.setColor(Color.RED);
        mpaint.setAntiAlias(true);//防锯齿
        //初始化paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setDither(true);//防抖动
        Rect bounds = new Rect();
        // textHeight is seeded with the height of the sample "20" at 10 sp, so it has a value
        // before any layout measures the real title.
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        String text = "20";
        //得到文字所占的矩形
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        //得到文字高度
        textHeight = bounds.height();
        //设置文字画笔颜色
        textPaint.setColor(Color.parseColor("#888888"));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);

    }

    /**
     * Data and layout number change together, so onDraw never pairs new data with an old layout.
     * requestLayout asks the parent to measure again, and invalidate schedules onDraw.
     */
    public void setHtData(HtData htData, int index) {
        this.htData = htData;
        this.index = index;
        requestLayout();
        invalidate();
    }

    /**
     * Stores the reference only and does not trigger a redraw. Set bitmaps before calling
     * setHtData, or call invalidate afterwards, for them to appear.
     */
    public void setXBitmap(Bitmap bitmap) {
        this.xbitmap = bitmap;
    }

    /**
     * Scaled to htData.tpw by tph dp and given rounded corners by every layout.
     */
    public void setPBitmap(Bitmap bitmap) {
        this.pbitmap = bitmap;
    }

    /**
     * Only startDraw1, used for layouts 4, 6 and 7, draws this one. It is scaled to htData.fpw by
     * fph dp and placed at fpl/fpt.
     */
    public void setPFBitmap(Bitmap bitmap) {
        this.pfbitmap = bitmap;
    }

    /**
     * Full-card background, stretched to 240 by 400 dp in most layouts and to 240 by 300 dp in
     * startDraw2.
     */
    public void setBBitmap(Bitmap bitmap) {
        this.bbitmap = bitmap;
    }

    /**
     * The bitmap is reduced to a 40 dp circle at draw time. Any size of source works.
     */
    public void setTouxiang(Bitmap bitmap) {
        this.touxiang = bitmap;
    }


    /**
     * Each draw reads htData and index, then hands off to one routine that paints the whole card.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shows the placeholder until setHtData supplies non-null data, whatever index holds.
        if (htData == null) {
            initDraw(canvas, R.mipmap.loading1);
            return;
        }
        // Layouts 1, 2, 3 and 8 share startDraw. Layouts 4, 6 and 7 share startDraw1. Layout 5
        // uses startDraw2. Layouts 11 and 12 use startDraw11. In every branch except 12, color1 is
        // dark gray for the upper text and color2 is white for the footer text.
        if (index == 1) {
            startDraw(canvas, "#222222", "#ffffff");
        } else if (index == 2) {
            startDraw(canvas, "#222222", "#ffffff");
        } else if (index == 3) {
            startDraw(canvas, "#222222", "#ffffff");
        } else if (index == 4) {
            startDraw1(canvas, "#222222", "#ffffff");
        } else if (index == 5) {
            startDraw2(canvas, "#222222", "#ffffff");
        } else if (index == 6) {
            startDraw1(canvas, "#222222", "#ffffff");
        } else if (index == 7) {
            startDraw1(canvas, "#222222", "#ffffff");
        } else if (index == 8) {
            startDraw(canvas, "#222222", "#ffffff");
        } else if (index == 11) {
            startDraw11(canvas, "#222222", "#ffffff");
        } else if (index == 12) {
            // Layout 12 passes white as color1 too, so the title and data text match the footer
            // text.
            startDraw11(canvas, "#ffffff", "#ffffff");
        }
    }

    /**
     * Same order as startDraw: background, rounded picture, title, band, circular images and
     * footer text. In place of price, hx and mj it draws the single string htData.data at 12 sp.
     */
    private void startDraw11(Canvas canvas, String color1, String color2) {
        canvas.save();
        // Width and height are scaled separately, so the aspect ratio is not kept. For example, a
        // 1080 by 1920 source at density 3 targets 720 by 1200 px, giving scales of 0.667 and
        // 0.625.
        if (bbitmap != null) {
            int bwidth = bbitmap.getWidth();
            int bheight = bbitmap.getHeight();
            int pw = dpTpPx(240);
            int ph = dpTpPx(400);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            // With filter set to true, the scaled copy is bilinearly filtered. A new bitmap is
            // allocated on every draw.
            Bitmap bitmap = Bitmap.createBitmap(bbitmap, 0, 0, bwidth, bheight, matrix, true);
            float left = 0;
            float top = 0;
            canvas.drawBitmap(bitmap, left, top, mpaint);
        }


        if (pbitmap != null) {
            int bwidth = pbitmap.getWidth();
            int bheight = pbitmap.getHeight();
            int pw = dpTpPx(htData.tpw);
            int ph = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(pbitmap, 0, 0, bwidth, bheight, matrix, true);
            // The corner radius of 10 is in raw pixels and is not converted with dpTpPx, so the
            // corners look smaller on denser screens.
            Bitmap bitmap1 = getRoundedCornerBitmap(bitmap, 10);
            float left = dpTpPx(htData.tpl);
            float top = dpTpPx(htData.tpt);
            canvas.drawBitmap(bitmap1, left, top, mpaint);
        }

        // The title is drawn at a 15 sp bold size. Its x and y come from titlex/titley in dp, and
        // y is the text baseline, not its top.
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        Rect bounds = new Rect();
        String text = htData.title;
        //得到文字所占的矩形
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        //得到文字高度
        textHeight = bounds.height();
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        float start = dpTpPx(htData.titlex);
        float baseLine = dpTpPx(htData.titley);
        //绘制文字
        canvas.drawText(text, start, baseLine, textPaint);

        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds2 = new Rect();
        // Unlike the other layouts, this one shows one 12 sp line taken from htData.data.
        String text1 = htData.data;
        //得到文字所占的矩形
        textPaint.getTextBounds(text1, 0, text1.length(), bounds2);
        int w2 = bounds2.width();

        float start2 = dpTpPx(htData.datax);
        float baseLine2 = dpTpPx(htData.datay);
        //绘制文字
        canvas.drawText(text1, start2, baseLine2, textPaint);

        // The band is 30 percent black (alpha 0x4D). It is drawn after the upper text, so it dims
        // anything already drawn inside its area.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.FILL);
        // The band spans the full 240 dp width, from 335 dp down to 400 dp, which is the bottom 65
        // dp of the card. The avatar, jjr and dh items drawn after it stay undimmed.
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), paint);

        // The source is first scaled to exactly 40 dp square. createCircleImage draws it unscaled
        // at 0,0, so a larger source would only show its top-left corner.
        if (touxiang != null) {
            int bwidth2 = touxiang.getWidth();
            int bheight2 = touxiang.getHeight();
            int pw2 = dpTpPx(40);
            int ph2 = dpTpPx(40);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(touxiang, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(40));
            float txleft = dpTpPx(htData.cxmx);
            float txtop = dpTpPx(htData.cxmy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }

        //经纪人
        textPaint.setColor(Color.parseColor(color2));
        // color2 switches the footer text to white, which stands out against the dark band.
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds3 = new Rect();
        String text2 = htData.jjr;
        //得到文字所占的矩形
        textPaint.getTextBounds(text2, 0, text2.length(), bounds3);
        float start3 = dpTpPx(htData.jjrx);
        float baseLine3 = dpTpPx(htData.jjry);
        //绘制文字
        canvas.drawText(text2, start3, baseLine3, textPaint);

        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        // htData.dh is drawn without being measured. Its position comes only from dhx/dhy.
        String text5 = htData.dh;
        float start5 = dpTpPx(htData.dhx);
        float baseLine5 = dpTpPx(htData.dhy);
        //绘制文字
        canvas.drawText(text5, start5, baseLine5, textPaint);

        // Same steps as the 40 dp circle, at 50 dp. Drawn last, it sits on top of the band and the
        // footer text.
        if (xbitmap != null) {
            int bwidth2 = xbitmap.getWidth();
            int bheight2 = xbitmap.getHeight();
            int pw2 = dpTpPx(50);
            int ph2 = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(xbitmap, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(50));
            float txleft = dpTpPx(htData.emx);
            float txtop = dpTpPx(htData.emy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }
        // Pairs with the save at the top. No transform or clip is applied between the two calls.
        canvas.restore();
    }

    //通过Bitmap得到一个圆角矩形的Bitmap
    //参数：原始图像的Bitmap、圆角的半径（像素值）；
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        // ARGB_8888 gives the output an alpha channel, so the cut-off corners can stay transparent
        // whatever the source config is.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Under SRC_IN, only this shape's alpha matters. The gray itself never shows in the
        // result.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        // 得到Canvas的范围 Rect.Rect(int left, int top, int right, int bottom)
        //获得的是一个左上角坐标为（0,0）右下角坐标为（width，height）
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RectF 中的数据都是float类型的，圆角矩形通过RectF类绘制
        final RectF rectF = new RectF(rect);

        //设置去锯齿，平滑处理边缘以达到更平滑,更美观的Bitmap
        paint.setAntiAlias(true);
        //将Bitmap全部填充为透明色
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);//深灰色
        // 使用color绘制圆角矩形
        //圆角矩形，rx、ry：生成的圆角矩形角处的渐变半径
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // setXfermode为圆角矩形区域设置图像的排版模式SRC_IN为取两层图像交集部分，
        // 只显示上层图像。下层绘制的是圆角矩形，上层绘制的是原始的src图像
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //将源图片绘制到这个圆角矩形上,只取和上一层重叠的部分,dst层只有圆角矩形区域是有颜色的,其他地方是透明的
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // Returns a new bitmap the same size as the input and leaves the input unchanged.
        return output;
    }


    /**
     * Layouts 1, 2, 3 and 8 use this routine. It draws the background, then a rounded picture, a
     * 15 sp title, and price, hx and mj at 11 sp. Next come the dark band, the 40 dp circle, jjr
     * and dh in color2, and the 50 dp circle. Each later item covers earlier ones where they
     * overlap.
     */
    private void startDraw(Canvas canvas, String color1, String color2) {
        canvas.save();
        if (bbitmap != null) {
            int bwidth = bbitmap.getWidth();
            int bheight = bbitmap.getHeight();
            int pw = dpTpPx(240);
            int ph = dpTpPx(400);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(bbitmap, 0, 0, bwidth, bheight, matrix, true);
            float left = 0;
            float top = 0;
            canvas.drawBitmap(bitmap, left, top, mpaint);
        }


        if (pbitmap != null) {
            int bwidth = pbitmap.getWidth();
            int bheight = pbitmap.getHeight();
            int pw = dpTpPx(htData.tpw);
            int ph = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(pbitmap, 0, 0, bwidth, bheight, matrix, true);
            Bitmap bitmap1 = getRoundedCornerBitmap(bitmap, 10);
            float left = dpTpPx(htData.tpl);
            float top = dpTpPx(htData.tpt);
            canvas.drawBitmap(bitmap1, left, top, mpaint);
        }

        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        Rect bounds = new Rect();
        String text = htData.title;
        //得到文字所占的矩形
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        //得到文字高度
        textHeight = bounds.height();
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        float start = dpTpPx(htData.titlex);
        float baseLine = dpTpPx(htData.titley);
        //绘制文字
        canvas.drawText(text, start, baseLine, textPaint);

        //单价
        textPaint.setColor(Color.parseColor(color1));
        // The price is measured before it is drawn because its pixel width w2 decides where hx
        // starts.
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds2 = new Rect();
        String text1 = htData.price;
        //得到文字所占的矩形
        textPaint.getTextBounds(text1, 0, text1.length(), bounds2);
        int w2 = bounds2.width();

        float start2 = dpTpPx(htData.pricex);
        float baseLine2 = dpTpPx(htData.pricey);
        //绘制文字
        canvas.drawText(text1, start2, baseLine2, textPaint);

        //户型
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds3 = new Rect();
        String text2 = htData.hx;
        //得到文字所占的矩形
        textPaint.getTextBounds(text2, 0, text2.length(), bounds3);
        int w3 = bounds3.height();
        // hx is pushed right by the price width. At density 2 with hxx 20, the dp part is 40 px.
        // If the price measures 60 px, the text starts at 100 px, so a longer price moves hx
        // further right.
        float start3 = dpTpPx(htData.hxx) + w2;
        float baseLine3 = dpTpPx(htData.hxy);
        //绘制文字
        canvas.drawText(text2, start3, baseLine3, textPaint);

        //面积
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds4 = new Rect();
        String text3 = htData.mj;
        //得到文字所占的矩形
        textPaint.getTextBounds(text3, 0, text3.length(), bounds4);
        int w4 = bounds4.height();
        // In this layout mj is not offset by any measured width. It sits exactly at mjx/mjy.
        float start4 = dpTpPx(htData.mjx);
        float baseLine4 = dpTpPx(htData.mjy);
        //绘制文字
        canvas.drawText(text3, start4, baseLine4, textPaint);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.FILL);
        // Same band as the other layouts: 30 percent black across the full width, from 335 dp to
        // 400 dp.
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), paint);

        if (touxiang != null) {
            int bwidth2 = touxiang.getWidth();
            int bheight2 = touxiang.getHeight();
            int pw2 = dpTpPx(40);
            int ph2 = dpTpPx(40);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(touxiang, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(40));
            float txleft = dpTpPx(htData.cxmx);
            float txtop = dpTpPx(htData.cxmy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }

        //经纪人
        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds5 = new Rect();
        String text4 = htData.jjr;
        //得到文字所占的矩形
        textPaint.getTextBounds(text4, 0, text4.length(), bounds5);
        float start5 = dpTpPx(htData.jjrx);
        float baseLine5 = dpTpPx(htData.jjry);
        //绘制文字
        canvas.drawText(text4, start5, baseLine5, textPaint);

        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        String text5 = htData.dh;
        float start6 = dpTpPx(htData.dhx);
        float baseLine6 = dpTpPx(htData.dhy);
        //绘制文字
        canvas.drawText(text5, start6, baseLine6, textPaint);

        if (xbitmap != null) {
            int bwidth2 = xbitmap.getWidth();
            int bheight2 = xbitmap.getHeight();
            int pw2 = dpTpPx(50);
            int ph2 = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(xbitmap, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(50));
            float txleft = dpTpPx(htData.emx);
            float txtop = dpTpPx(htData.emy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }
        // Every layout routine ends with this restore, so the canvas state is the same before and
        // after the call.
        canvas.restore();
    }


    /**
     * @param pixels 圆形图片的直径（像素值）
     */
    public static Bitmap createCircleImage(Bitmap bitmap, int pixels) {
        // Anti-aliasing and bitmap filtering soften both the circle's edge and the drawn image.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The target is a square, pixels on each side, and uses the source's config. The caller's
        // dp size, converted to pixels, becomes its diameter.
        Bitmap target = Bitmap.createBitmap(pixels, pixels, bitmap.getConfig());
        Canvas canvas = new Canvas(target);
        // Integer division centers the circle. For 105 px, the center and radius are both 52, so
        // the right and bottom edges lose about a pixel.
        canvas.drawCircle(pixels / 2, pixels / 2, pixels / 2, paint);
        // After the circle is drawn, SRC_IN keeps source pixels only where the circle is opaque,
        // and everything outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The draw filter adds the anti-alias and filter flags to every later draw on this canvas,
        // even if a paint lacks them.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The source is drawn at its own size with no scaling. Callers must pre-scale it to pixels
        // by pixels for the whole image to land inside the circle.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return target;
    }

    /**
     * Layouts 4, 6 and 7 use this routine. It matches startDraw but adds pfbitmap above the
     * rounded picture and places hx without the price-width offset.
     */
    private void startDraw1(Canvas canvas, String color1, String color2) {
        canvas.save();
        if (bbitmap != null) {
            int bwidth = bbitmap.getWidth();
            int bheight = bbitmap.getHeight();
            int pw = dpTpPx(240);
            int ph = dpTpPx(400);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(bbitmap, 0, 0, bwidth, bheight, matrix, true);
            float left = 0;
            float top = 0;
            canvas.drawBitmap(bitmap, left, top, mpaint);
        }


        if (pbitmap != null) {
            int bwidth = pbitmap.getWidth();
            int bheight = pbitmap.getHeight();
            int pw = dpTpPx(htData.tpw);
            int ph = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(pbitmap, 0, 0, bwidth, bheight, matrix, true);
            Bitmap bitmap1 = getRoundedCornerBitmap(bitmap, 10);
            float left = dpTpPx(htData.tpl);
            float top = dpTpPx(htData.tpt);
            canvas.drawBitmap(bitmap1, left, top, mpaint);
        }

        // This image keeps square corners. It is drawn after the rounded picture, so it covers
        // that picture wherever they overlap.
        if (pfbitmap != null) {
            int bwidth = pfbitmap.getWidth();
            int bheight = pfbitmap.getHeight();
            int pw = dpTpPx(htData.fpw);
            int ph = dpTpPx(htData.fph);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(pfbitmap, 0, 0, bwidth, bheight, matrix, true);
            float left = dpTpPx(htData.fpl);
            float top = dpTpPx(htData.fpt);
            canvas.drawBitmap(bitmap, left, top, mpaint);
        }

        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        Rect bounds = new Rect();
        String text = htData.title;
        //得到文字所占的矩形
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        //得到文字高度
        textHeight = bounds.height();
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        float start = dpTpPx(htData.titlex);
        float baseLine = dpTpPx(htData.titley);
        //绘制文字
        canvas.drawText(text, start, baseLine, textPaint);

        //单价
        textPaint.setColor(Color.parseColor(color1));
        // No typeface is set here, so price, hx and mj inherit the bold typeface the title just
        // set.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds2 = new Rect();
        String text1 = htData.price;
        //得到文字所占的矩形
        textPaint.getTextBounds(text1, 0, text1.length(), bounds2);
        int w2 = bounds2.width();

        float start2 = dpTpPx(htData.pricex);
        float baseLine2 = dpTpPx(htData.pricey);
        //绘制文字
        canvas.drawText(text1, start2, baseLine2, textPaint);

        //户型
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds3 = new Rect();
        String text2 = htData.hx;
        //得到文字所占的矩形
        textPaint.getTextBounds(text2, 0, text2.length(), bounds3);
        int w3 = bounds3.height();
        // Here hx starts exactly at hxx. Unlike startDraw and startDraw2, the price width is not
        // added.
        float start3 = dpTpPx(htData.hxx);
        float baseLine3 = dpTpPx(htData.hxy);
        //绘制文字
        canvas.drawText(text2, start3, baseLine3, textPaint);

        //面积
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds4 = new Rect();
        String text3 = htData.mj;
        //得到文字所占的矩形
        textPaint.getTextBounds(text3, 0, text3.length(), bounds4);
        int w4 = bounds4.height();
        float start4 = dpTpPx(htData.mjx);
        float baseLine4 = dpTpPx(htData.mjy);
        //绘制文字
        canvas.drawText(text3, start4, baseLine4, textPaint);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        // The band stays at 335 to 400 dp, matching the 400 dp background in this layout.
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), paint);

        if (touxiang != null) {
            int bwidth2 = touxiang.getWidth();
            int bheight2 = touxiang.getHeight();
            int pw2 = dpTpPx(40);
            int ph2 = dpTpPx(40);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(touxiang, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(40));
            float txleft = dpTpPx(htData.cxmx);
            float txtop = dpTpPx(htData.cxmy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }

        //经纪人
        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds5 = new Rect();
        String text4 = htData.jjr;
        //得到文字所占的矩形
        textPaint.getTextBounds(text4, 0, text4.length(), bounds5);
        float start5 = dpTpPx(htData.jjrx);
        float baseLine5 = dpTpPx(htData.jjry);
        //绘制文字
        canvas.drawText(text4, start5, baseLine5, textPaint);

        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        String text5 = htData.dh;
        float start6 = dpTpPx(htData.dhx);
        float baseLine6 = dpTpPx(htData.dhy);
        //绘制文字
        canvas.drawText(text5, start6, baseLine6, textPaint);

        if (xbitmap != null) {
            int bwidth2 = xbitmap.getWidth();
            int bheight2 = xbitmap.getHeight();
            int pw2 = dpTpPx(50);
            int ph2 = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(xbitmap, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(50));
            float txleft = dpTpPx(htData.emx);
            float txtop = dpTpPx(htData.emy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }
        canvas.restore();
    }

    /**
     * Layout 5 uses this routine. It reverses the first two draws: the rounded picture goes first
     * and a 240 by 300 dp background goes over it. The title is 13 sp, and price, hx and mj are 9
     * sp.
     */
    private void startDraw2(Canvas canvas, String color1, String color2) {
        canvas.save();
        if (pbitmap != null) {
            int bwidth = pbitmap.getWidth();
            int bheight = pbitmap.getHeight();
            int pw = dpTpPx(htData.tpw);
            int ph = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(pbitmap, 0, 0, bwidth, bheight, matrix, true);
            Bitmap bitmap1 = getRoundedCornerBitmap(bitmap, 10);
            float left = dpTpPx(htData.tpl);
            float top = dpTpPx(htData.tpt);
            canvas.drawBitmap(bitmap1, left, top, mpaint);
        }

        // Drawn over the picture, the background hides it except where the background's own pixels
        // are transparent.
        if (bbitmap != null) {
            int bwidth = bbitmap.getWidth();
            int bheight = bbitmap.getHeight();
            int pw = dpTpPx(240);
            int ph = dpTpPx(300);
            Matrix matrix = new Matrix();
            float w = ((float) pw) / ((float) bwidth);
            float h = ((float) ph) / ((float) bheight);
            matrix.postScale(w, h);
            Bitmap bitmap = Bitmap.createBitmap(bbitmap, 0, 0, bwidth, bheight, matrix, true);
            float left = 0;
            float top = 0;
            canvas.drawBitmap(bitmap, left, top, mpaint);
        }

        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // At 13 sp, the title is smaller than the 15 sp used by the other layouts.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
        Rect bounds = new Rect();
        String text = htData.title;
        //得到文字所占的矩形
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        //得到文字高度
        textHeight = bounds.height();
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        float start = dpTpPx(htData.titlex);
        float baseLine = dpTpPx(htData.titley);
        //绘制文字
        canvas.drawText(text, start, baseLine, textPaint);

        //单价
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // All three of price, hx and mj use 9 sp here. The offsets built from their measured
        // widths are therefore computed at this size too.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 9));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds2 = new Rect();
        String text1 = htData.price;
        //得到文字所占的矩形
        textPaint.getTextBounds(text1, 0, text1.length(), bounds2);
        int w2 = bounds2.width();

        float start2 = dpTpPx(htData.pricex);
        float baseLine2 = dpTpPx(htData.pricey);
        //绘制文字
        canvas.drawText(text1, start2, baseLine2, textPaint);

        //户型
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 9));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds3 = new Rect();
        String text2 = htData.hx;
        //得到文字所占的矩形
        textPaint.getTextBounds(text2, 0, text2.length(), bounds3);
        int w3 = bounds3.width();
        // Same shift as in startDraw, but measured at 9 sp. At density 2, hxx of 20 with a 45 px
        // price gives 40 + 45 = 85 px.
        float start3 = dpTpPx(htData.hxx) + w2;
        float baseLine3 = dpTpPx(htData.hxy);
        //绘制文字
        canvas.drawText(text2, start3, baseLine3, textPaint);

        //面积
        textPaint.setColor(Color.parseColor(color1));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 9));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds4 = new Rect();
        String text3 = htData.mj;
        //得到文字所占的矩形
        textPaint.getTextBounds(text3, 0, text3.length(), bounds4);
        int w4 = bounds4.height();
        // The area text is pushed right by w2 plus w3, both in pixels, on top of its dp position.
        // w2 is the price width and w3 is the unit-type text's width. Both were
        // measured at 9 sp.
        float start4 = dpTpPx(htData.mjx) + w2 + w3;
        float baseLine4 = dpTpPx(htData.mjy);
        //绘制文字
        canvas.drawText(text3, start4, baseLine4, textPaint);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        // The band still spans 335 to 400 dp, which lies below the 300 dp background and over
        // whatever else has been drawn there.
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), paint);

        if (touxiang != null) {
            int bwidth2 = touxiang.getWidth();
            int bheight2 = touxiang.getHeight();
            int pw2 = dpTpPx(40);
            int ph2 = dpTpPx(40);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(touxiang, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(40));
            float txleft = dpTpPx(htData.cxmx);
            float txtop = dpTpPx(htData.cxmy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }

        //经纪人
        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds5 = new Rect();
        String text4 = htData.jjr;
        //得到文字所占的矩形
        textPaint.getTextBounds(text4, 0, text4.length(), bounds5);
        float start5 = dpTpPx(htData.jjrx);
        float baseLine5 = dpTpPx(htData.jjry);
        //绘制文字
        canvas.drawText(text4, start5, baseLine5, textPaint);

        textPaint.setColor(Color.parseColor(color2));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        //设置文字画笔文字对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        String text5 = htData.dh;
        float start6 = dpTpPx(htData.dhx);
        float baseLine6 = dpTpPx(htData.dhy);
        //绘制文字
        canvas.drawText(text5, start6, baseLine6, textPaint);

        if (xbitmap != null) {
            int bwidth2 = xbitmap.getWidth();
            int bheight2 = xbitmap.getHeight();
            int pw2 = dpTpPx(50);
            int ph2 = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            float w2p = ((float) pw2) / ((float) bwidth2);
            float h2p = ((float) ph2) / ((float) bheight2);
            matrix2.postScale(w2p, h2p);
            Bitmap bitmapTx = Bitmap.createBitmap(xbitmap, 0, 0, bwidth2, bheight2, matrix2, true);
            Bitmap bitmap_tx = createCircleImage(bitmapTx, dpTpPx(50));
            float txleft = dpTpPx(htData.emx);
            float txtop = dpTpPx(htData.emy);
            canvas.drawBitmap(bitmap_tx, txleft, txtop, mpaint);
        }
        canvas.restore();
    }


    /**
     * Decodes and scales the resource again on every draw in which data is still missing. The
     * resource must decode to a bitmap, because the result is used without a null check.
     */
    private void initDraw(Canvas canvas, int resourceId) {
        canvas.save();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resourceId);
        int bwidth = bmp.getWidth();
        int bheight = bmp.getHeight();
        // Scaled to the same 240 by 400 dp card size the layouts use, so the view keeps the same
        // footprint before and after data arrives.
        int pw = dpTpPx(240);
        int ph = dpTpPx(400);
        Matrix matrix = new Matrix();
        float w = ((float) pw) / ((float) bwidth);
        float h = ((float) ph) / ((float) bheight);
        matrix.postScale(w, h);
        // Replacing bmp with the scaled copy means only the copy is drawn. The original decoded
        // bitmap is not kept in any field.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bwidth, bheight, matrix, true);
        float left = 0;
        float top = 0;
        canvas.drawBitmap(bmp, left, top, mpaint);
        canvas.restore();
    }


    /**
     * Converts dp to pixels using the display density, then rounds by adding 0.5 and truncating.
     * At density 2.625, 40 dp gives 105 px and 13 dp gives 34.125 + 0.5, which truncates to 34.
     * For negative results, truncation rounds toward zero: -1.2 + 0.5 becomes 0.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }
}
