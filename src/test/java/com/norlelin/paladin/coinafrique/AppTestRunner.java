package com.norlelin.paladin.coinafrique;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.BroadcastReceiverData;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Robolectric as the app's host, with the manifest's content providers created before
 * Application.onCreate as Android does (Firebase starts from its provider). Robolectric has the
 * switch but does not set it. The push receiver is created after Application.onCreate, as Android
 * creates it when a push arrives (Robolectric creates every manifest receiver before it). The job
 * scheduler keeps the work enqueued for a job, as Android's does (Robolectric's drops it), so
 * that the tests can run it as the host would.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static final String PUSH_RECEIVER = "com.norlelin.paladin.coinafrique.receiver.FcmCommandReceiver";

    /** The receivers taken out of each (cached) manifest, registered after the application starts. */
    private static final Map<AndroidManifest, List<BroadcastReceiverData>> HELD_BACK = new IdentityHashMap<>();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Method appManifest = RobolectricFrameworkMethod.class.getDeclaredMethod("getAppManifest");
        appManifest.setAccessible(true);
        List<BroadcastReceiverData> heldBack;
        synchronized (HELD_BACK) {
            heldBack = HELD_BACK.computeIfAbsent((AndroidManifest) appManifest.invoke(method), manifest -> {
                List<BroadcastReceiverData> held = new ArrayList<>();
                manifest.getBroadcastReceivers().removeIf(receiver -> receiver.getName().equals(PUSH_RECEIVER) && held.add(receiver));
                return held;
            });
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Method register = sandbox.bootstrappedClass(AppTestSupport.class)
                .getMethod("registerReceiver", String.class, List.class, List.class, boolean.class);
        for (BroadcastReceiverData receiver : heldBack) {
            for (IntentFilterData filter : receiver.getIntentFilters()) {
                register.invoke(null, receiver.getName(), filter.getActions(), filter.getCategories(), receiver.isExported());
            }
        }
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        Class<?>[] all = Arrays.copyOf(shadows, shadows.length + 1);
        all[shadows.length] = QueuedJobWork.class;
        return all;
    }

    /** The job scheduler, keeping each enqueued work item with its job until the host runs it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuedJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

        static final List<JobInfo> jobs = new ArrayList<>();
        static final List<JobWorkItem> work = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            synchronized (jobs) {
                jobs.add(job);
                work.add(item);
            }
            return super.enqueue(job, item);
        }

        @Resetter
        public static void reset() {
            synchronized (jobs) {
                jobs.clear();
                work.clear();
            }
        }
    }
}
