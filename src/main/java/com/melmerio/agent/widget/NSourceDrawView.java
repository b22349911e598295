/*
 * Renders a fixed 240 by 400 dp card onto the view's canvas from an HtNsData record plus optional
 * bitmaps handed in by the caller. Callers set the bitmaps through the setters and then call
 * setHtData with the record and a layout index. setHtData requests a layout pass and a redraw.
 * onDraw then either draws a stretched loading image while no record is set, or routes to the
 * layout method chosen by the index. The layout methods paint back to front: the stretched
 * background, in some layouts a white panel and a rounded picture, then the text rows, a
 * translucent bottom strip, and finally the circular avatar, the jjr and dh lines and the xbitmap
 * image. Most positions and sizes are HtNsData fields in dp converted by dpTpPx, and the one
 * shared textPaint is reconfigured before each run of text.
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
import com.melmerio.agent.entity.HtNsData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

/**
 * The drawing code sizes the card from dp constants (240 by 400 dp) anchored at the origin rather
 * than from the view's measured width and height.
 */
public class NSourceDrawView extends View {
    /**
     * Supplies every string and most dp coordinates the layouts read. While it is null, onDraw
     * shows the loading image instead. Once it is set, the text fields used by the chosen layout
     * must be non-null, because the draw code calls length(), getTextBounds and drawText on them.
     */
    private HtNsData htData;
    private Paint mpaint;
    /**
     * Images that are each optional: a null one is skipped by the layouts. Setting one does not
     * trigger a redraw on its own.
     */
    private Bitmap bbitmap, xbitmap, pbitmap, touxiang, pfbitmap;
    private float screenWidth;
    private float screenHeight;

    public float width, height;

    private Paint textPaint;
    private int textHeight;

    /**
     * Layout selector read by onDraw. Values 1 to 5 pick a layout. Any other value, including the
     * initial 0, leaves the view showing only what super.onDraw draws once htData is set.
     */
    private int index = 0;

    public NSourceDrawView(Context context) {
        super(context);
        init(context);
    }

    public NSourceDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NSourceDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the paints once per view. mpaint is only passed as the paint argument of bitmap
     * draws, so its red color never shows. textPaint is shared and is overwritten by the text
     * blocks of the layouts.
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
        // Measures a sample two-digit string at 10 sp and keeps its bounds height in pixels as
        // textHeight.
        Rect bounds = new Rect();
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds("20", 0, "20".length(), bounds);
        textHeight = bounds.height();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Stores the record and the layout index together, then calls requestLayout for a new measure
     * and layout pass and invalidate to schedule onDraw. The bitmap setters do neither, so set the
     * bitmaps first and call this last to have everything appear in the same frame.
     */
    public void setHtData(HtNsData htData, int index) {
        this.htData = htData;
        this.index = index;
        requestLayout();
        invalidate();
    }

    /**
     * Image that most layouts scale to 50 dp, crop to a circle and draw with its top-left at (emx,
     * emy).
     */
    public void setXBitmap(Bitmap xbitmap) {
        this.xbitmap = xbitmap;
    }

    /**
     * Picture drawn over the white panel in layouts 1 and 5, scaled to tpw by tph dp, with 2 pixel
     * rounded corners.
     */
    public void setPBitmap(Bitmap pbitmap) {
        this.pbitmap = pbitmap;
    }

    public void setPFBitmap(Bitmap pfbitmap) {
        this.pfbitmap = pfbitmap;
    }

    /**
     * Background stretched to the full 240 by 400 dp card in every layout method; its aspect ratio
     * is not kept.
     */
    public void setBBitmap(Bitmap bbitmap) {
        this.bbitmap = bbitmap;
    }

    /**
     * Image that the layouts scale to a 40 dp square, crop to a circle and draw at (cxmx, cxmy).
     */
    public void setTouxiang(Bitmap touxiang) {
        this.touxiang = touxiang;
    }


    /**
     * With no record, draws the loading placeholder and returns, so no layout dereferences a null
     * htData. Otherwise maps the index to a layout and its pair of text colors. Indices 1, 2, 4
     * and 5 use white for both colors, and index 3 uses dark grey.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (htData == null) {
            initDraw(canvas, R.mipmap.loading1);
            return;
        }
        if (index == 1) {
            startDraw0(canvas, "#ffffff", "#ffffff");
        } else if (index == 2) {
            startDraw10(canvas, "#ffffff", "#ffffff");
        } else if (index == 3) {
            // Indices 3 and 4 share one layout and differ only in text color: dark for 3, white
            // for 4.
            startDraw2(canvas, "#222222", "#222222");
        } else if (index == 4) {
            startDraw2(canvas, "#ffffff", "#ffffff");
        } else if (index == 5) {
            startDraw3(canvas, "#ffffff", "#ffffff");
        }
    }


    /**
     * Returns a new ARGB_8888 bitmap of the same size with corners rounded by roundPx pixels
     * (pixels, not dp). It first paints an opaque rounded rectangle as a mask. It then draws the
     * bitmap with SRC_IN, which keeps source pixels only where the mask has coverage, so the
     * corners end up transparent. For a 300 by 200 input and roundPx 2, the output is 300 by 200
     * with 2 pixel corner arcs.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so the area outside the rounded shape stays clear
        // after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        // Under SRC_IN only the mask's alpha matters, so this grey never appears in the output.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect serves as source and destination, so the image is copied at 1:1 scale onto
        // the mask.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Layout for index 1. It draws the background, then the white panel with the picture, then the
     * title centered on titlex. Next come three value rows (price, hx, mj), each followed by its
     * unit and split by two white 1 dp lines. After them come the shaded bottom strip, the avatar,
     * the jjr and dh texts, and the circular xbitmap. Later draws cover earlier ones, so moving a
     * block changes what overlaps what.
     */
    private void startDraw0(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            // Scales each axis on its own to exactly 240 by 400 dp. At density 3, a 1080 by 1920
            // source gets factors 720/1080 = 0.667 and 1200/1920 = 0.625, and comes out 720 by
            // 1200 px.
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            // Drawn at the origin, so the card's top-left is the view's top-left.
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }

        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL);
        // The right and bottom edges are summed in dp (rpl + rpw, rpt + rph) before conversion, so
        // each edge is rounded to pixels once.
        canvas.drawRect(dpTpPx(htData.rpl), dpTpPx(htData.rpt), dpTpPx(htData.rpl + htData.rpw), dpTpPx(htData.rpt + htData.rph), mPaint);

        if (pbitmap != null) {
            int srcWidth = pbitmap.getWidth();
            int srcHeight = pbitmap.getHeight();
            // The target size is tpw by tph dp. The scaled copy is filtered, then rounded and
            // drawn at (tpl, tpt). The panel is painted first, so the picture sits on top of it.
            int dstWidth = dpTpPx(htData.tpw);
            int dstHeight = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            // Rounding is applied after scaling, so the 2 px radius is measured at the final size.
            Bitmap bmp = getRoundedCornerBitmap(Bitmap.createBitmap(pbitmap, 0, 0, srcWidth, srcHeight, matrix, true), 2f);
            canvas.drawBitmap(bmp, dpTpPx(htData.tpl), dpTpPx(htData.tpt), mpaint);
        }

        // textPaint is shared across blocks, so each block sets color, typeface, size and
        // alignment before drawing. A setting left out here would keep whatever the previous block
        // set.
        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        float mWidth = bounds.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Here titlex is the title's horizontal center. With titlex 120 dp at density 2 (240 px)
        // and a measured width of 100 px, drawing starts at x = 190. The y coordinate is the text
        // baseline, not its top.
        canvas.drawText(mText, dpTpPx(htData.titlex) - mWidth / 2, dpTpPx(htData.titley), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds1 = new Rect();
        String strT = htData.price;
        // The price width is measured at the 11 sp size just set, because the unit's offset below
        // depends on it.
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        // pricex and pricey give the value's left end and baseline.
        canvas.drawText(strT, dpTpPx(htData.pricex), dpTpPx(htData.pricey), textPaint);
        String strUt = htData.priceunit;
        // When the value equals the literal 暂无, the unit is drawn exactly at (priceux, priceuy).
        // Otherwise it is pushed right by a quarter of the value's width.
        if ("暂无".equals(htData.price)) {
            canvas.drawText(strUt, dpTpPx(htData.priceux), dpTpPx(htData.priceuy), textPaint);
        } else {
            // This uses integer division: a price 42 px wide moves the unit 10 px, not 10.5.
            canvas.drawText(strUt, dpTpPx(htData.priceux) + mwandthT / 4, dpTpPx(htData.priceuy), textPaint);
        }

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStrokeWidth(dpTpPx(1));
        // In this layout the separator endpoints are absolute dp positions from the record and do
        // not depend on text widths.
        canvas.drawLine(dpTpPx(htData.l1startx), dpTpPx(htData.l1starty), dpTpPx(htData.l1stopx), dpTpPx(htData.l1stopy), linePaint);

        Rect bounds2 = new Rect();
        String strJ = htData.hx;
        textPaint.getTextBounds(strJ, 0, strJ.length(), bounds2);
        // The hx row uses the same scheme as the price row, but its unit shift is a fifth of the
        // measured width.
        int mwandth = bounds2.width();
        canvas.drawText(strJ, dpTpPx(htData.hxx), dpTpPx(htData.hxy), textPaint);
        String strUw = htData.hxunit;
        if ("暂无".equals(htData.hx)) {
            canvas.drawText(strUw, dpTpPx(htData.hxux), dpTpPx(htData.hxuy), textPaint);
        } else {
            // Example: hx measuring 33 px shifts its unit by 33 / 5 = 6 px.
            canvas.drawText(strUw, dpTpPx(htData.hxux) + (mwandth / 5), dpTpPx(htData.hxuy), textPaint);
        }


        Paint linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(getResources().getColor(R.color.white));
        linePaint2.setStrokeWidth(dpTpPx(1));
        canvas.drawLine(dpTpPx(htData.l2startx), dpTpPx(htData.l2starty), dpTpPx(htData.l2stopx), dpTpPx(htData.l2stopy), linePaint2);

        Rect bounds3 = new Rect();
        String strS = htData.mj;
        textPaint.getTextBounds(strS, 0, strS.length(), bounds3);
        int mwandths = bounds3.width();
        canvas.drawText(strS, dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);
        String strUm = htData.mjunit;
        // The mj row follows the price pattern with a quarter-width unit shift. Example: mj
        // measuring 50 px moves its unit 12 px right.
        if ("暂无".equals(htData.mj)) {
            canvas.drawText(strUm, dpTpPx(htData.mjux), dpTpPx(htData.mjuy), textPaint);
        } else {
            canvas.drawText(strUm, dpTpPx(htData.mjux) + (mwandths / 4), dpTpPx(htData.mjuy), textPaint);
        }

        Paint mPaint2 = new Paint();
        // #4D000000 is black at alpha 0x4D (77 of 255, about 30 percent).
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        // Shades the bottom 65 dp of the card (y 335 to 400 dp, full 240 dp width). It is drawn
        // after the value rows and before the avatar, texts and xbitmap, so those later items are
        // not darkened.
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            // The avatar is forced to a 40 dp square and then cut to a circle of the same
            // diameter. A non-square source is stretched, not cropped.
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            // cxmx and cxmy place the circle's top-left corner, not its center.
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        // jjr is drawn bold at 15 sp in timeTextColor. onDraw passes the same value as
        // mainTextColor for every index it handles.
        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // dh stays bold but drops to 11 sp, with its baseline at dhy.
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            // xbitmap becomes a 50 dp square and then a 50 dp circle through createCircleImage,
            // drawn with its top-left at (emx, emy).
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            Bitmap fianlxbp = createCircleImage(rrr, dstWidth);
            canvas.drawBitmap(fianlxbp, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    /**
     * Variant of the index 1 layout in which the x positions of later rows are offsets after the
     * preceding text. The first separator, the hx row and its unit move right by the measured
     * price width. The second separator and the mj row move right by the price and hx widths
     * together. Its title is left-aligned at titlex, and xbitmap is drawn as a square without
     * circle cropping.
     */
    private void startDraw(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }

        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(dpTpPx(htData.rpl), dpTpPx(htData.rpt), dpTpPx(htData.rpl + htData.rpw), dpTpPx(htData.rpt + htData.rph), mPaint);

        if (pbitmap != null) {
            int srcWidth = pbitmap.getWidth();
            int srcHeight = pbitmap.getHeight();
            int dstWidth = dpTpPx(htData.tpw);
            int dstHeight = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = getRoundedCornerBitmap(Bitmap.createBitmap(pbitmap, 0, 0, srcWidth, srcHeight, matrix, true), 2f);
            canvas.drawBitmap(bmp, dpTpPx(htData.tpl), dpTpPx(htData.tpt), mpaint);
        }

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        textHeight = bounds.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mText, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds1 = new Rect();
        String strT = htData.price;
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        canvas.drawText(strT, dpTpPx(htData.pricex), dpTpPx(htData.pricey), textPaint);
        String strUt = htData.priceunit;
        if ("暂无".equals(htData.price)) {
            canvas.drawText(strUt, dpTpPx(htData.priceux), dpTpPx(htData.priceuy), textPaint);
        } else {
            canvas.drawText(strUt, dpTpPx(htData.priceux) + mwandthT / 4, dpTpPx(htData.priceuy), textPaint);
        }

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStrokeWidth(dpTpPx(1));
        // Example at density 2: a price 40 px wide with l1startx 60 dp starts this line at x = 40
        // + 120 = 160 px.
        canvas.drawLine(mwandthT + dpTpPx(htData.l1startx), dpTpPx(htData.l1starty), mwandthT + dpTpPx(htData.l1stopx), dpTpPx(htData.l1stopy), linePaint);

        Rect bounds2 = new Rect();
        String strJ = htData.hx;
        textPaint.getTextBounds(strJ, 0, strJ.length(), bounds2);
        int mwandth = bounds2.width();
        canvas.drawText(strJ, mwandthT + dpTpPx(htData.hxx), dpTpPx(htData.hxy), textPaint);
        String strUw = htData.hxunit;
        if ("暂无".equals(htData.hx)) {
            canvas.drawText(strUw, mwandthT + dpTpPx(htData.hxux), dpTpPx(htData.hxuy), textPaint);
        } else {
            canvas.drawText(strUw, mwandthT + dpTpPx(htData.hxux) + (mwandth / 5), dpTpPx(htData.hxuy), textPaint);
        }


        Paint linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(getResources().getColor(R.color.white));
        linePaint2.setStrokeWidth(dpTpPx(1));
        // Both earlier widths add up here: a price 40 px wide and an hx 30 px wide put the second
        // separator 70 px to the right of its dp position.
        canvas.drawLine(mwandthT + mwandth + dpTpPx(htData.l2startx), dpTpPx(htData.l2starty), mwandthT + mwandth + dpTpPx(htData.l2stopx), dpTpPx(htData.l2stopy), linePaint2);

        Rect bounds3 = new Rect();
        String strS = htData.mj;
        textPaint.getTextBounds(strS, 0, strS.length(), bounds3);
        int mwandths = bounds3.width();
        canvas.drawText(strS, mwandthT + mwandth + dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);
        String strUm = htData.mjunit;
        if ("暂无".equals(htData.mj)) {
            canvas.drawText(strUm, mwandthT + mwandth + dpTpPx(htData.mjux), dpTpPx(htData.mjuy), textPaint);
        } else {
            canvas.drawText(strUm, mwandthT + mwandth + dpTpPx(htData.mjux) + (mwandths / 4), dpTpPx(htData.mjuy), textPaint);
        }

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            // Drawn without createCircleImage, so xbitmap appears as a full 50 dp square.
            canvas.drawBitmap(rrr, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    // Crops the source bitmap to a circle of the given diameter.
    public static Bitmap createCircleImage(Bitmap source, int min) {
        // The paint first draws an opaque circle as a mask and is then switched to SRC_IN. The
        // source therefore shows only inside the circle, and the rest of target stays transparent.
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // target is min by min pixels in source's config. The source is drawn at 1:1 from the
        // origin, so callers pass a source already scaled to min. A larger source would contribute
        // only its top-left min square.
        Bitmap target = Bitmap.createBitmap(min, min, source.getConfig());
        Canvas canvas = new Canvas(target);
        // The halves use integer division. For min 101 the center is (50, 50) and the radius 50,
        // so the circle spans 0 to 100 and the last pixel column and row stay transparent.
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Adds anti-aliasing and bitmap filtering to every paint used on this canvas, which
        // smooths the circle's edge when the source is composited.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }

    /**
     * Layout for index 2. It has the same blocks and absolute row, unit and separator positions as
     * index 1, but no white panel or picture. Its title is left-aligned at titlex instead of
     * centered.
     */
    private void startDraw10(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }


        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        textHeight = bounds.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Left-aligned, so titlex is the title's left edge here, unlike the centered title of the
        // index 1 layout.
        canvas.drawText(mText, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds1 = new Rect();
        String strT = htData.price;
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        canvas.drawText(strT, dpTpPx(htData.pricex), dpTpPx(htData.pricey), textPaint);
        String strUt = htData.priceunit;
        if ("暂无".equals(htData.price)) {
            canvas.drawText(strUt, dpTpPx(htData.priceux), dpTpPx(htData.priceuy), textPaint);
        } else {
            canvas.drawText(strUt, dpTpPx(htData.priceux) + mwandthT / 4, dpTpPx(htData.priceuy), textPaint);
        }

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStrokeWidth(dpTpPx(1));
        // Separators and rows use only the record's coordinates here, unlike the width-shifted
        // variant.
        canvas.drawLine(dpTpPx(htData.l1startx), dpTpPx(htData.l1starty), dpTpPx(htData.l1stopx), dpTpPx(htData.l1stopy), linePaint);

        Rect bounds2 = new Rect();
        String strJ = htData.hx;
        textPaint.getTextBounds(strJ, 0, strJ.length(), bounds2);
        int mwandth = bounds2.width();
        canvas.drawText(strJ, dpTpPx(htData.hxx), dpTpPx(htData.hxy), textPaint);
        String strUw = htData.hxunit;
        if ("暂无".equals(htData.hx)) {
            canvas.drawText(strUw, dpTpPx(htData.hxux), dpTpPx(htData.hxuy), textPaint);
        } else {
            canvas.drawText(strUw, dpTpPx(htData.hxux) + (mwandth / 5), dpTpPx(htData.hxuy), textPaint);
        }


        Paint linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(getResources().getColor(R.color.white));
        linePaint2.setStrokeWidth(dpTpPx(1));
        canvas.drawLine(dpTpPx(htData.l2startx), dpTpPx(htData.l2starty), dpTpPx(htData.l2stopx), dpTpPx(htData.l2stopy), linePaint2);

        Rect bounds3 = new Rect();
        String strS = htData.mj;
        textPaint.getTextBounds(strS, 0, strS.length(), bounds3);
        int mwandths = bounds3.width();
        canvas.drawText(strS, dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);
        String strUm = htData.mjunit;
        if ("暂无".equals(htData.mj)) {
            canvas.drawText(strUm, dpTpPx(htData.mjux), dpTpPx(htData.mjuy), textPaint);
        } else {
            canvas.drawText(strUm, dpTpPx(htData.mjux) + (mwandths / 4), dpTpPx(htData.mjuy), textPaint);
        }

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            Bitmap fianlxbp = createCircleImage(rrr, dstWidth);
            canvas.drawBitmap(fianlxbp, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    /**
     * Same as startDraw above but without the white panel and picture. Rows and separators are
     * shifted by measured text widths, and xbitmap is drawn square.
     */
    private void startDraw1(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }


        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        textHeight = bounds.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mText, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds1 = new Rect();
        String strT = htData.price;
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        canvas.drawText(strT, dpTpPx(htData.pricex), dpTpPx(htData.pricey), textPaint);
        String strUt = htData.priceunit;
        if ("暂无".equals(htData.price)) {
            canvas.drawText(strUt, dpTpPx(htData.priceux), dpTpPx(htData.priceuy), textPaint);
        } else {
            canvas.drawText(strUt, dpTpPx(htData.priceux) + mwandthT / 4, dpTpPx(htData.priceuy), textPaint);
        }

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStrokeWidth(dpTpPx(1));
        canvas.drawLine(mwandthT + dpTpPx(htData.l1startx), dpTpPx(htData.l1starty), mwandthT + dpTpPx(htData.l1stopx), dpTpPx(htData.l1stopy), linePaint);

        Rect bounds2 = new Rect();
        String strJ = htData.hx;
        textPaint.getTextBounds(strJ, 0, strJ.length(), bounds2);
        int mwandth = bounds2.width();
        canvas.drawText(strJ, mwandthT + dpTpPx(htData.hxx), dpTpPx(htData.hxy), textPaint);
        String strUw = htData.hxunit;
        if ("暂无".equals(htData.hx)) {
            canvas.drawText(strUw, mwandthT + dpTpPx(htData.hxux), dpTpPx(htData.hxuy), textPaint);
        } else {
            canvas.drawText(strUw, mwandthT + dpTpPx(htData.hxux) + (mwandth / 5), dpTpPx(htData.hxuy), textPaint);
        }


        Paint linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(getResources().getColor(R.color.white));
        linePaint2.setStrokeWidth(dpTpPx(1));
        canvas.drawLine(mwandthT + mwandth + dpTpPx(htData.l2startx), dpTpPx(htData.l2starty), mwandthT + mwandth + dpTpPx(htData.l2stopx), dpTpPx(htData.l2stopy), linePaint2);

        Rect bounds3 = new Rect();
        String strS = htData.mj;
        textPaint.getTextBounds(strS, 0, strS.length(), bounds3);
        int mwandths = bounds3.width();
        canvas.drawText(strS, mwandthT + mwandth + dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);
        String strUm = htData.mjunit;
        if ("暂无".equals(htData.mj)) {
            canvas.drawText(strUm, mwandthT + mwandth + dpTpPx(htData.mjux), dpTpPx(htData.mjuy), textPaint);
        } else {
            canvas.drawText(strUm, mwandthT + mwandth + dpTpPx(htData.mjux) + (mwandths / 4), dpTpPx(htData.mjuy), textPaint);
        }

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            canvas.drawBitmap(rrr, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    /**
     * Layout for indices 3 and 4. It draws the background, the title, a data line, and the mj
     * value with no unit or separators. Then come the shaded strip, the avatar, jjr, dh and the
     * circular xbitmap. It has no panel or picture.
     */
    private void startDraw2(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }


        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        textHeight = bounds.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mText, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);

        // Only the size changes, so the data line keeps the title's bold typeface, color and left
        // alignment at 13 sp.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
        canvas.drawText(htData.data, dpTpPx(htData.datax), dpTpPx(htData.datay), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        // mj is drawn in normal weight at 13 sp at (mjx, mjy), with no unit after it.
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
        Rect bounds1 = new Rect();
        String strT = htData.mj;
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        canvas.drawText(strT, dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            Bitmap fianlxbp = createCircleImage(rrr, dstWidth);
            canvas.drawBitmap(fianlxbp, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    /**
     * Layout for index 5. It places the index 3 and 4 text set (title, data line, mj) over the
     * white panel and rounded picture used by the index 1 layout.
     */
    private void startDraw3(Canvas canvas, String mainTextColor, String timeTextColor) {
        canvas.save();
        if (bbitmap != null) {
            int srcWidth = bbitmap.getWidth();
            int srcHeight = bbitmap.getHeight();
            int dstWidth = dpTpPx(240);
            int dstHeight = dpTpPx(400);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = Bitmap.createBitmap(bbitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            canvas.drawBitmap(bmp, 0, 0, mpaint);
        }

        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(dpTpPx(htData.rpl), dpTpPx(htData.rpt), dpTpPx(htData.rpl + htData.rpw), dpTpPx(htData.rpt + htData.rph), mPaint);

        if (pbitmap != null) {
            int srcWidth = pbitmap.getWidth();
            int srcHeight = pbitmap.getHeight();
            // Picture size and position come from tpw, tph, tpl and tpt, as in index 1.
            int dstWidth = dpTpPx(htData.tpw);
            int dstHeight = dpTpPx(htData.tph);
            Matrix matrix = new Matrix();
            matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap bmp = getRoundedCornerBitmap(Bitmap.createBitmap(pbitmap, 0, 0, srcWidth, srcHeight, matrix, true), 2f);
            canvas.drawBitmap(bmp, dpTpPx(htData.tpl), dpTpPx(htData.tpt), mpaint);
        }

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 17));
        Rect bounds = new Rect();
        String mText = htData.title;
        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
        textHeight = bounds.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mText, dpTpPx(htData.titlex), dpTpPx(htData.titley), textPaint);


        // Unlike the index 3 and 4 layout, the data line is reset to normal weight before it is
        // drawn.
        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
        canvas.drawText(htData.data, dpTpPx(htData.datax), dpTpPx(htData.datay), textPaint);

        textPaint.setColor(Color.parseColor(mainTextColor));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
        Rect bounds1 = new Rect();
        String strT = htData.mj;
        textPaint.getTextBounds(strT, 0, strT.length(), bounds1);
        int mwandthT = bounds1.width();
        // As in the index 3 and 4 layout, mj has no unit and no separators here.
        canvas.drawText(strT, dpTpPx(htData.mjx), dpTpPx(htData.mjy), textPaint);

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#4D000000"));
        mPaint2.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, dpTpPx(335), dpTpPx(240), dpTpPx(400), mPaint2);

        if (touxiang != null) {
            int srcWidth = touxiang.getWidth();
            int srcHeight = touxiang.getHeight();
            int dstWidth = dpTpPx(40f);
            int dstHeight = dpTpPx(40f);
            Matrix matrix1 = new Matrix();
            matrix1.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap touxiangbp = Bitmap.createBitmap(touxiang, 0, 0, srcWidth, srcHeight, matrix1, true);
            Bitmap fianlTouxiang = createCircleImage(touxiangbp, dstWidth);
            canvas.drawBitmap(fianlTouxiang, dpTpPx(htData.cxmx), dpTpPx(htData.cxmy), mpaint);
        }

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect amain = new Rect();
        String strMain = htData.jjr;
        textPaint.getTextBounds(strMain, 0, strMain.length(), amain);
        canvas.drawText(strMain, dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);

        textPaint.setColor(Color.parseColor(timeTextColor));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(htData.dh, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);

        if (xbitmap != null) {
            int srcWidth = xbitmap.getWidth();
            int srcHeight = xbitmap.getHeight();
            int dstWidth = dpTpPx(50);
            int dstHeight = dpTpPx(50);
            Matrix matrix2 = new Matrix();
            matrix2.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            Bitmap rrr = Bitmap.createBitmap(xbitmap, 0, 0, srcWidth, srcHeight, matrix2, true);
            Bitmap fianlxbp = createCircleImage(rrr, dstWidth);
            canvas.drawBitmap(fianlxbp, dpTpPx(htData.emx), dpTpPx(htData.emy), mpaint);
        }

        canvas.restore();
    }

    /**
     * Placeholder shown while htData is null. It decodes the resource given by res and stretches
     * it to the same 240 by 400 dp as the card background, drawn at the origin.
     */
    private void initDraw(Canvas canvas, int res) {
        canvas.save();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int dstWidth = dpTpPx(240);
        int dstHeight = dpTpPx(400);
        Matrix matrix = new Matrix();
        matrix.postScale((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        canvas.drawBitmap(bmp, 0, 0, mpaint);
        canvas.restore();
    }


    /**
     * Converts dp to whole pixels using the display density from this view's resources, rounding
     * to the nearest pixel for non-negative input.
     */
    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds the result. At density 2.75, 240 dp is exactly 660
        // px and stays 660, while 13 dp is 35.75 px, becomes 36.25 and truncates to 36.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

}
