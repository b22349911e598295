/*
 * Carries an ordered list of stages, each a name with an is_light flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SaveStageBean extends BaseParam {

    public List<StagesBean> stages;

    public static class StagesBean {
        public String name;
        public boolean is_light;
    }
}
