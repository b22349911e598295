/*
 * Draws a fixed 240×400 dp card from a WdData record and up to four bitmaps supplied by the
 * caller. Until setHtData supplies data, onDraw paints only a loading image stretched to the card
 * size. Once data is set, startDraw stacks these layers in order: background, foreground, a
 * translucent bottom strip, a circular avatar, two text lines and a small image, each placed by dp
 * coordinates read from the data. The bitmap setters only store a reference and do not invalidate,
 * so a bitmap set after setHtData first appears on the next redraw.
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
import com.melmerio.agent.entity.WdData;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.ScreenUtils;

public class WdDrawView extends View {
    private Paint mpaint;
    private Paint textPaint;
    private int textHeight;
    private WdData htData;
    private int index = 0;
    /**
     * Each of these four bitmaps is optional: startDraw skips a layer whose bitmap is null.
     */
    private Bitmap tbitmap;
    private Bitmap bbitmap;
    private Bitmap xbitmap;
    private Bitmap touxiang;
    public float width;
    public float height;
    private float screenWidth, screenHeight;
    public WdDrawView(Context context) {
        super(context);
        init(context);
    }

    public WdDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WdDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the two paints shared by every draw; startDraw later changes textPaint's colour, size
     * and typeface, so the defaults set here hold only until data is first drawn.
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
        // textHeight comes from measuring the bounds of "20" at 10sp.
        Rect rect = new Rect();
        String text = "20";
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textHeight = rect.height();
        textPaint.setColor(Color.parseColor("#888888"));//设置画笔颜色
        textPaint.setTextAlign(Paint.Align.LEFT);
        LogUtil.i("devlog","1111333");
    }

    /**
     * requestLayout and invalidate make the next onDraw read the new data; passing null brings
     * back the loading image.
     */
    public void setHtData(WdData areaBeans,int index) {
        this.htData = areaBeans;
        this.index = index;
        LogUtil.i("devlog","index="+index);
        requestLayout();
        invalidate();
    }

    public void setXBitmap(Bitmap bitmap){
        this.xbitmap = bitmap;
    }

    public void setTBitmap(Bitmap bitmap){
        this.tbitmap = bitmap;
    }
    public void setTouxiang(Bitmap bitmap){
        this.touxiang = bitmap;
    }

    public void setBBitmap(Bitmap bitmap){
        this.bbitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i("devlog","ondraw"+index+" htdata="+htData);
        // With no data yet, the loading resource is decoded and drawn instead of the card.
        if(htData == null){
            initDraw(canvas, R.mipmap.loading1);
            return;
        }
        startDraw(canvas,"#ffffff","#ffffff");

    }



    /**
     * Layers are painted back to front, so later ones cover earlier ones: both full-size images,
     * then the strip, avatar, text and the small image.
     */
    private void startDraw(Canvas canvas,String backgroundColor,String textColor){
        LogUtil.i("devlog","11116666666");
        canvas.save();
        if(bbitmap != null){
            int w = bbitmap.getWidth();
            int h = bbitmap.getHeight();
            int newW = dpTpPx(240); //压缩后新的宽、高
            int newH = dpTpPx(400);
            // Width and height are scaled separately, so the image is stretched to exactly 240×400
            // dp whatever its aspect ratio; at density 2 a 480×800 px source gives 1.0 on both
            // axes.
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            // With filter true, createBitmap returns a smoothly scaled copy and leaves bbitmap
            // itself at its original size.
            Bitmap newB = Bitmap.createBitmap(bbitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
            canvas.drawBitmap(newB,0f,0f,mpaint);
        }
        canvas.restore();

        canvas.save();
        if(tbitmap != null){
            int w = tbitmap.getWidth();
            int h = tbitmap.getHeight();
            int newW = dpTpPx(240); //压缩后新的宽、高
            int newH = dpTpPx(400);
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            Bitmap newB = Bitmap.createBitmap(tbitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
            canvas.drawBitmap(newB,dpTpPx(0),dpTpPx(0),mpaint);
        }
        canvas.restore();

        canvas.save();
        Paint paint = new Paint();//把下面的文字框背景处理成半透明
        paint.setColor(Color.parseColor("#4d000000"));
        paint.setStyle(Paint.Style.FILL);
        // The strip covers the full card width from 335 dp to the bottom edge at 400 dp, above
        // both background images but below the avatar and text.
        canvas.drawRect(0f,dpTpPx(335),dpTpPx(240),dpTpPx(400),paint);
        canvas.restore();

        canvas.save();
        if(touxiang != null){
            int w = touxiang.getWidth();
            int h = touxiang.getHeight();
            // The avatar is first scaled to 40×40 dp so that createCircleImage, which draws its
            // source unscaled at the origin, gets an image matching the circle's side.
            int newW = dpTpPx(40); //压缩后新的宽、高
            int newH = dpTpPx(40);
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            Bitmap newB = Bitmap.createBitmap(touxiang,0,0, w, h, matrix, true);  //创建压缩后的图片
            Bitmap newface = createCircleImage(newB,newW);
            canvas.drawBitmap(newface,dpTpPx(htData.touxiangx),dpTpPx(htData.touxiangy),mpaint);
        }
        canvas.restore();


        canvas.save();
        textPaint.setColor(Color.parseColor(textColor));//设置画笔颜色
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        // sp2px ties the size to the user's font scale; the y passed to drawText is the text
        // baseline, not its top.
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),15));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Rect rect1 = new Rect();
        String text1 = htData.jjr;
        // jjr must be non-null, because its length is read here.
        textPaint.getTextBounds(text1, 0, text1.length(), rect1);
        canvas.drawText(text1,dpTpPx(htData.jjrx), dpTpPx(htData.jjry), textPaint);
        canvas.restore();


        canvas.save();
        textPaint.setColor(Color.parseColor(textColor));//设置画笔颜色
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The second line uses the same bold paint at 11sp; the colour, typeface and alignment set
        // here carry over to later draws of textPaint.
        String text2 = htData.dh;
        canvas.drawText(text2, dpTpPx(htData.dhx), dpTpPx(htData.dhy), textPaint);
        canvas.restore();

        canvas.save();
        if(xbitmap != null){
            int w = xbitmap.getWidth();
            int h = xbitmap.getHeight();
            // The last image is stretched to 50×50 dp and drawn on top of every other layer at
            // emx/emy.
            int newW = dpTpPx(50); //压缩后新的宽、高
            int newH = dpTpPx(50);
            float wScale = ((float) newW) / w;  //计算宽、高的缩放
            float hScale = ((float) newH) / h;
            Matrix matrix = new Matrix();  //由于创建矩阵
            matrix.postScale(wScale,hScale);  //调用矩阵的缩放
            Bitmap newB = Bitmap.createBitmap(xbitmap,0,0, w, h, matrix, true);  //创建压缩后的图片
            canvas.drawBitmap(newB,dpTpPx(htData.emx),dpTpPx(htData.emy),mpaint);
        }
        canvas.restore();
    }

    /**
     * Paints an opaque circle into a new min×min bitmap, then draws the source with SRC_IN so that
     * only the source pixels inside the circle remain. The source is drawn unscaled at the origin,
     * so anything beyond min pixels is cut off. Integer halving means an odd side such as 81 gives
     * a centre and radius of 40, so the circle ends one pixel short on the right and bottom.
     */
    public static Bitmap createCircleImage(Bitmap source, int min){
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        Bitmap target = Bitmap.createBitmap(min,min,source.getConfig());
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(min/2,min/2,min/2,paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // This draw filter turns on anti-aliasing and bitmap filtering for the masked source draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(source,0f,0f,paint);
        return target;
    }

    /**
     * Decodes the resource on every call and stretches it to the full 240×400 dp card.
     */
    private void initDraw(Canvas canvas,int bbg){
        canvas.save();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bbg);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newW = dpTpPx(240); //压缩后新的宽、高
        int newH = dpTpPx(400);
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
        // applyDimension gives dp times density; adding 0.5 before the int cast rounds positive
        // values to the nearest pixel, so 335 dp at density 1.5 gives 502.5, then 503.0, then 503.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5);
    }

}
