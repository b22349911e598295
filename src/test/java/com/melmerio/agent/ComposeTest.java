package com.melmerio.agent;

import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests of Compose screens: AppTest, with Compose's main dispatcher readied for each test, on a
 * tall screen so that a list's page shows whole (a lazy list composes only the rows that fit).
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class ComposeTest extends AppTest {
    @Before
    public void composeReady() {
        Compose.reset();
    }
}
