package com.melmerio.agent.activity.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.activity.ContactsActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts (通讯录): colleagues are listed and one opens the agent detail. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends OfficeAppTest {

    @Test
    public void aColleagueOpensTheAgentDetail() {
        logIn();
        ContactsActivity2 contacts = launchShown(ContactsActivity2.class, new Intent());   // tile 通讯录
        waitForText(contacts, "李经纪");
        tapRow(find(contacts.getWindow().getDecorView(), ListView.class), "李经纪");
        Intent opened = nextStarted();
        assertEquals(AgentDetailCpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", String.valueOf(opened.getExtras().get("agent_id")));
    }
}
