/*
 * Response list of expense items, each with a type, an amount, a payment flag string and Fyrr
 * detail entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PjglFyxEntity extends BaseEntity {
    public List<Data> data;

    public static class Data {
        public String is_payment;
        public String expense_type;
        public String amount;
        public List<Fyrr> details;
    }
}
