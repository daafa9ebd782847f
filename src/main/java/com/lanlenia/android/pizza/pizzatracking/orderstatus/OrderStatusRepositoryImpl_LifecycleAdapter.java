/*
 * Forwards lifecycle events from an observed owner to OrderStatusRepositoryImpl, and calls its
 * cancelRequests when the owner is destroyed.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OrderStatusRepositoryImpl_LifecycleAdapter implements GeneratedAdapter {
  final OrderStatusRepositoryImpl repository;

  OrderStatusRepositoryImpl_LifecycleAdapter(OrderStatusRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // Nothing here handles the any-event pass, so it ends without calling anything.
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger the call always runs; with a logger, it runs only if the logger approves
      // cancelRequests for this dispatch.
      if (!hasLogger || logger.approveCall("cancelRequests", 1)) {
        repository.cancelRequests();
      }
    }
  }
}
