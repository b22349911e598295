/*
 * Refund response with an amount, a description and a list of pictures, each a name plus a link.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RefundBean extends BaseEntity {
    public String refund_amount;
    public String description;
    public List<RefundPics> refund_pics;
    public static class RefundPics {
        public String name;
        public String link;
    }
}
