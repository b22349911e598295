/*
 * Unit-tests LoginResult.parserTChecked on raw JSON strings, with no Android runner: members whose
 * JSON type does not fit their field come back null while the others bind, and a root that is not
 * an object binds nothing.
 */
package com.melmerio.agent.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** parserTChecked: members whose JSON shape does not fit the field are dropped, the rest still bind. */
public class BaseEntityTest {

    @Test
    public void mismatchedMembersArePrunedAndTheRestBind() {
        // xinfang_button is given an object and org_position_info a string, and both are expected
        // null; jinrong_button is an array and binds with its two items.
        LoginResult r = new LoginResult().parserTChecked("{\"code\":1000,\"link\":\"https://erp.example/AppErp/erp/\","
                + "\"xinfang_button\":{},\"org_position_info\":\"\",\"is_agent\":true,\"jinrong_button\":[1,2]}");
        assertEquals(1000, r.code);
        assertEquals("https://erp.example/AppErp/erp/", r.link);
        assertTrue(r.is_agent);
        assertNull(r.xinfang_button);
        assertNull(r.getOrg_position_info());
        assertEquals(2, r.jinrong_button.size());
    }

    @Test
    public void aRootThatIsNoObjectBindsNothing() {
        LoginResult r = new LoginResult().parserTChecked("[1,2]");
        // 0 and null are plain Java defaults, so neither field was bound.
        assertEquals(0, r.code);
        assertNull(r.link);
    }
}
