package com.norlelin.paladin.coinafrique.data.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors shared by the repositories: one disk thread, a small pool for network calls, and the
 * main thread for delivering results to the UI.
 */
public class AppExecutors {

  private static final int THREAD_COUNT = 3;

  private final Executor diskIO;

  private final Executor networkIO;

  private final Executor mainThread;

  public AppExecutors() {
    diskIO = new DiskIOThreadExecutor();
    networkIO = Executors.newFixedThreadPool(THREAD_COUNT);
    mainThread = new MainThreadExecutor();
  }

  public Executor diskIO() {
    return diskIO;
  }

  public Executor networkIO() {
    return networkIO;
  }

  public Executor mainThread() {
    return mainThread;
  }

  /**
   * Posts each runnable to the main Looper, so it runs later even when called from the main
   * thread.
   */
  private static class MainThreadExecutor implements Executor {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
      mainThreadHandler.post(command);
    }
  }
}
