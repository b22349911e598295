package com.melmerio.agent.entity;

import java.io.Serializable;

public class OpenMobile implements Serializable {
    public String category;
    public String mobile;
    public String type;//1是原号码  3是400真实号码  4是400 虚拟号码
    public String username;//type为4 时需要
    /**
     * This key is not sent by the server, so it reads false after parsing until the app sets it.
     */
    public boolean isSafety;//本地属性
    public boolean if_call;
}
