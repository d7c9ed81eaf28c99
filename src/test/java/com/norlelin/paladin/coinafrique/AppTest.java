package com.norlelin.paladin.coinafrique;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;

/** Tests of the running app: each class has a stand-in backend of its own, up before the app starts; Koin stops after each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.freshBackend();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }
}
