/*
 * Request parameters pairing a title with a list of pictures given only by url.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SourceTypeParams extends BaseParam {

    public String title;
    public List<Pic> pics;

    public static class Pic {
        public String url;
    }
}
