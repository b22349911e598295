package com.melmerio.agent;

import org.junit.Before;

/**
 * Base of the job tests of Compose screens: AppTest, with Compose's main dispatcher readied for each test, on a
 * tall screen so that a list's page shows whole (a lazy list composes only the rows that fit).
 */
public abstract class ComposeTest extends AppTest {
    @Before
    public void composeReady() {
        Compose.reset();
    }
}
