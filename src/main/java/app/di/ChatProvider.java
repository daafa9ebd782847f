package app.di;

import uihelper.UiHelper;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ChatProvider implements ViewModelKeyProvider {
  public static UiHelper provideChat() {
    // The method name says chat, but the result is the UiHelper from AppModule.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideUiHelper());
  }
}
