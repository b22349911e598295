/*
 * Describes the tab-bar icons: home, msg, work and my each hold a light and a grey variant, and
 * each variant gives a color, an image path and a label.
 */
package com.melmerio.agent.entity;

public class AppIconEntity extends BaseEntity {

    /**
     * light : {"color":"#999999","path":"/assets/images/icon/cuxiaologo.png","text":"首页"}
     * grey : {"color":"#999999","path":"/assets/images/icon/cuxiaologo1.png","text":"首页1"}
     */

    public Icon home;

    /**
     * increase is a plain String, not an Icon, unlike the four tab fields around it.
     */
    public String increase;
    public Icon msg;
    public Icon work;
    public Icon my;

    public static class Icon {

        /**
         * color : #999999
         * path : /assets/images/icon/cuxiaologo.png
         * text : 首页
         */

        public Common light;
        /**
         * color : #999999
         * path : /assets/images/icon/cuxiaologo1.png
         * text : 首页1
         */

        public Common grey;

        public static class Common {
            public String color;
            public String path;
            public String text;
        }

    }
}
