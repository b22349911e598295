package com.melmerio.agent.entity;

/**
 * 客户
 */
public class Client {

    public int id;
    public String uuid;
    public String name;
    public City city;
    public String city_name;
    public String client_status;
    public String type;//客户分类

    /**
     * Inside Client this name shadows com.melmerio.agent.entity.City, so the city field holds only
     * a name.
     */
    public class City {

        public String name;
    }
}
