/*
 * Builds the app's HTTP stack. One singleton OkHttpClient, with a 10 MiB disk cache and three
 * interceptors, is shared by every Retrofit service and by the RemoteClient. On each call, the
 * pass-through HttpLoggingInterceptor runs first. The auth interceptor then adds auth, platform,
 * version and locale headers. The OkHttp logging interceptor runs last, on the network side.
 * PizzaApi, LoyaltyApi and DorbeTorApi use the main Retrofit, while SurveyApi and TrackingApi each
 * build a Retrofit with their own base URL. Every converter uses the Gson from AppModule.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import api.PizzaApi
import api.SurveyApi
import api.TrackingApi
import app.httplog.CollectorConfig
import app.httplog.HttpLoggingInterceptor
import app.httplog.RetentionPeriod
import app.locale.getSelectedLanguage
import app.strings.StringTable
import app.dorbetor.DorbeTorApi
import app.user.UserSession
import com.google.gson.Gson
import config.HeaderNames
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import loyalty.LoyaltyApi
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import remote.RemoteClient
import remoteokhttp.OkHttpRemoteClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    fun provideHttpLogInterceptor(@ApplicationContext context: Context): HttpLoggingInterceptor {
        return HttpLoggingInterceptor.Builder(context)
            .setCollector(CollectorConfig(context, showNotification = true, retentionPeriod = RetentionPeriod.ONE_HOUR))
            .setMaxContentLength(250000L)
            .setEnabled(true)
            .build()
    }

    /**
     * Not scoped, so each of those services is created from a fresh Retrofit instance.
     */
    @Provides
    fun createRetrofit(factory: GsonConverterFactory, client: OkHttpClient): Retrofit {
        // PizzaApi, LoyaltyApi and DorbeTorApi are all created from this Retrofit, so they share
        // its base URL, converter and client.
        return Retrofit.Builder()
            .addConverterFactory(factory)
            .baseUrl(StringTable.lookup(-8689708674924795949))
            .client(client)
            .build()
    }

    /**
     * Builds its own Retrofit because this API needs a different base URL from the shared one.
     */
    @Provides
    fun createSurveyApi(factory: GsonConverterFactory, client: OkHttpClient): SurveyApi {
        return Retrofit.Builder()
            .addConverterFactory(factory)
            .baseUrl(StringTable.lookup(-8689709770141456429))
            .client(client)
            .build()
            .create<SurveyApi>(SurveyApi::class.java)
    }

    /**
     * Unlike the other services, TrackingApi is scoped, so one instance is reused everywhere.
     */
    @Provides
    @Singleton
    fun createTrackingApi(factory: GsonConverterFactory, client: OkHttpClient): TrackingApi {
        return Retrofit.Builder()
            .addConverterFactory(factory)
            .baseUrl(StringTable.lookup(-8689709280515184685))
            .client(client)
            .build()
            .create<TrackingApi>(TrackingApi::class.java)
    }

    @Provides
    fun createLoggingInterceptor(): okhttp3.logging.HttpLoggingInterceptor {
        return okhttp3.logging.HttpLoggingInterceptor().apply {
            // With Level.NONE this interceptor writes no log output and passes traffic through.
            setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)
        }
    }

    @Provides
    @Singleton
    fun createHttpClient(
        interceptor: Interceptor,
        loggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        cache: Cache,
        httpLogInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so httpLogInterceptor sees each request
        // before the auth interceptor adds headers. The network interceptor runs only for real
        // network calls, not for responses served from the cache. Connect, read and write each
        // time out after one minute.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(httpLogInterceptor)
            .addInterceptor(interceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .cache(cache)
            .build()
    }

    @Provides
    fun createPizzaApi(retrofit: Retrofit): PizzaApi {
        return retrofit.create<PizzaApi>(PizzaApi::class.java)
    }

    @Provides
    fun createGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    fun createAuthInterceptor(@ApplicationContext context: Context, info: PackageInfo, userSession: UserSession): Interceptor {
        // userSession is captured once, but its accessToken is read again on every request.
        return Interceptor { chain -> interceptRequest(info, context, userSession, chain) }
    }

    @Provides
    fun createSecondaryClient(client: OkHttpClient): RemoteClient {
        // Reuses the shared client, so this client gets the same headers, cache and timeouts with
        // its own base URL.
        return OkHttpRemoteClient.create(StringTable.lookup(-8689708391456954413), client)
    }

    @Provides
    fun createLoyaltyApi(retrofit: Retrofit): LoyaltyApi {
        return retrofit.create<LoyaltyApi>(LoyaltyApi::class.java)
    }

    @Provides
    @Singleton
    fun createHttpCache(application: Application): Cache {
        // The product is 10,485,760, computed as Int and then widened to Long.
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
        // Scoped as a singleton so only one Cache object writes to the app's cache directory.
        return Cache(application.cacheDir, cacheSize)
    }

    @Provides
    fun createDorbeTorApi(retrofit: Retrofit): DorbeTorApi {
        return retrofit.create<DorbeTorApi>(DorbeTorApi::class.java)
    }

    // ############# method interceptor

    private fun interceptRequest(
        info: PackageInfo,
        context: Context,
        userSession: UserSession,
        chain: Interceptor.Chain?
    ): Response {
        // The !! throws if chain is null. newBuilder copies the URL, method, headers and body so
        // they can be changed.
        val original = chain!!.request()
        val builder = original.newBuilder()
        val token = userSession.accessToken
        // The auth header is added only when there is a token; a tokenType of Bearer and a token
        // of abc give "Bearer abc".
        if (token != null) {
            builder.header(
                HeaderNames.authorizationHeader(),
                token.tokenType + " " + token.accessToken
            )
        }
        // header() replaces any existing value with the same name, so these headers override ones
        // the caller set. The locale is the stored language or the device default. method() keeps
        // the original verb and body.
        val request = builder
            .header(HeaderNames.platformHeader(), StringTable.lookup(-8689710757983934509))
            .header(HeaderNames.versionHeader(), info.versionName)
            .header(HeaderNames.localeHeader(), context.getSelectedLanguage())
            .header(StringTable.lookup(-8689710865358116909), StringTable.lookup(-8689710912602757165))
            .method(original.method, original.body)
            .build()
        // Hands the rebuilt request to the next interceptor and returns its response.
        return chain.proceed(request)
    }
}
