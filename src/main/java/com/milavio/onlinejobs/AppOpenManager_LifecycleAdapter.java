package com.milavio.onlinejobs;

import calls.CallLogger;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.h {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager loc) {
    this.manager = loc;
  }

  @Override
  public final void a(androidx.lifecycle.q_2 owner, androidx.lifecycle.j_2 event, boolean isCalled, CallLogger logger) {
    int i = logger != null ? 1 : 0;
    // Only ON_START reaches onStart, and it is skipped if already called. With a logger,
    // allowCall(1, "onStart") must also permit it; a null logger doesn't block.
    if (isCalled || event != androidx.lifecycle.j_2.ON_START || (i != 0 && !logger.allowCall(1, "onStart"))) {
      return;
    }
    manager.onStart();
  }
}
