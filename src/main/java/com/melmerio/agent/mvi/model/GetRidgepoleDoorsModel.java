/*
 * Wraps a three-level tree: each ridgepole entry holds floors, and each floor holds doors.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetRidgepoleDoorsModel extends BaseEntity{


    public List<GetRidgepoleDoorsModelDataDTO> data;


    public static class GetRidgepoleDoorsModelDataDTO {

        /**
         * Entries link upward by id: a floor carries unity_id, a door carries floor_id, and the
         * entry itself carries ridgepole_id.
         */
        public String has_unity;
        public String id;
        public String name;
        public String ridgepole_id;
        /**
         * Starts false for each entry; floors and doors have no such flag.
         */
        public boolean isSelect=false;
        public List<FloorsDTO> floors;


        public static class FloorsDTO {

            public String name;
            public String id;
            public String unity_id;
            public List<DoorsDTO> doors;


            public static class DoorsDTO {

                public String type;
                public String name;
                public String floor_id;
                public String id;


            }
        }
    }
}
