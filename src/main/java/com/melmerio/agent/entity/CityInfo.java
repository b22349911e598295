/*
 * Sortable city entry that derives a first letter from its pinyin and orders entries
 * alphabetically, with non-letter names last.
 */
package com.melmerio.agent.entity;

public class CityInfo implements Comparable<CityInfo> {

    public int id;
    private String name;
    private String pinyin;
    private String firstLetter;

    public CityInfo() {

    }

    public CityInfo(int id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;

        // Example: "beijing" gives B and "1x" gives #. An empty pinyin makes substring throw.
        String fl = this.pinyin.substring(0, 1).toUpperCase();
        if (!fl.matches("[A-Z]")) {
            fl = "#";
        }
        this.firstLetter = fl;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }


    /**
     * Needs firstLetter set, so compare only instances from the three-argument constructor. Past
     * the # rule, ties fall to case-insensitive pinyin.
     */
    @Override
    public int compareTo(CityInfo info) {
        if (firstLetter.equals("#") && !info.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && info.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(info.getPinyin());
        }
    }

}
