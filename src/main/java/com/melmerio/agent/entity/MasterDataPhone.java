/*
 * Serializable holder of five strings filled only through its constructor, with a toString that
 * lists them.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class MasterDataPhone implements Serializable {
    public String codeId;
    public String ownerId;
    public String name;
    public String arch_square;
    public String used_square;

    public MasterDataPhone(String codeId, String ownerId, String name, String arch_square, String used_square) {
        this.codeId = codeId;
        this.ownerId = ownerId;
        this.name = name;
        this.arch_square = arch_square;
        this.used_square = used_square;
    }

    /**
     * Prints each field in single quotes, so codeId "A1" with a null name gives
     * MasterDataPhone{codeId='A1', ..., name='null', ...}, and a null shows as the text null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "MasterDataPhone{" +
                "codeId='" + codeId + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", name='" + name + '\'' +
                ", arch_square='" + arch_square + '\'' +
                ", used_square='" + used_square + '\'' +
                '}';
    }
}
