/*
 * Response carrying a contract id, name and URL, and a data block with plain, short and
 * template-fill URLs.
 */
package com.melmerio.agent.entity;

public class AddEntity extends BaseEntity {
    public String id;
    public String contract_name;
    public String url;
    public Data data;

    public static class Data {
        public String url;
        public String shortUrl;
        public String docTemplateFillUrl;
        public String docTemplateFillLongUrl;
    }
}
