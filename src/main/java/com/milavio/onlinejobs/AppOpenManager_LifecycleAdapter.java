package com.milavio.onlinejobs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.manager = appOpenManager;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean isCalled, MethodCallsLogger logger) {
    int i = logger != null ? 1 : 0;
    // Only ON_START reaches onStart, and it is skipped if already called. With a logger,
    // approveCall("onStart", 1) must also permit it; a null logger doesn't block.
    if (isCalled || event != Lifecycle.Event.ON_START || (i != 0 && !logger.approveCall("onStart", 1))) {
      return;
    }
    manager.onStart();
  }
}
