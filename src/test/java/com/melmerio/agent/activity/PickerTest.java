package com.melmerio.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melmerio.agent.OfficeAppTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared org and agent pickers: what the user taps comes back to the caller (result code 1). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest extends OfficeAppTest {

    @Test
    public void departmentPickerReturnsTheTappedStore() {
        logIn();
        DepartmentActivity picker = launchShown(DepartmentActivity.class, new Intent());
        waitForText(picker, "示例房产总部");
        tapRow(picker, "示例房产总部");
        waitForText(picker, "示例房产一店");
        tapRow(picker, "示例房产一店");
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("示例房产一店", shadowOf(picker).getResultIntent().getStringExtra("org_name"));
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("org_id"));
    }

    @Test
    public void agentPickerReturnsThePickedAgent() {
        logIn();
        DepartmentAgentPuActivity picker = launchShown(DepartmentAgentPuActivity.class, new Intent().putExtra("from", "维护人"));
        waitForText(picker, "李经纪");
        tapRow(picker, "李经纪");
        click(picker.findViewById(R.id.right));
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("李经纪", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void agentPickerWantsAnAgent() {
        logIn();
        DepartmentAgentPuActivity picker = launchShown(DepartmentAgentPuActivity.class, new Intent().putExtra("from", "维护人"));
        click(picker.findViewById(R.id.right));
        assertEquals("请选择经纪人", toast());
    }
}
