/*
 * Wraps a list of WdBitmap entries in one object under the field datas.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WdBitmaps {
    public List<WdBitmap> datas;
}
