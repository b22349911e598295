/*
 * Holds two lists of key/boolean pairs, client and source, which in the sample above carry the
 * same fourteen keys, all false.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RequireOptions extends BaseEntity {

    /**
     * client : [{"key":"paying","value":false},{"key":"regular","value":false},{"key":"internal","value":false},{"key":"share","value":false},{"key":"cooperation","value":false},{"key":"transaction","value":false},{"key":"rumor","value":false},{"key":"phone_visit","value":false},{"key":"phone_ads","value":false},{"key":"qq_chat","value":false},{"key":"web_chat","value":false},{"key":"call_ads","value":false},{"key":"new_client","value":false},{"key":"other","value":false}]
     * source : [{"key":"paying","value":false},{"key":"regular","value":false},{"key":"internal","value":false},{"key":"share","value":false},{"key":"cooperation","value":false},{"key":"transaction","value":false},{"key":"rumor","value":false},{"key":"phone_visit","value":false},{"key":"phone_ads","value":false},{"key":"qq_chat","value":false},{"key":"web_chat","value":false},{"key":"call_ads","value":false},{"key":"new_client","value":false},{"key":"other","value":false}]
     */

    public List<ClientBean> client;
    public List<SourceBean> source;

    /**
     * ClientBean and SourceBean have identical fields but are distinct types, so a list of one
     * cannot be assigned to or reused as the other without copying each pair.
     */
    public static class ClientBean {
        /**
         * key : paying
         * value : false
         */

        public String key;
        /**
         * A primitive, so an entry whose value is never set reads as false.
         */
        public boolean value;

    }

    public static class SourceBean {
        /**
         * key : paying
         * value : false
         */

        public String key;
        public boolean value;

    }
}
