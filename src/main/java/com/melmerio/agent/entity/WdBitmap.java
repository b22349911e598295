/*
 * Plain holder that pairs a Bitmap with its path and two display flags.
 */
package com.melmerio.agent.entity;

import android.graphics.Bitmap;

public class WdBitmap {
    public Bitmap bitmap;
    public String path;
    public boolean isSelect;
    public boolean isfirst;//显示除首页以外所有页

}
