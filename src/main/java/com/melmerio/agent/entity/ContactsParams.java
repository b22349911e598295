/*
 * Search parameters added on top of BaseParam. org_id is a list, so it holds several organisation
 * ids at once.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContactsParams extends BaseParam {

    public String name;
    public List<String> org_id;
    public String keyword;
}
