/*
 * Carries source, sale and lease strings, as in the sample shown.
 */
package com.melmerio.agent.entity;

public class HouseDesParam extends BaseParam {

    /**
     * source : 666666666666
     * sale : 666666666666
     * lease : 6666666666
     */

    public String source;
    public String sale;
    public String lease;

}
