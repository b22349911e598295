/*
 * Paged call-record response: meta plus CallInfo1 rows.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CallRecord extends BaseEntity {

    public Meta meta;
    public List<CallInfo1> data;


}
