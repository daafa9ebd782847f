/*
 * Builds the LiveChatHelper from a Context and a UserSession through
 * AppModule.INSTANCE.provideLiveChatHelper; a null result throws NullPointerException rather than
 * being injected.
 */
package app.di;

import android.content.Context;

import app.user.UserSession;

import com.lanlenia.android.common.entity.LiveChatHelper;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LiveChatHelperProvider {
  public static LiveChatHelper provideLiveChatHelper(Context context, UserSession userSession) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveChatHelper(context, userSession));
  }
}
