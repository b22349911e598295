/*
 * Checks the shared utilities directly, without logging in or a stub server: phone and ID-card
 * formats, date reformatting and comparison, and preference storage. Robolectric supplies the
 * `Application` that the preference calls need.
 */
package com.melmerio.agent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melmerio.agent.entity.BaseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The checks and formats that the forms and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    @Test
    public void phoneNumbers() {
        assertTrue(CheckFormatUtils.isMobile("13800000001"));
        // A mobile number starting 12 is rejected, and so is one of only 10 digits.
        assertFalse(CheckFormatUtils.isMobile("12800000001"));
        assertFalse(CheckFormatUtils.isMobile("1380000000"));
        // A full-width comma and a space both separate numbers, and a fixed line with an area code
        // is accepted. A short "123" fails the whole string.
        assertTrue(CheckFormatUtils.isMobileOrFixedPhones("13800000001，010-12345678 87654321"));
        assertFalse(CheckFormatUtils.isMobileOrFixedPhones("13800000001,123"));
    }

    @Test
    public void idCardsNeedADateAndTheCheckCharacter() {
        // A lowercase x is accepted as the check character.
        assertTrue(IDCardUtil.isCard("11010519491231002x"));
        // Same date, but check digit 1 instead of x fails, so the check character is verified.
        assertFalse(IDCardUtil.isCard("110105194912310021"));
        // Month 13 fails even with an uppercase X, so the date part is validated too.
        assertFalse(IDCardUtil.isCard("11010519491331002X"));
    }

    @Test
    public void datesReformatAndCount() {
        // A date with a time keeps hours and minutes and drops seconds.
        assertEquals("2024年05月06日 09:30", DateUtil.default2China("2024-05-06 09:30:00"));
        assertEquals("2024年05月06日", DateUtil.default2China("2024-05-06"));
        // Input that does not parse with the given pattern comes back unchanged.
        assertEquals("not a date", DateUtil.dateString("not a date", "yyyy-MM-dd", "MM/dd"));
        assertTrue(DateUtil.isDate2Bigger("2024-05-06", "2024-05-07"));
        assertFalse(DateUtil.isDate2Bigger("2024-05-07", "2024-05-06"));
        // `Calendar.getInstance` keeps the current seconds and milliseconds, and `set` leaves
        // them, so both dates share them.
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.set(2024, Calendar.MARCH, 1, 23, 0);
        b.set(2024, Calendar.FEBRUARY, 28, 1, 0);
        // 2024 has 29 February, so 1 March 23:00 minus 28 February 01:00 is 2 days 22 hours. The
        // result is 2, not rounded up, and positive when the later date is first.
        assertEquals(2, DateUtil.daysBetween(a.getTime(), b.getTime()));
    }

    @Test
    public void preferencesKeepWhatIsWritten() {
        Application app = RuntimeEnvironment.getApplication();
        BaseObject o = new BaseObject(7, "name", "alias");
        PreferenceUtils.writeObjectConfig("obj", o, app);
        // The object is read back by class, and its alias field survives the round trip.
        assertEquals("alias", PreferenceUtils.readObjectConfig("obj", app, BaseObject.class).alias);
        PreferenceUtils.RemoveConfig("obj", app);
        // After `RemoveConfig`, reading the key gives null.
        assertNull(PreferenceUtils.readObjectConfig("obj", app, BaseObject.class));
        // A missing boolean key gives the passed default.
        assertTrue(PreferenceUtils.readBoolConfig("missing", app, true));
    }
}
