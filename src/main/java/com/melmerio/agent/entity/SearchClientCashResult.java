/*
 * Response wrapper holding the list of clients under the "clients" key.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SearchClientCashResult extends BaseEntity {
    public List<Client> clients;
}
