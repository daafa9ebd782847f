/*
 * Sets up the app-wide Hilt graph of the single component. It builds one Gson with custom type
 * adapters and snake_case field names, which GsonCartStore uses here and NetworkModule wraps in
 * its Retrofit converter. Storage feeds upward: SharedPreferenceStorage backs GsonCartStore, which
 * backs the cart. UserPreferenceStorageImpl backs UserSessionImpl, which backs LiveChatHelperImpl.
 * Only the cart and FirebaseAnalytics are scoped as singletons; every other provider builds a new
 * object each time it is injected.
 */
package app.di

import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.PackageInfo
import app.adapter.AppCoroutineScopes
import app.adapter.DateAdapter
import app.adapter.FlowProvider
import app.adapter.PizzaAdapter
import app.adapter.PizzaConfigAdapter
import app.adapter.PlaceJsonDeserializer
import app.adapter.ProductAdapter
import app.adapter.RecentItemAdapter
import app.item.PromotionListDeserializer
import app.user.UserSession
import app.user.UserSessionImpl
import cartstorage.CartStore
import cartstorage.GsonCartStore
import cartstorage.PreferenceStorage
import cartstorage.SharedPreferenceStorage
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.LiveChatHelperImpl
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.CartImpl
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.thirdparty.ApiRequester
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.CardTokenizerImpl
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.FirebaseRemoteConfigSource
import com.lanlenia.android.common.thirdparty.RemoteConfigSource
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.android.recentitem.entity.RecentItem
import config.PublicKeyProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Singleton
import userprefs.UserPreferenceStorage
import userstorage.UserPreferenceStorageImpl
import thirdpartystore.ThirdPartyStore
import thirdpartystore.ThirdPartyStoreImpl
import survey.SurveyFormAdapter
import ui.MarkerBinder
import uihelper.UiHelper

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Unscoped, so each injection point gets its own Gson built with the same settings.
     */
    @Provides
    fun createGson(): Gson {
        // The List<Promotion> token matches only that exact parameterized type, so other list
        // types keep Gson's default handling. The naming policy turns reflected field names like
        // deliveryFee into delivery_fee keys.
        return GsonBuilder()
            .registerTypeAdapter(RecentItem::class.java, RecentItemAdapter())
            .registerTypeAdapter(Pizza::class.java, PizzaAdapter())
            .registerTypeAdapter(Product::class.java, ProductAdapter())
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .registerTypeAdapter(PizzaConfig::class.java, PizzaConfigAdapter())
            .registerTypeAdapter(GPlace::class.java, PlaceJsonDeserializer())
            .registerTypeAdapter(SurveyForm::class.java, SurveyFormAdapter())
            .registerTypeAdapter(object : TypeToken<List<Promotion>>() {}.type, PromotionListDeserializer())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * One CartImpl, over its CartStore, is shared by every screen.
     */
    @Provides
    @Singleton
    fun provideCart(cartPreferenceStorage: CartStore, @ApplicationContext context: Context, jobScheduler: JobScheduler): Cart {
        // The store passed in is the one created when the singleton cart is first built; the
        // scheduler comes from provideJobScheduler.
        return CartImpl(
            cartPreferenceStorage = cartPreferenceStorage,
            jobScheduler = jobScheduler,
            context = context
        )
    }

    /**
     * Unscoped, so other classes that inject CartStore get separate GsonCartStore instances, each
     * with its own SharedPreferenceStorage.
     */
    @Provides
    fun provideCartRepository(@ApplicationContext context: Context, gson: Gson, preferenceStorage: PreferenceStorage): CartStore {
        return GsonCartStore(
            context = context,
            gson = gson,
            preferenceStorage = preferenceStorage
        )
    }

    /**
     * The tokenizer gets its key from PublicKeyProvider each time one is injected.
     */
    @Provides
    fun provideThirdPartyClient(): ApiRequester {
        return CardTokenizerImpl(publickey = PublicKeyProvider.publicKey())
    }

    @Provides
    fun provideThirdPartyStore(@ApplicationContext context: Context): ThirdPartyStore {
        return ThirdPartyStoreImpl(context)
    }

    @Provides
    fun provideConverter(): FlowProvider {
        return AppCoroutineScopes()
    }

    @Provides
    fun provideThirdPartyManager(@ApplicationContext context: Context): AppEventsTracker {
        return AppEventsTracker(context = context)
    }

    @Provides
    fun provideAnalyticsWrapper(firebaseAnalytics: FirebaseAnalytics): EcommerceAnalytics {
        return EcommerceAnalytics(analytics = firebaseAnalytics)
    }

    @Provides
    fun provideThirdPartyFallback(): RemoteConfigSource {
        return FirebaseRemoteConfigSource()
    }

    @Provides
    fun provideJobScheduler(@ApplicationContext context: Context): JobScheduler {
        // getSystemService returns a plain Object, so the cast is needed; a null result makes the
        // cast throw.
        return context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }

    @Provides
    fun provideLiveChatHelper(@ApplicationContext context: Context, userManager: UserSession): LiveChatHelper {
        // The UserSession passed here is a new UserSessionImpl over a new
        // UserPreferenceStorageImpl, because neither is scoped.
        return LiveChatHelperImpl(context, userManager)
    }

    @Provides
    fun provideUiHelper(): UiHelper {
        return MarkerBinder()
    }

    @Provides
    fun providePackageInfo(@ApplicationContext context: Context): PackageInfo {
        // Flags 0 request only basic package fields. NetworkModule's request interceptor reads
        // versionName from this object.
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    @Provides
    fun provideCartStorage(@ApplicationContext context: Context): PreferenceStorage {
        return SharedPreferenceStorage(context)
    }

    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    @Provides
    fun provideUserManager(userPreferenceStorage: UserPreferenceStorage): UserSession {
        // Every injected UserSession is a separate instance, so state it keeps in memory is not
        // shared; anything shared must come from its storage.
        return UserSessionImpl(userPreferenceStorage)
    }

    @Provides
    fun provideUserPreferenceStorage(@ApplicationContext context: Context): UserPreferenceStorage {
        return UserPreferenceStorageImpl(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        // getInstance hands back the process-wide analytics object, which EcommerceAnalytics
        // wraps.
        return FirebaseAnalytics.getInstance(context)
    }
}
