/*
 * Response whose only own field is a SourceOnly holding an id.
 */
package com.melmerio.agent.entity;

public class IntrustResult extends BaseEntity {

    public SourceOnly source_only;

    public static class SourceOnly{
        public String id;
    }
}
