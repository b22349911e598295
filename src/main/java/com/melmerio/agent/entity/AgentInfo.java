/*
 * Contact entry that sorts by pinyin. The full constructor converts the name to pinyin with
 * pinyin4j and derives an upper-case index letter, and compareTo orders entries by those two
 * values. An entry whose letter is not A–Z gets "#" and sorts after every lettered entry.
 */
package com.melmerio.agent.entity;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AgentInfo implements Comparable<AgentInfo> {
    /**
     * id : 5607521
     * role : 000
     */
    public int id;//C端ID
    public String mobile;//电话
    public String avatar;//头像链接
    public String role;//角色
    public String department;//部门

    private String pinyin;//姓名拼音
    private String firstLetter;//拼音首字母
    private String name;

    public AgentInfo() {
    }

    public AgentInfo(int id, String name, String mobile, String avatar, String role, String department) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.role = role;
        this.department = department;
        StringBuilder sb = new StringBuilder();
        // name must be non-null and non-empty: toCharArray fails on null, and substring(0, 1)
        // below throws on an empty pinyin.
        for (char c : name.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            // Takes the first reading of each character, including pinyin4j's tone digit. A
            // character with no reading, such as a Latin letter or a digit, is copied as is. For
            // example, "李a" becomes "li3a", with the index letter L.
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        pinyin = sb.toString();
        firstLetter = pinyin.substring(0, 1).toUpperCase();//获取拼音首字母并转成大写
        if (!firstLetter.matches("[A-Z]")) {//如果不在A-Z中则默认为“#”
            firstLetter = "#";
        }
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

    @Override
    public int compareTo(AgentInfo another) {
        // Lettered entries come first. When both entries are lettered, or both are "#", they are
        // ordered by pinyin, ignoring case.
        if ("#".equals(firstLetter) && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!"#".equals(firstLetter) && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }
}
