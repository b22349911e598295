/*
 * Holds a title, a path string and an isUrl flag that defaults to false.
 */
package com.melmerio.agent.entity;

//获取VR图片的返回链接的列表对象
public class VrType {
    public String title;
    public String path;
    public boolean isUrl;
}
