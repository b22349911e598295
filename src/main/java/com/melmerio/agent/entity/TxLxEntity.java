/*
 * Response with a type_number string and seven lists, all of Attence entries, from battlelog to
 * client_schedule.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TxLxEntity extends BaseEntity {
    public String type_number;
    public  List<Attence> battlelog;
    public  List<Attence> birthday;
    public  List<Attence> anniversary;
    public  List<Attence> ordinary;
    public  List<Attence> bargain;
    public  List<Attence> schedule;
    public  List<Attence> client_schedule; //可能没有 只有三维
}
