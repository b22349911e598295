/*
 * Checks that the numeric view ids HomeActivity's bottom-bar click handlers use resolve, in the
 * inflated activity_home1 layout, to the same views as the R ids of add, addhome, lhome, lmsg, lmy
 * and lwork.
 */
package com.melmerio.agent;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HomeActivity binds its bottom bar clicks by numeric ids (xUtils @Event): they must name its views. */
@RunWith(RobolectricTestRunner.class)
public class HomeIdsTest {
    @Test
    public void homeEventIdsNameTheBottomBarViews() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class the manifest names, so inflating with it uses
        // the app's own resources.
        assertTrue(app instanceof ProjectApp);
        View home = LayoutInflater.from(app).inflate(R.layout.activity_home1, null);
        assertSame(home.findViewById(R.id.add), home.findViewById(2131296334));
        assertSame(home.findViewById(R.id.addhome), home.findViewById(2131296343));
        assertSame(home.findViewById(R.id.lhome), home.findViewById(2131298427));
        assertSame(home.findViewById(R.id.lmsg), home.findViewById(2131299150));
        assertSame(home.findViewById(R.id.lmy), home.findViewById(2131299151));
        assertSame(home.findViewById(R.id.lwork), home.findViewById(2131299221));
        // assertSame also passes when both lookups return null, so this confirms that at least the
        // lwork id finds a real view.
        assertTrue(home.findViewById(2131299221) != null);
    }
}
