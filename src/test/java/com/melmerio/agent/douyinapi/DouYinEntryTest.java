/*
 * Launches the Douyin callback activity directly with hand-made intents, one carrying the SDK's
 * result extras and one carrying none, and checks whether the screen finishes and which toast it
 * shows.
 */
package com.melmerio.agent.douyinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melmerio.agent.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Douyin SDK's callback screen: a share result closes it; an intent without the SDK's extras is refused. */
@RunWith(RobolectricTestRunner.class)
public class DouYinEntryTest extends AppTest {

    @Test
    public void shareResultClosesTheScreen() {
        // Both extras are ints, and the screen is expected to finish during launch, so isFinishing
        // is checked right after.
        Intent result = new Intent(app(), DouYinEntryActivity.class).putExtra("_bytedance_params_type", 4)
                .putExtra("_bytedance_params_error_code", 0);
        DouYinEntryActivity entry = launch(DouYinEntryActivity.class, result);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void intentWithoutExtrasIsRefused() {
        DouYinEntryActivity entry = launch(DouYinEntryActivity.class, new Intent(app(), DouYinEntryActivity.class));
        // With no extras the screen stays open and shows this toast.
        assertEquals("Intent出错", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }
}
