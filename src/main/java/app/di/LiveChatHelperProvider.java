package app.di;

import android.content.Context;

import app.user.UserSession;

import com.lanlenia.android.common.entity.LiveChatHelper;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class LiveChatHelperProvider implements ViewModelKeyProvider {
  public static LiveChatHelper provideLiveChatHelper(Context context, UserSession userSession) {
    // Needs the UserSession, so SessionProvider, and through it SessionStoreProvider, must resolve
    // first.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveChatHelper(context, userSession));
  }
}
