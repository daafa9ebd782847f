/*
 * Supplies the UiHelper from AppModule.INSTANCE.provideUiHelper, throwing NullPointerException if
 * it is null.
 */
package app.di;

import uihelper.UiHelper;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ChatProvider {
  public static UiHelper provideChat() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUiHelper());
  }
}
