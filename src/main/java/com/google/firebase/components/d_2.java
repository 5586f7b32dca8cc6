package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * kind selects the call: 0 and 1 go to ComponentRuntime and any other value to EventBus. The two
 * objects must fit the casts for that kind.
 */
public final class d_2 implements Runnable {
  public final int c;
  public final Object e;
  public final Object d;

  public d_2(Object first, Object second, int kind) {
    this.c = kind;
    e = first;
    d = second;
  }
  @Override
  public final void run() {
    switch(c){
      case 0:
        ComponentRuntime.b((OptionalProvider) e, (Provider) d);
        break;
      case 1:
        ComponentRuntime.d((LazySet) e, (Provider) d);
        break;
      default:
        EventBus.a((Map.Entry) e, (Event) d);
        break;
    }
  }
}
