/*
 * Holds an int id, an int type and a load string.
 */
package com.melmerio.agent.entity;

public class LoadImage {
    public int type;
    public String load;
    public int id;

    public LoadImage(){

    }

    /**
     * Takes id first, then type, then load, which differs from the order in which the fields are
     * declared.
     */
    public LoadImage(int id, int type,String load) {
        this.id = id;
        this.type = type;
        this.load = load;
    }
}
