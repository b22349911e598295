package com.melmerio.agent.entity;

import java.util.List;

public class BaocuoError {

    public String type;

    public List<String> pic1s;
    public List<String> pic2s;

    /**
     * Declared as String although documented as a number. Gson accepts a JSON number into a String
     * field.
     */
    public String num1;//	number	@required	文案所需字段1
    public String num2;//	number	@required	文案所需字段2
    public String value1;//	string	@required	文案所需字段4
    public String value2;//	string	@required	文案所需字段3
    public String index;//	number	@required	文案所需字段1

}
