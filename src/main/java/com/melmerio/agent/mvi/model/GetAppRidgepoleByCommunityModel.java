/*
 * Wraps a list of ridgepole entries, each tied to a community_id.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetAppRidgepoleByCommunityModel extends BaseEntity {
    public List<GetAppRidgepoleByCommunityModelDataDTO> data;


    public static class GetAppRidgepoleByCommunityModelDataDTO {

        public String id;
        public String name;
        public String community_id;
        /**
         * Starts false on every new entry, so nothing is selected until code sets it.
         */
        public boolean isSelect=false;

    }
}
