/*
 * Maps a response whose data list holds per-category ratio settings, each with a lock flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BargainRationEntity extends BaseEntity {

    /**
     * data : [{"lock_ratio":true,"is_wy":"false","ratio":"26","category":"二收业绩"},{"lock_ratio":true,"is_wy":"false","ratio":"22","category":"存量回购业绩"},{"lock_ratio":true,"is_wy":"false","ratio":"22","category":"二租业绩"},{"lock_ratio":true,"is_wy":"false","ratio":"26","category":"二租公客"}]
     */

    public List<Data> data;

    /**
     * ratio and is_wy come as strings in the sample and are stored as String; lock_ratio is a real
     * boolean.
     */
    public static class Data {
        /**
         * lock_ratio : true
         * is_wy : false
         * ratio : 26
         * category : 二收业绩
         */

        public boolean lock_ratio;
        public String is_wy;
        public String ratio;
        public String category;
    }
}
