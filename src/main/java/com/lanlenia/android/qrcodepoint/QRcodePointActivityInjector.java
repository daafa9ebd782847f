/*
 * Contract the activity component implements to inject QRcodePointActivity members.
 */
package com.lanlenia.android.qrcodepoint;

public interface QRcodePointActivityInjector {
  void injectQRcodePointActivity(QRcodePointActivity arg);
}
