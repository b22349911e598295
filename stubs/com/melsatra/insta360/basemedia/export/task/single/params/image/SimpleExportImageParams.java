// Stand-in for the camera SDK's SimpleExportImageParams: plain holder of an image export's settings.
package com.melsatra.insta360.basemedia.export.task.single.params.image;

public class SimpleExportImageParams implements IExportImageParams {
    public String path;
    public int width;
    public int height;
    public int[] preScaleSize;
    public int renderModelType;
    public boolean needWriteExtra;

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setPreScaleSize(int[] size) {
        preScaleSize = size;
    }

    @Override
    public void setRenderModelType(int type) {
        renderModelType = type;
    }

    @Override
    public void setNeedWriteExtra(boolean needWriteExtra) {
        this.needWriteExtra = needWriteExtra;
    }
}
