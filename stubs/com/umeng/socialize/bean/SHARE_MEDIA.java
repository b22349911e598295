// Stand-in for Umeng share's SHARE_MEDIA: the share targets; the code names none, and no share goes out through Umeng here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    ;

    public String getName() {
        return name();
    }
}
