/*
 * Static setters that write an AddDeviceUseCase and a FlowProvider straight into the matching
 * fields of a TpcFirebaseMessagingService. Because they assign the fields directly, those fields
 * must stay visible to this package.
 */
package com.lanlenia.android.common.thirdparty;

import app.adapter.FlowProvider;
import app.adddevice.AddDeviceUseCase;

public final class TpcFirebaseMessagingServiceFieldInjector {
  public static void injectFirstDependency(TpcFirebaseMessagingService instance,
      AddDeviceUseCase addDeviceUseCase) {
    instance.addDeviceUseCase = addDeviceUseCase;
  }

  public static void injectSecondDependency(TpcFirebaseMessagingService instance,
      FlowProvider dispatchersProvider) {
    instance.dispatchersProvider = dispatchersProvider;
  }
}
