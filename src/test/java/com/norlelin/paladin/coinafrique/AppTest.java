package com.norlelin.paladin.coinafrique;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;

/** Tests of the running app: the stand-in backend is up before the app starts, and Koin stops after each. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.backend();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }
}
