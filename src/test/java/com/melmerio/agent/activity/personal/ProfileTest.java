package com.melmerio.agent.activity.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile (个人资料): the 我的 tab's avatar opens the agent's profile with the server's name and mobile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ComposeTest {

    @Test
    public void theAvatarOpensTheProfile() {
        logIn();
        HomeActivity home = launch(HomeActivity.class, null);
        click(home.findViewById(R.id.lmy));   // tab 我的
        click(home.findViewById(R.id.agent_avar));
        Intent opened = nextScreen();
        assertEquals(PersonalCpActivity.class.getName(), opened.getComponent().getClassName());
        PersonalCpActivity profile = launch(PersonalCpActivity.class, opened);
        Compose.await(profile, "张经纪");
        Compose.await(profile, "138");   // the mobile, partly hidden
    }
}
