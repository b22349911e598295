/*
 * Concatenates every String[] field declared on the runtime subclass into one error message.
 */
package com.melmerio.agent.entity;

import java.lang.reflect.Field;

public class BaseError {

    public String getErrText() {
        String errmsg = "";
        Field[] fields = this.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                // A field that is not a String[] throws here; the catch prints it and returns
                // whatever was gathered so far, or empty.
                String[] erinfo = (String[]) field.get(this);
                if (erinfo != null) {
                    for (String item : erinfo) {
                        errmsg += item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errmsg;
    }
}
