package com.norlelin.paladin.coinafrique.data.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A {@link Executor} that runs each runnable passed to {@link #execute(Runnable)} on a single
 * shared background thread.
 */
public class DiskIOThreadExecutor implements Executor {

  /**
   * One thread serves every caller, so submitted tasks run one at a time, in the order they were
   * submitted.
   */
  private final Executor mDiskIO;

  /** Constructor. */
  public DiskIOThreadExecutor() {
    mDiskIO = Executors.newSingleThreadExecutor();
  }

  @Override
  public void execute(@NonNull Runnable runnable) {
    mDiskIO.execute(runnable);
  }
}
