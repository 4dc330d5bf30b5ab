package com.garvivan.forum;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What every app test starts and ends with: the stand-in server up (once per test JVM), no
 * preference store left from the test before, and after each test the process forgotten and the
 * server's store put back to its seed.
 */
public abstract class AppTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @Before
    public void forgetStaleStores() {
        AppScreens.forgetStores();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }
}
