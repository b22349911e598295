/*
 * Holds two breakdowns of float values, one in Ma and one in Link; each float reads 0 when never
 * set.
 */
package com.melmerio.agent.entity;

public class HkbFxEntity extends BaseEntity {

    public Ma model_analyse;
    public Link link_analyse;

    public static class Ma {
        public float 安卓;
        public float ios;
        public float 其他;
    }

    public static class Link {
        public float 移动网络;
        public float wifi;
    }
}
