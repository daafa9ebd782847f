/*
 * Contract the service's component meets so that injectIfNeeded can pass it the service to fill
 * in.
 */
package com.lanlenia.android.common.thirdparty;

public interface TpcFirebaseMessagingServiceInjector {
  void injectService(TpcFirebaseMessagingService tpcFirebaseMessagingService);
}
