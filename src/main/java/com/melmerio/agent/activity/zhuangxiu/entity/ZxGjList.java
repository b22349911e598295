/*
 * Nested holder for follow-up history. gjDatas groups entries under a title. Each Trace carries
 * the agent's name, the content, its creation time and Pics attachments, each with a url and name.
 */
package com.melmerio.agent.activity.zhuangxiu.entity;

import java.util.List;

public class ZxGjList {


    public List<GjDatas> gjDatas;


    public static class GjDatas {
        public String title;
        public List<Trace> traces;


    }

    public static class Trace {
        public Agent agent;
        public String content;
        public String created_at;

        public List<Pics> attachment;
    }

    public static class Agent {
        public String name;
    }

    public static class Pics {
        public String url;
        public String name;
    }
}
