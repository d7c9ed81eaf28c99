package com.norlelin.paladin.coinafrique;

import com.norlelin.paladin.coinafrique.data.ImplVehicleRepositoryV2;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;

/**
 * Tests of the running app: each class has a stand-in backend of its own, up before the app starts.
 * After each test, once the server's answers to the app are in, Koin stops and the vehicle
 * repository, which keeps the context and the network check of the app that made it, is unset, as a
 * new process of the app has it (Robolectric keeps static fields from one test's app to the next).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.freshBackend();
    }

    @After
    public void stopKoin() {
        // answers still out would reach this app's screens while the next test's app starts
        AppTestSupport.waitForServerAnswers();
        ContextFunctionsKt.stopKoin();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Field instance = ImplVehicleRepositoryV2.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
