/*
 * Renders a 240 by 400 dp composition of bitmaps and text onto the view's canvas. Callers pass in
 * up to seven bitmaps through the setters, then pass an HtMData and an index through setHtData,
 * which stores them and asks for a redraw. While no HtMData is set, onDraw draws a resource image;
 * otherwise it dispatches on the index to one of four layout routines. Each routine scales its
 * bitmaps with a Matrix to dp sizes and places them, with the HtMData strings, at dp offsets
 * converted by dpTpPx. One bitmap is cut to a circle through createCircleImage, and the two Paint
 * fields are shared by every routine.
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.HtMData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.ScreenUtils;

public class MutiDrawView extends View {
   private float screenWidth;
   private float screenHeight;
    /**
     * Anti-aliased paint passed to every drawBitmap call in the layout routines and initDraw; its
     * red colour is set once in init, and no routine changes it.
     */
    private Paint mpaint;
    /**
     * Shared text paint. Each text block in the routines sets colour, typeface, size and alignment
     * itself before drawing, because the previous block leaves its own settings behind. Dropping
     * one of those setters would, for example, let the 15 sp jjr size carry into the next string.
     */
    private Paint textPaint;
    /**
     * Bitmaps supplied by the setters and read at draw time, so replacing one takes effect on the
     * next onDraw. The routines skip an element whose bitmap is null, except the background in
     * startDraw1.
     */
    private Bitmap bbitmap;
    private Bitmap xbitmap;
    private Bitmap touxiang;
    private Bitmap pbitmap1;
    private Bitmap pbitmap2;
    private Bitmap pbitmap3;
    private Bitmap pbitmap4;

   /**
    * Pixel height of the bounds of "20" at 10 sp, measured once in init from textPaint.
    */
   private int textHeight;
   public  float width;
   public float height;
    /**
     * While null, onDraw shows the loading image. Once set, the dispatched routines dereference
     * its strings title, tjy, jjr and dh without checks, so those must be non-null; its numeric
     * fields are treated as dp and passed through dpTpPx.
     */
    private HtMData htData;
    /**
     * Selects the layout in onDraw. It is 0 by default, and with htData set only the values 1 to
     * 11 draw anything beyond what the superclass draws.
     */
    private int index = 0;

    /**
     * Each of the three constructors runs init right after super, so the paints and the screen
     * size exist before the first onDraw.
     */
    public MutiDrawView(Context context) {
        super(context);
        // init  手机屏幕宽高
        init(context);
    }

    public MutiDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MutiDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads the screen size and builds both paints. The text paint gets 10 sp before "20" is
     * measured, so textHeight depends on that size. The colour and left alignment set afterwards
     * are overwritten by each text block that draws.
     */
    private void init(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        mpaint = new Paint();
        mpaint.setColor(Color.RED);
        mpaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Rect bounds = new Rect();
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds("20", 0, "20".length(), bounds);
        textHeight = bounds.height();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.LEFT);
       LogUtil.i("MutiDrawView","1111333");
    }

    /**
     * Stores the data and the layout index, then schedules a layout pass and a redraw. It is the
     * only setter here that triggers a redraw, so bitmaps set beforehand appear in the draw it
     * schedules, while bitmaps set afterwards wait for the next invalidate.
     */
    public void setHtData(HtMData htData,int i) {
        this.htData = htData;
        this.index = i ;

        LogUtil.i("MutiDrawView","index="+i);
        requestLayout();
        invalidate();
    }

    /**
     * Like the other bitmap setters, this only stores the reference; it neither copies the bitmap
     * nor requests a redraw.
     */
    public void setXBitmap(Bitmap xbitmap) {
        this.xbitmap = xbitmap;
    }
    public void setPBitmap1(Bitmap pbitmap) {
        this.pbitmap1 = pbitmap;
    }

    public void setPBitmap2(Bitmap pbitmap) {
        this.pbitmap2 = pbitmap;
    }
    public void setPBitmap3(Bitmap pbitmap) {
        this.pbitmap3 = pbitmap;
    }
    public void setPBitmap4(Bitmap pbitmap) {
        this.pbitmap4 = pbitmap;
    }
    public void setBBitmap(Bitmap bbitmap) {
        this.bbitmap = bbitmap;
    }
    public void setTouxiang(Bitmap touxiang) {
        this.touxiang = touxiang;
    }
    /**
     * Picks what to draw: the loading image while htData is null, otherwise a routine and two
     * colour strings chosen by index. Indices 1 and 3 share startDraw3; 2 uses startDraw4 with a
     * different title colour; 4 uses startDraw2; 5 to 11 use startDraw, with 8 and 9 passing a
     * different title colour. Any other index leaves the canvas as the superclass drew it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // htData, not the bitmaps, decides between the loading image and a layout, so bitmaps set
        // without data stay undrawn until setHtData is called.
        if (htData == null) {
            initDraw(canvas,R.mipmap.loading1);
        } else {
            if (index == 1) {
                startDraw3(canvas,"#ffffff","#ffffff");
            } else if (index == 2) {
                startDraw4(canvas,"#c28951","#ffffff");
            } else if (index == 3) {
                startDraw3(canvas,"#ffffff","#ffffff");
            } else if (index == 4) {
               startDraw2(canvas,"#ffffff","#ffffff");
            } else if (index == 5) {
                startDraw(canvas,"#ffffff","#ffffff");
            } else if (index == 6) {
                startDraw(canvas,"#ffffff","#ffffff");
            } else if (index == 7) {
                startDraw(canvas,"#ffffff","#ffffff");
            } else if (index == 8) {
                startDraw(canvas,"#505050","#ffffff");

            }else if (index == 9) {
                startDraw(canvas,"#505050","#ffffff");
            } else if (index == 10) {
                startDraw(canvas,"#ffffff","#ffffff");
            } else if (index == 11) {
                startDraw(canvas,"#ffffff","#ffffff");
            }
        }
    }

    /**
     * Draws, in order: the full-size background, up to three placed bitmaps, the single-line
     * title, the wrapped tjy text, a translucent band along the bottom, the circular touxiang, the
     * jjr and dh strings, and finally xbitmap. Later items paint over earlier ones where they
     * overlap. titleColor colours title and tjy; viewColor colours jjr and dh.
     */
    private void startDraw3(Canvas canvas, String titleColor, String viewColor) {
        //背景图片
        canvas.save();
        if (bbitmap != null) {
            int mWidth = bbitmap.getWidth();      //原图片宽度
            int mHeight = bbitmap.getHeight();

            int nWidth = dpTpPx(240);    //新的宽度
            int nHeight = dpTpPx(400);

            Matrix matrix = new Matrix();
            // Stretches the background to exactly 240 by 400 dp regardless of its aspect ratio. At
            // density 3, a 480 by 800 source becomes 720 by 1200 px through scale factors 1.5 and
            // 1.5, while a 600 by 600 source gets 1.2 and 2.0.
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            // createBitmap returns a new bitmap with the matrix applied; the true argument filters
            // the pixels while scaling.
            Bitmap bm = Bitmap.createBitmap(bbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, 0, 0, mpaint);
            canvas.restore();
        }

        //图1
        canvas.save();
        if (pbitmap1 != null) {
            int mWidth = pbitmap1.getWidth();      //原图片宽度
            int mHeight = pbitmap1.getHeight();

            // Each placed bitmap takes its size and position from htData in dp: tpw1 and tph1 give
            // the target size, and tpl1 and tpt1 give the left and top edges. The suffix number
            // ties each field set to its bitmap.
            int nWidth = dpTpPx(htData.tpw1);    //新的宽度
            int nHeight = dpTpPx(htData.tph1);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap1, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl1), dpTpPx(htData.tpt1), mpaint);
        }
        canvas.restore();
        //图2
        canvas.save();
        if (pbitmap2 != null) {
            int mWidth = pbitmap2.getWidth();      //原图片宽度
            int mHeight = pbitmap2.getHeight();

            int nWidth =dpTpPx(htData.tpw2);    //新的宽度
            int nHeight = dpTpPx(htData.tph2);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap2, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl2), dpTpPx(htData.tpt2), mpaint);
        }
        canvas.restore();
        //图3
        if (pbitmap3 != null) {
            canvas.save();
            int mWidth = pbitmap3.getWidth();      //原图片宽度
            int mHeight = pbitmap3.getHeight();

            int nWidth = dpTpPx(htData.tpw3);    //新的宽度
            int nHeight = dpTpPx(htData.tph3);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap3, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl3), dpTpPx(htData.tpt3), mpaint);
            canvas.restore();

        }
        //标题
        canvas.save();
        // drawText treats titley as the text baseline, so the glyphs sit above that line. The
        // StaticLayout block below instead puts the top of its first line at its y offset.
        textPaint.setColor(Color.parseColor(titleColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        Rect bounds = new Rect();
        textPaint.getTextBounds(htData.title, 0, htData.title.length(), bounds);
        textPaint.setTextAlign(Paint.Align.LEFT);

        canvas.drawText(htData.title, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);
        canvas.restore();
        //通告语
        canvas.save();
        TextPaint textPaintzzw = new TextPaint();
        textPaintzzw.setColor(Color.parseColor(titleColor));
        textPaintzzw.setTypeface(Typeface.DEFAULT_BOLD);
        textPaintzzw.setTextSize(DisplayUtil.sp2px(getContext(), 10));
        Rect boundss = new Rect();
        textPaintzzw.getTextBounds(htData.tjy, 0, htData.tjy.length(), boundss);
        textPaintzzw.setTextAlign(Paint.Align.LEFT);
        // Wraps tjy into lines at most 200 dp wide, with normal alignment, a line spacing
        // multiplier of 1, no extra spacing and font padding included. Its paint is created fresh,
        // so textPaint is left untouched.
        StaticLayout myStaticLayout = new StaticLayout(htData.tjy, textPaintzzw, dpTpPx(200), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // StaticLayout draws from the canvas origin, so the canvas is first moved to tjyx, tjyy.
        // The restore after drawing undoes that move; without it, every later element would be
        // shifted by the same offset.
        canvas.translate(dpTpPx(htData.tjyx),dpTpPx(htData.tjyy));
        myStaticLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        Paint paint  = new Paint();
        // Semi-transparent black: in #AARRGGBB form the leading 4d is the alpha, about 30 percent
        // of full opacity.
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        // Fills the full 240 dp width from 345 dp down to 400 dp, the bottom edge of the
        // background. At density 2 that is the pixel rectangle 0, 690 to 480, 800.
        canvas.drawRect(0,dpTpPx(345),dpTpPx(240),dpTpPx(400),paint);

        canvas.restore();

        //头像
        canvas.save();
        // touxiang is first stretched to a 40 by 40 dp square, then cut to a circle of that
        // diameter by createCircleImage.
        if (touxiang != null) {
            int mWidth = touxiang.getWidth();      //原图片宽度
            int mHeight = touxiang.getHeight();

            int nWidth = dpTpPx(40);    //新的宽度
            int nHeight = dpTpPx(40);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(touxiang, 0, 0, mWidth, mHeight, matrix, true);
            Bitmap bitmap = createCircleImage(bm,  nWidth);
            // The circle bitmap is nWidth square, so cxmx, cxmy is the top-left of its bounding
            // square, not the circle's centre.
            canvas.drawBitmap(bitmap, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }
        canvas.restore();

        //经纪人名字
        canvas.save();
        // Switches the shared textPaint to viewColor and 15 sp for jjr; the title block above left
        // it at titleColor and 12 sp.
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(), rect);
        canvas.drawText(htData.jjr, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();

        //电话
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        //二维码
        canvas.save();
        // xbitmap is forced to a fixed 50 by 50 dp square at emx, emy, whatever its source size.
        if (xbitmap != null) {
            int mWidth = xbitmap.getWidth();      //原图片宽度
            int mHeight = xbitmap.getHeight();

            int nWidth = dpTpPx(50);    //新的宽度
            int nHeight = dpTpPx(50);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(xbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }
        canvas.restore();

    }

    /**
     * Same sequence as startDraw3, plus a fourth placed bitmap, pbitmap4, sized by tpw4 and tph4,
     * placed at tpl4 and tpt4, and drawn after pbitmap3. Here the wrapped tjy text is drawn before
     * the title rather than after, which matters only where the two overlap.
     */
    private void startDraw4(Canvas canvas, String titleColor, String viewColor) {
        //背景图片
        canvas.save();
        if (bbitmap != null) {
            int mWidth = bbitmap.getWidth();      //原图片宽度
            int mHeight = bbitmap.getHeight();

            int nWidth = dpTpPx(240);    //新的宽度
            int nHeight = dpTpPx(400);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(bbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, 0, 0, mpaint);
        }
        canvas.restore();

        //图1
        canvas.save();
        if (pbitmap1 != null) {
            int mWidth = pbitmap1.getWidth();      //原图片宽度
            int mHeight = pbitmap1.getHeight();

            int nWidth = dpTpPx(htData.tpw1);    //新的宽度
            int nHeight = dpTpPx(htData.tph1);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap1, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl1), dpTpPx(htData.tpt1), mpaint);
        }
        canvas.restore();
        //图2
        canvas.save();
        if (pbitmap2 != null) {
            int mWidth = pbitmap2.getWidth();      //原图片宽度
            int mHeight = pbitmap2.getHeight();

            int nWidth =dpTpPx(htData.tpw2);    //新的宽度
            int nHeight = dpTpPx(htData.tph2);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap2, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl2), dpTpPx(htData.tpt2), mpaint);
        }
        canvas.restore();
        //图3
        if (pbitmap3 != null) {
            canvas.save();
            int mWidth = pbitmap3.getWidth();      //原图片宽度
            int mHeight = pbitmap3.getHeight();

            int nWidth = dpTpPx(htData.tpw3);    //新的宽度
            int nHeight = dpTpPx(htData.tph3);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap3, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl3), dpTpPx(htData.tpt3), mpaint);
            canvas.restore();

        }


        //图4
        if (pbitmap4 != null) {
            canvas.save();
            int mWidth = pbitmap4.getWidth();      //原图片宽度
            int mHeight = pbitmap4.getHeight();

            int nWidth = dpTpPx(htData.tpw4);    //新的宽度
            int nHeight = dpTpPx(htData.tph4);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(pbitmap4, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.tpl4), dpTpPx(htData.tpt4), mpaint);
            canvas.restore();

        }
        //通告语
        canvas.save();
        TextPaint textPaintzzw = new TextPaint();
        textPaintzzw.setColor(Color.parseColor(titleColor));
        textPaintzzw.setTypeface(Typeface.DEFAULT_BOLD);
        textPaintzzw.setTextSize(DisplayUtil.sp2px(getContext(), 10));
        Rect boundss = new Rect();
        textPaintzzw.getTextBounds(htData.tjy, 0, htData.tjy.length(), boundss);
        textPaintzzw.setTextAlign(Paint.Align.LEFT);
        StaticLayout myStaticLayout = new StaticLayout(htData.tjy, textPaintzzw, dpTpPx(200), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        canvas.translate(dpTpPx(htData.tjyx),dpTpPx(htData.tjyy));
        myStaticLayout.draw(canvas);
        canvas.restore();
        //标题
        canvas.save();

        // The tjy block used its own TextPaint, so textPaint still carries whatever the previous
        // onDraw left; that is why colour, typeface and size are set again here.
        textPaint.setColor(Color.parseColor(titleColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        Rect boundsss = new Rect();
        textPaint.getTextBounds(htData.title, 0, htData.title.length(), boundsss);
        textPaint.setTextAlign(Paint.Align.LEFT);

        canvas.drawText(htData.title, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);
        canvas.restore();

        canvas.save();
        Paint paint  = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,dpTpPx(345),dpTpPx(240),dpTpPx(400),paint);

        canvas.restore();

        //头像
        canvas.save();
        if (touxiang != null) {
            int mWidth = touxiang.getWidth();      //原图片宽度
            int mHeight = touxiang.getHeight();

            int nWidth = dpTpPx(40);    //新的宽度
            int nHeight = dpTpPx(40);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(touxiang, 0, 0, mWidth, mHeight, matrix, true);
            Bitmap bitmap = createCircleImage(bm,  nWidth);
            canvas.drawBitmap(bitmap, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }
        canvas.restore();

        //经纪人名字
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(), rect);
        canvas.drawText(htData.jjr, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();

        //电话
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        //二维码
        canvas.save();
        if (xbitmap != null) {
            int mWidth = xbitmap.getWidth();      //原图片宽度
            int mHeight = xbitmap.getHeight();

            int nWidth = dpTpPx(50);    //新的宽度
            int nHeight = dpTpPx(50);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(xbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }
        canvas.restore();

    }


    /**
     * Returns a new min by min bitmap holding source clipped to the inscribed circle. Source is
     * drawn unscaled at the top-left, so it must be at least min pixels in both directions to fill
     * the circle; the callers ensure this by scaling it to exactly min first. The source bitmap
     * itself is not drawn into.
     */
    public static Bitmap createCircleImage(Bitmap source, int min) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The target takes the source's pixel configuration and starts fully transparent, which
        // the SRC_IN step below relies on.
        Bitmap target = Bitmap.createBitmap(min, min, source.getConfig());
        Canvas canvas = new Canvas(target);
        // Paints an opaque disc with the default black paint as the mask. min / 2 is integer
        // division: for min 120 the circle is centred at 60, 60 with radius 60, and for min 121 it
        // is still centred at 60, 60 with radius 60.
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);
        // SRC_IN keeps incoming pixels only where the destination already has alpha, so the bitmap
        // drawn next survives inside the disc and is discarded outside it. The mode must be set
        // after the circle is drawn; otherwise the circle itself would be composited against the
        // empty target and vanish.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Sets the anti-alias and bitmap-filter flags on every paint used with this canvas, so the
        // bitmap draw below is filtered and smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }


    /**
     * Layout with the background placed at vertical offset bpt and stretched to 240 by bph dp, two
     * placed bitmaps, a title wrapped at 170 dp, xbitmap at cxmx, cxmy, and three single-line
     * strings: jjr, dh and sm. There is no touxiang, tjy or bottom band here.
     */
    private void startDraw1(Canvas canvas, String titleColor, String viewColor) {
        //背景图片
        canvas.save();
        // bbitmap is read without a null check, so it must be set before this routine runs.
        int mWidth = bbitmap.getWidth();      //原图片宽度
        int mHeight = bbitmap.getHeight();

        int nWidth = dpTpPx(240);    //新的宽度
        int nHeight = dpTpPx(htData.bph);

        Matrix matrix = new Matrix();
        matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
        Bitmap bm = Bitmap.createBitmap(bbitmap, 0, 0, mWidth, mHeight, matrix, true);
        // The top edge of the scaled background lands at bpt dp, while its left edge stays at 0.
        canvas.drawBitmap(bm,0,dpTpPx(htData.bpt), mpaint);

        //图片1
        canvas.save();
        if (pbitmap1 != null) {
            int mWidth1 = pbitmap1.getWidth();      //原图片宽度
            int mHeight1 = pbitmap1.getHeight();

            int nWidth1 = dpTpPx(htData.tpw1);    //新的宽度
            int nHeight1 = dpTpPx(htData.tph1);

            Matrix matrix1 = new Matrix();
            matrix1.postScale(nWidth1 / (float) mWidth1, nHeight1 / (float) mHeight1);    //放大？倍的百分比
            Bitmap bm1 = Bitmap.createBitmap(pbitmap1, 0, 0, mWidth1, mHeight1, matrix1, true);
            canvas.drawBitmap(bm1, dpTpPx(htData.tpl1),dpTpPx(htData.tpt1), mpaint);
        }
        canvas.restore();
        //图片新2
        if (pbitmap2 != null) {
            int mWidth2 = pbitmap2.getWidth();      //原图片宽度
            int mHeight2 = pbitmap2.getHeight();

            int nWidth2 = dpTpPx(htData.tpw2);    //新的宽度
            int nHeight2 = dpTpPx(htData.tph2);

            Matrix matrix2 = new Matrix();
            matrix2.postScale(nWidth2 / (float) mWidth2, nHeight2 / (float) mHeight2);    //放大？倍的百分比
            Bitmap bm2 = Bitmap.createBitmap(pbitmap2, 0, 0, mWidth2, mHeight2, matrix2, true);
            canvas.drawBitmap(bm2, dpTpPx(htData.tpl2), dpTpPx(htData.tpt2), mpaint);
        }
        canvas.restore();
        //标题
        canvas.save();
        TextPaint textPaintzh = new TextPaint();
        textPaintzh.setColor(Color.parseColor(titleColor));
        textPaintzh.setTypeface(Typeface.DEFAULT_BOLD);
        textPaintzh.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        Rect bounds = new Rect();
        textPaintzh.getTextBounds(htData.title, 0, htData.title.length(), bounds);
        textPaintzh.setTextAlign(Paint.Align.LEFT);

        // The title wraps at 170 dp here, instead of being drawn as a single drawText line as in
        // startDraw3 and startDraw4.
        StaticLayout staticLayout = new StaticLayout(htData.title, textPaintzh, dpTpPx(170), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        canvas.translate(dpTpPx(htData.titlex), dpTpPx(htData.titley));
        staticLayout.draw(canvas);
        canvas.restore();
        //二维码
        canvas.save();
        if (xbitmap != null) {
            int mWidth3 = xbitmap.getWidth();      //原图片宽度
            int mHeight3 = xbitmap.getHeight();

            int nWidth3 = dpTpPx(50);    //新的宽度
            int nHeight3 = dpTpPx(50);

            Matrix matrix3 = new Matrix();
            matrix3.postScale(nWidth3 / (float) mWidth3, nHeight3 / (float) mHeight3);    //放大？倍的百分比
            Bitmap bm3 = Bitmap.createBitmap(xbitmap, 0, 0, mWidth3, mHeight3, matrix3, true);
            // In this routine xbitmap takes the cxmx, cxmy position that the other routines give
            // to touxiang.
            canvas.drawBitmap(bm3, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }
        canvas.restore();
        //经纪人名字
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // jjr is drawn at 13 sp here, against 15 sp in the other routines.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13 ));
        textPaint.setTextAlign(Paint.Align.LEFT);


        Rect rect = new Rect();
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(), rect);
        float width = rect.width();
        canvas.drawText(htData.jjr, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();
        //电话数字
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect1 = new Rect();
        textPaint.getTextBounds(htData.dh, 0, htData.dh.length(), rect1);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // sm reuses the 11 sp settings just applied for dh. Setting them again keeps this block
        // correct even if the dh block above changes.
        canvas.drawText(htData.sm, dpTpPx(htData.smx), dpTpPx(htData.smy), textPaint);
        canvas.restore();
    }

    /**
     * Like startDraw, but pbitmap1 is drawn before the background, which sits at bpt and is
     * stretched to 240 by bph dp. The background therefore paints over pbitmap1 wherever they
     * overlap, and pbitmap1 shows only outside it or through transparent background pixels. The
     * title wraps at 170 dp in 11 sp, and tjy wraps at 200 dp in bold 10 sp.
     */
    private void startDraw2(Canvas canvas, String titleColor, String viewColor) {
        //图片1
        canvas.save();
        if (pbitmap1 != null) {
            int mWidth1 = pbitmap1.getWidth();      //原图片宽度
            int mHeight1 = pbitmap1.getHeight();

            int nWidth1 = dpTpPx(htData.tpw1);    //新的宽度
            int nHeight1 = dpTpPx(htData.tph1);

            Matrix matrix1 = new Matrix();
            matrix1.postScale(nWidth1 / (float) mWidth1, nHeight1 / (float) mHeight1);    //放大？倍的百分比
            Bitmap bm1 = Bitmap.createBitmap(pbitmap1, 0, 0, mWidth1, mHeight1, matrix1, true);
            canvas.drawBitmap(bm1, dpTpPx(htData.tpl1),dpTpPx(htData.tpt1), mpaint);
        }
        canvas.restore();
        //背景图片
        canvas.save();
        if (bbitmap != null) {
            int mWidth = bbitmap.getWidth();      //原图片宽度
            int mHeight = bbitmap.getHeight();

            int nWidth = dpTpPx(240);    //新的宽度
            // Height comes from htData.bph instead of a fixed 400 dp, while the width stays 240
            // dp. At density 1, a 240 by 100 source with bph 200 gets scale factors 1.0 and 2.0.
            int nHeight = dpTpPx(htData.bph);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(bbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm,0,dpTpPx(htData.bpt), mpaint);
        }
        canvas.restore();
        //图片新2
        canvas.save();
        if (pbitmap2 != null) {
            int mWidth2 = pbitmap2.getWidth();      //原图片宽度
            int mHeight2 = pbitmap2.getHeight();

            int nWidth2 = dpTpPx(htData.tpw2);    //新的宽度
            int nHeight2 = dpTpPx(htData.tph2);

            Matrix matrix2 = new Matrix();
            matrix2.postScale(nWidth2 / (float) mWidth2, nHeight2 / (float) mHeight2);    //放大？倍的百分比
            Bitmap bm2 = Bitmap.createBitmap(pbitmap2, 0, 0, mWidth2, mHeight2, matrix2, true);
            canvas.drawBitmap(bm2, dpTpPx(htData.tpl2), dpTpPx(htData.tpt2), mpaint);
        }
        canvas.restore();
        //标题
        canvas.save();
        TextPaint textPaintzzw = new TextPaint();
        textPaintzzw.setColor(Color.parseColor(titleColor));
        textPaintzzw.setTypeface(Typeface.DEFAULT_BOLD);
        textPaintzzw.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        Rect bounds = new Rect();
        textPaintzzw.getTextBounds(htData.title, 0, htData.title.length(), bounds);
        textPaintzzw.setTextAlign(Paint.Align.LEFT);

        StaticLayout myStaticLayout = new StaticLayout(htData.title, textPaintzzw, dpTpPx(170), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // The top-left of the title block is titlex, titley in dp. The restore below resets this
        // translation, so the tjy block translates from the view origin again rather than from the
        // title's position.
        canvas.translate(dpTpPx(htData.titlex), dpTpPx(htData.titley));
        myStaticLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        TextPaint textPaintzh = new TextPaint();
        textPaintzh.setColor(Color.parseColor(titleColor));
        textPaintzh.setTypeface(Typeface.DEFAULT_BOLD);
        textPaintzh.setTextSize(DisplayUtil.sp2px(getContext(), 10));
        Rect boundss = new Rect();
        textPaintzh.getTextBounds(htData.tjy, 0, htData.tjy.length(), boundss);
        textPaintzh.setTextAlign(Paint.Align.LEFT);
        StaticLayout myStaticLayout1 = new StaticLayout(htData.tjy, textPaintzh, dpTpPx(200), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        canvas.translate(dpTpPx(htData.tjyx),dpTpPx(htData.tjyy));
        myStaticLayout1.draw(canvas);
        canvas.restore();

        canvas.save();
        Paint paint  = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,dpTpPx(345),dpTpPx(240),dpTpPx(400),paint);

        canvas.restore();

        //头像
        canvas.save();
        if (touxiang != null) {
            int mWidth = touxiang.getWidth();      //原图片宽度
            int mHeight = touxiang.getHeight();

            int nWidth = dpTpPx(40);    //新的宽度
            int nHeight = dpTpPx(40);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(touxiang, 0, 0, mWidth, mHeight, matrix, true);
            Bitmap bitmap = createCircleImage(bm,  nWidth);
            canvas.drawBitmap(bitmap, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }
        canvas.restore();

        //经纪人名字
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(), rect);
        canvas.drawText(htData.jjr, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();

        //电话
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        //二维码
        canvas.save();
        if (xbitmap != null) {
            int mWidth = xbitmap.getWidth();      //原图片宽度
            int mHeight = xbitmap.getHeight();

            int nWidth = dpTpPx(50);    //新的宽度
            int nHeight = dpTpPx(50);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(xbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }
        canvas.restore();

    }


    /**
     * Loading state: decodes the given drawable resource on each call and stretches it to 240 by
     * 400 dp at the top-left, the same frame the full-size layouts use.
     */
    private void initDraw(Canvas canvas,int mipmap) {
        //背景图片
        canvas.save();
        // The resource id comes from onDraw, which passes R.mipmap.loading1.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mipmap);
        int mWidth = bitmap.getWidth();      //原图片宽度
        int mHeight = bitmap.getHeight();

        int nWidth = dpTpPx(240);    //新的宽度
        int nHeight = dpTpPx(400);

        Matrix matrix = new Matrix();
        matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true);
        canvas.drawBitmap(bm,0,0, mpaint);
        canvas.restore();
    }


    /**
     * Layout for indices 5 to 11: a full 240 by 400 dp background, two placed bitmaps, the title
     * wrapped at 170 dp in bold 11 sp, and tjy wrapped at 200 dp in regular 10 sp. It then draws
     * the bottom band, the circular touxiang, jjr at 15 sp, dh at 11 sp, and xbitmap as a 50 dp
     * square at emx, emy.
     */
    private void startDraw(Canvas canvas,String titleColor,String viewColor) {
        //背景图片
        canvas.save();
        if (bbitmap != null) {
            int mWidth = bbitmap.getWidth();      //原图片宽度
            int mHeight = bbitmap.getHeight();

            int nWidth = dpTpPx(240);    //新的宽度
            int nHeight = dpTpPx(400);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(bbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm,0,0, mpaint);
        }
        canvas.restore();
        //图片1
        canvas.save();
        if (pbitmap1 != null) {
            int mWidth1 = pbitmap1.getWidth();      //原图片宽度
            int mHeight1 = pbitmap1.getHeight();

            int nWidth1 = dpTpPx(htData.tpw1);    //新的宽度
            int nHeight1 = dpTpPx(htData.tph1);

            Matrix matrix1 = new Matrix();
            matrix1.postScale(nWidth1 / (float) mWidth1, nHeight1 / (float) mHeight1);    //放大？倍的百分比
            Bitmap bm1 = Bitmap.createBitmap(pbitmap1, 0, 0, mWidth1, mHeight1, matrix1, true);
            canvas.drawBitmap(bm1, dpTpPx(htData.tpl1), dpTpPx(htData.tpt1), mpaint);
        }
        canvas.restore();
        //图片新2
        canvas.save();
        if (pbitmap2 != null) {
            int mWidth2 = pbitmap2.getWidth();      //原图片宽度
            int mHeight2 = pbitmap2.getHeight();

            int nWidth2 = dpTpPx(htData.tpw2);    //新的宽度
            int nHeight2 = dpTpPx(htData.tph2);

            Matrix matrix2 = new Matrix();
            matrix2.postScale(nWidth2 / (float) mWidth2, nHeight2 / (float) mHeight2);    //放大？倍的百分比
            Bitmap bm2 = Bitmap.createBitmap(pbitmap2, 0, 0, mWidth2, mHeight2, matrix2, true);
            canvas.drawBitmap(bm2, dpTpPx(htData.tpl2), dpTpPx(htData.tpt2), mpaint);
        }
        canvas.restore();
        //标题
        canvas.save();
        TextPaint textPaintzzw = new TextPaint();
        textPaintzzw.setColor(Color.parseColor(titleColor));
        // defaultFromStyle with BOLD selects the bold style of the default font family for the
        // title.
        textPaintzzw.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textPaintzzw.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        Rect bounds = new Rect();
        textPaintzzw.getTextBounds(htData.title, 0, htData.title.length(), bounds);
        textPaintzzw.setTextAlign(Paint.Align.LEFT);
        StaticLayout myStaticLayout = new StaticLayout(htData.title, textPaintzzw, dpTpPx(170), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        canvas.translate(dpTpPx(htData.titlex), dpTpPx(htData.titley));
        myStaticLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        TextPaint textPaintzh = new TextPaint();
        textPaintzh.setColor(Color.parseColor(titleColor));
        // tjy is drawn in the regular default typeface here, unlike the bold used for it in the
        // other routines.
        textPaintzh.setTypeface(Typeface.DEFAULT);
        textPaintzh.setTextSize(DisplayUtil.sp2px(getContext(), 10));
        Rect boundss = new Rect();
        textPaintzh.getTextBounds(htData.tjy, 0, htData.tjy.length(), boundss);
        textPaintzh.setTextAlign(Paint.Align.LEFT);
        StaticLayout myStaticLayout1 = new StaticLayout(htData.tjy, textPaintzh, dpTpPx(200), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        canvas.translate(dpTpPx(htData.tjyx),dpTpPx(htData.tjyy));
        myStaticLayout1.draw(canvas);
        canvas.restore();

        canvas.save();
        Paint paint  = new Paint();
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,dpTpPx(345),dpTpPx(240),dpTpPx(400),paint);

        canvas.restore();

        //头像
        canvas.save();
        if (touxiang != null) {
            int mWidth = touxiang.getWidth();      //原图片宽度
            int mHeight = touxiang.getHeight();

            int nWidth = dpTpPx(40);    //新的宽度
            int nHeight = dpTpPx(40);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(touxiang, 0, 0, mWidth, mHeight, matrix, true);
            Bitmap bitmap = createCircleImage(bm,  nWidth);
            canvas.drawBitmap(bitmap, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }
        canvas.restore();

        //经纪人名字
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        textPaint.getTextBounds(htData.jjr, 0, htData.jjr.length(), rect);
        canvas.drawText(htData.jjr, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();

        //电话
        canvas.save();
        textPaint.setColor(Color.parseColor(viewColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11 ));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        //二维码
        canvas.save();
        if (xbitmap != null) {
            int mWidth = xbitmap.getWidth();      //原图片宽度
            int mHeight = xbitmap.getHeight();

            int nWidth = dpTpPx(50);    //新的宽度
            int nHeight = dpTpPx(50);

            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / (float) mWidth, nHeight / (float) mHeight);    //放大？倍的百分比
            Bitmap bm = Bitmap.createBitmap(xbitmap, 0, 0, mWidth, mHeight, matrix, true);
            canvas.drawBitmap(bm, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }
        canvas.restore();


    }

    /**
     * Converts a dp value to whole pixels using the current display density, rounding half up for
     * non-negative input. At density 1.5, 345 dp is 517.5 px; adding 0.5 gives 518.0, which casts
     * to 518. At density 2.625, 40 dp is 105.0 px and casts to 105. For negative input the cast
     * truncates toward zero, so a result of -0.7 px becomes 0 rather than -1.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }
}
