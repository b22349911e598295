package com.melmerio.agent;

import org.junit.Before;

/**
 * Base of the job tests of Compose screens: AppTest, with Compose's main dispatcher readied for each test (on the
 * phone's screen a lazy list composes only the rows that fit: Compose.node scrolls to the others).
 */
public abstract class ComposeTest extends AppTest {
    @Before
    public void composeReady() {
        Compose.reset();
    }
}
