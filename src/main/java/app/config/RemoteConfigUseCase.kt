/*
 * Builds a cold flow. Each time it is collected, it fetches remote config, caches the result on
 * the user session, then emits it. Nothing is fetched until the flow is collected.
 */
package app.config

import com.lanlenia.android.common.thirdparty.RemoteConfigSource
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import app.user.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoteConfigUseCase constructor(
  private val firebaseRepository: RemoteConfigSource,
  private val userManager: UserSession
) {
  operator fun invoke(): Flow<FirebaseRemoteConfigValue?> = flow {
    val config = firebaseRepository.fetchRemoteConfig()
    userManager.remoteConfig = config
    emit(config)
  }
}
