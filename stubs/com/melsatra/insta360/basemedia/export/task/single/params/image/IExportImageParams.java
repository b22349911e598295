// Stand-in for the camera SDK's IExportImageParams: where and how large an exported image is.
package com.melsatra.insta360.basemedia.export.task.single.params.image;

public interface IExportImageParams {
    void setPath(String path);

    void setWidth(int width);

    void setHeight(int height);

    void setPreScaleSize(int[] size);

    void setRenderModelType(int type);

    void setNeedWriteExtra(boolean needWriteExtra);
}
