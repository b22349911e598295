package com.melmerio.agent.activity.genjin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.melmerio.agent.Compose;
import com.melmerio.agent.ComposeTest;
import com.melmerio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A house's 跟进 list (Compose, from the house detail): a follow-up recorded for the house shows there. */
@RunWith(RobolectricTestRunner.class)
public class TrackListTest extends ComposeTest {

    @Test
    public void aHousesFollowUpIsListed() {
        logIn();
        Bundle b = new Bundle();   // the house detail's 写跟进 for the seeded house 1
        b.putString("houseId", "1");
        b.putString("houseUuid", "house-0001");
        b.putString("name1", "金水花园 3室2厅");
        b.putString("type", "CKDH");
        b.putString("name", "查看电话跟进");
        b.putString("from", "house");
        CommonTrackActivity track = launch(CommonTrackActivity.class, new Intent().putExtra("bundle", b));
        ((EditText) track.findViewById(R.id.note)).setText("测试跟进：业主说钥匙放在物业");
        click(track.findViewById(R.id.submit));
        nextStarted();
        TrackListCpActivity list = launch(TrackListCpActivity.class, new Intent()   // as the house detail opens it
                .putExtra("sponsor", "sources").putExtra("source_id", 1).putExtra("from", 1).putExtra("type", ""));
        Compose.await(list, "跟进记录");
        Compose.await(list, "测试跟进：业主说钥匙放在物业");
    }
}
