/*
 * Builds the app's object graph by hand. builder() with an ApplicationContextModule gives the
 * single application component, whose methods call the app.di provider classes. Four of those
 * methods cache their result in volatile fields behind double-checked locking; the rest build anew
 * on each call. Hilt's runtime reaches the nested components through the entry-point interfaces.
 * retainedComponentBuilder() gives an ActivityRetainedC, which builds an ActivityC per activity
 * and a ViewModelC per view model; ActivityC builds a FragmentC per fragment, and
 * serviceComponentBuilder() gives a ServiceC. All of these are inner classes, so they call the
 * outer provider methods directly and share its singletons. ViewModelC.viewModels() maps
 * class-name strings to lambdas that construct each view model with newly built repositories and
 * use cases.
 */
package com.lanlenia.android.common;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import android.app.job.JobScheduler;
import android.content.pm.PackageInfo;

import api.PizzaApi;
import api.SurveyApi;
import api.TrackingApi;
import app.adapter.FlowProvider;
import app.di.AnalyticsHelperProvider;
import app.di.AnalyticsProvider;
import app.di.ApiServiceProvider;
import app.di.ApplicationServiceProvider;
import app.di.AuthApiProvider;
import app.di.CartProvider;
import app.di.CartRepositoryProvider;
import app.di.CartStoreProvider;
import app.di.ChatProvider;
import app.di.ClientProvider;
import app.di.ContextHelperProvider;
import app.di.CoreServiceProvider;
import app.di.FirebaseAnalyticsProvider;
import app.di.GsonConverterFactoryProvider;
import app.di.GsonProvider;
import app.di.JobSchedulerProvider;
import app.di.LiveChatHelperProvider;
import app.di.MenuApiProvider;
import app.di.NetworkModule;
import app.di.OrderApiProvider;
import app.di.PackageInfoProvider;
import app.di.PackageInterceptorProvider;
import app.di.RequestClientProvider;
import app.di.RetrofitProvider;
import app.di.RetrofitServiceProvider;
import app.di.ReviewManagerProvider;
import app.di.ReviewProvider;
import app.di.SessionProvider;
import app.di.SessionStoreProvider;
import app.di.ThirdPartyProvider;
import app.di.TrackerProvider;
import app.di.WebSocketServiceProvider;
import app.dorbetor.DorbeTorApi;
import app.user.UserSession;
import cartstorage.CartStore;
import cartstorage.PreferenceStorage;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lanlenia.android.common.entity.LiveChatHelper;
import com.lanlenia.android.common.entity.cart.Cart;
import com.lanlenia.android.common.thirdparty.ApiRequester;
import com.lanlenia.android.common.thirdparty.AppEventsTracker;
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics;
import com.lanlenia.android.common.thirdparty.RemoteConfigSource;
import loyalty.LoyaltyApi;
import okhttp3.OkHttpClient;
import remote.RemoteClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import thirdpartystore.ThirdPartyStore;
import uihelper.UiHelper;
import userprefs.UserPreferenceStorage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import account.UpdateUserUseCase;
import app.cart.usecase.GetCartCouponUseCase;
import app.cart.usecase.RemoveCartCouponUseCase;
import app.config.FlashDealUseCase;
import app.config.PizzaConfigUseCase;
import app.coupon.repository.CouponRepositoryImpl;
import app.loyalty.repository.LoyaltyRepositoryImpl;
import app.loyalty3.LoyaltyFlowUseCase;
import app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase;
import app.usecase.coupon.GetCouponListUseCase;
import app.usecase.coupon.UseCouponUseCase;
import app.usecase.creditcard.DeleteCreditCardUseCase;
import app.usecase.creditcard.GetCreditCardListUseCase;
import app.usecase.creditcard.SetDefaultCreditCardUseCase;
import app.user.GetUserUseCase;
import auth.CheckIsSignedInUseCase;
import checkout.PlaceOrderUseCase;
import checkout.TaxInvoiceListUseCase;
import checkout.payment.PaymentStoreImpl;
import com.lanlenia.android.addcreditcard.AddCreditCardActivity;
import com.lanlenia.android.addcreditcard.AddCreditCardActivityInjector;
import com.lanlenia.android.addcreditcard.AddCreditCardFragment;
import com.lanlenia.android.addcreditcard.AddCreditCardFragmentInjector;
import com.lanlenia.android.addcreditcard.AddCreditCardViewModel;
import com.lanlenia.android.cart.CartDataSource;
import com.lanlenia.android.cart.CartDialogComponent;
import com.lanlenia.android.cart.CartDialogFragment;
import com.lanlenia.android.cart.CartRepositoryImpl;
import com.lanlenia.android.cart.CartViewModel;
import com.lanlenia.android.checkout.CheckoutRepository;
import com.lanlenia.android.checkout.CheckoutRepositoryImpl;
import com.lanlenia.android.checkout.CheckoutViewModel;
import com.lanlenia.android.checkout.pending.CheckoutPendingViewModel;
import com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailFragment;
import com.lanlenia.android.checkout.taxinvoice.AddTaxInvoiceDetailFragmentInjector;
import com.lanlenia.android.checkout.taxinvoice.RequestTaxInvoiceActivity;
import com.lanlenia.android.checkout.taxinvoice.RequestTaxInvoiceActivityInjector;
import com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel;
import com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceFragment;
import com.lanlenia.android.checkout.taxinvoice.UpdateTaxInvoiceFragmentInjector;
import com.lanlenia.android.creditcard.CreditCardListActivity;
import com.lanlenia.android.creditcard.CreditCardListActivityInjector;
import com.lanlenia.android.creditcard.CreditCardListFragment;
import com.lanlenia.android.creditcard.CreditCardListFragmentInjector;
import com.lanlenia.android.creditcard.CreditCardListViewModel;
import com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel;
import inbox.UserTokenProvider;
import settings.DisableScheduleDeliveryUseCase;
import settings.RecommendedProductsOnTopUseCase;
import user.repository.UserRepositoryImpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import auth.CheckIsSignedInUseCase;
import app.filter.TorveTiaUseCase;
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel;
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModelKeyProvider;
import com.lanlenia.android.bogo.calnorix.CalnoRixRepository;
import com.lanlenia.android.bogo.calnorix.dorlazo.StickerViewModel;
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel;
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel;
import com.lanlenia.android.bogo.calnorix.torvetia.BogoTorveTiaListViewModel;
import com.lanlenia.android.bogo.calnorix.torvetia.DefaultCartItemSource;
import com.lanlenia.android.bogo.precart.BogoPreCartRepository;
import com.lanlenia.android.bogo.precart.BogoPreCartViewModel;
import com.lanlenia.android.bogo.precart.BogoPreCartViewModelKey;
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel;
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModelKey;
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel;
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModelKey;
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel;
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModelKeyProvider;
import com.lanlenia.android.pizza.pizzalist.PizzaListRepository;
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel;
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModelKey;
import com.lanlenia.android.pizza.torvetia.TorveTiaListViewModel;
import com.lanlenia.android.pizzaandproduct.MiriVoViewModel;
import pizza.repository.PizzaRepositoryImpl;
import torvetia.TorveTiaListRepositoryImpl;

/**
 * The application's component, in place of the one that Hilt generates for the application: it
 * builds what AppModule and NetworkModule provide through their provider classes in app.di, and
 * hands Hilt's runtime the activity, fragment, service and view model components that the Hilt_*
 * bases cast to their injectors. A screen joins by its injector on ActivityC or FragmentC, and its
 * view model by its key class and constructor in ViewModelC.viewModels().
 */
public final class AppComponents implements SingletonComponent, GeneratedComponent,
    PizzaApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /**
   * Carries the application context. context() and application() both read it on each call, and
   * each context-taking provider below gets it through them.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Private: a component comes only from builder() and Builder.build().
   */
  private AppComponents(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule(...) was never called, so the
     * component never exists without a context.
     */
    public AppComponents build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponents(applicationContextModule);
    }
  }

  Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /**
   * Only the HTTP cache in okHttpClient() takes the Application itself.
   */
  Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  // What AppModule and NetworkModule provide, through their provider classes. As in the graph that
  // Hilt builds from the modules, an unscoped binding is built again for each caller, and a
  // @Singleton one (FirebaseAnalytics, TrackingApi, Cart, OkHttpClient) once for the component.

  private final NetworkModule networkModule = new NetworkModule();

  /**
   * The four singleton fields are volatile, so a thread that sees one non-null also sees its
   * object fully built. Null means not built yet.
   */
  private volatile FirebaseAnalytics firebaseAnalytics;

  private volatile TrackingApi trackingApi;

  private volatile OkHttpClient okHttpClient;

  private volatile Cart cart;

  /**
   * Unscoped: each call asks GsonProvider again. The converter factory, the cart store and many
   * repositories below each make their own call.
   */
  public Gson gson() {
    return GsonProvider.provideGson();
  }

  public UserPreferenceStorage userPreferenceStorage() {
    return SessionStoreProvider.provideUserPreferenceStorage(context());
  }

  /**
   * Each call wraps a newly provided UserPreferenceStorage. The component keeps no session object,
   * so each caller gets its own UserSession.
   */
  public UserSession userSession() {
    return SessionProvider.provideUserSession(userPreferenceStorage());
  }

  /**
   * Read anew on each call; okHttpClient() passes it to the request interceptor.
   */
  public PackageInfo packageInfo() {
    return PackageInfoProvider.providePackageInfo(context());
  }

  public OkHttpClient okHttpClient() {
    // The unlocked test spares the monitor once the client exists. The second test, inside
    // synchronized(this), keeps two threads that both saw null from building two clients. The
    // interceptor captures the context, package info and UserSession present at this first build,
    // and the client is kept for the component's life.
    if (okHttpClient == null) {
      synchronized (this) {
        if (okHttpClient == null) {
          // All five providers get the same networkModule. The cache is built from the Application
          // and the log interceptor from the context.
          okHttpClient = RequestClientProvider.provideHttpClient(networkModule,
              PackageInterceptorProvider.provideInterceptor(networkModule, context(), packageInfo(), userSession()),
              ApiServiceProvider.provideApiService(networkModule),
              ApplicationServiceProvider.provideHttpCache(networkModule, application()),
              AnalyticsHelperProvider.provideHttpLogInterceptor(networkModule, context()));
        }
      }
    }
    return okHttpClient;
  }

  /**
   * A new factory around a new Gson on each call.
   */
  GsonConverterFactory gsonConverterFactory() {
    return GsonConverterFactoryProvider.provideGsonConverterFactory(networkModule, gson());
  }

  /**
   * Each call builds a new Retrofit over the one shared OkHttpClient, so each API method below
   * yields its own Retrofit and proxy.
   */
  public Retrofit retrofit() {
    return RetrofitProvider.provideRetrofit(networkModule, gsonConverterFactory(), okHttpClient());
  }

  /**
   * Many view model entries call this several times while building one view model, and each call
   * runs retrofit() again.
   */
  public PizzaApi pizzaApi() {
    return AuthApiProvider.provideAuthApi(networkModule, retrofit());
  }

  public LoyaltyApi loyaltyApi() {
    return RetrofitServiceProvider.provideLoyaltyApi(networkModule, retrofit());
  }

  public DorbeTorApi dorbeTorApi() {
    return WebSocketServiceProvider.provideDorbeTorApi(networkModule, retrofit());
  }

  /**
   * Built from the converter factory and the client directly, not through retrofit(), so its
   * provider assembles its own Retrofit.
   */
  public SurveyApi surveyApi() {
    return OrderApiProvider.provideSurveyApi(networkModule, gsonConverterFactory(), okHttpClient());
  }

  public TrackingApi trackingApi() {
    if (trackingApi == null) {
      // Inside this lock, okHttpClient() takes the same monitor again. Java monitors are
      // reentrant, so reaching this first does not deadlock; the client may simply be built at
      // this point.
      synchronized (this) {
        if (trackingApi == null) {
          trackingApi = MenuApiProvider.provideTrackingApi(networkModule, gsonConverterFactory(), okHttpClient());
        }
      }
    }
    return trackingApi;
  }

  public RemoteClient remoteClient() {
    // A new client object per call, over the shared OkHttpClient.
    return ClientProvider.provideClient(networkModule, okHttpClient());
  }

  /**
   * Not public: this class and its inner components use it for the preference storage that most
   * repositories below take.
   */
  PreferenceStorage preferenceStorage() {
    return CartStoreProvider.provideCartStorage(context());
  }

  public CartStore cartStore() {
    // A new store per call; cart() reads it only at its first build.
    return CartRepositoryProvider.provideCartRepository(context(), gson(), preferenceStorage());
  }

  JobScheduler jobScheduler() {
    return JobSchedulerProvider.provideJobScheduler(context());
  }

  public Cart cart() {
    // Uses the same double-checked locking as the client. The Cart is built once, from the store
    // and job scheduler present at the first call. Each repository below that takes cart()
    // receives this same instance, so the screens that change the cart work on one object.
    if (cart == null) {
      synchronized (this) {
        if (cart == null) {
          cart = CartProvider.provideCart(cartStore(), context(), jobScheduler());
        }
      }
    }
    return cart;
  }

  public ThirdPartyStore thirdPartyStore() {
    return ContextHelperProvider.provideThirdPartyStore(context());
  }

  /**
   * A new FlowProvider per call; each view model that takes one gets its own.
   */
  public FlowProvider flowProvider() {
    return CoreServiceProvider.provideFlow();
  }

  public ApiRequester apiRequester() {
    return ThirdPartyProvider.provideThirdPartyClient();
  }

  public AppEventsTracker appEventsTracker() {
    return TrackerProvider.provideThirdPartyManager(context());
  }

  public FirebaseAnalytics firebaseAnalytics() {
    if (firebaseAnalytics == null) {
      synchronized (this) {
        if (firebaseAnalytics == null) {
          // Built once. ecommerceAnalytics() wraps this same instance on every call.
          firebaseAnalytics = FirebaseAnalyticsProvider.provideFirebaseAnalytics(context());
        }
      }
    }
    return firebaseAnalytics;
  }

  public EcommerceAnalytics ecommerceAnalytics() {
    // A new wrapper per call, over the single FirebaseAnalytics.
    return AnalyticsProvider.provideEcommerceAnalytics(firebaseAnalytics());
  }

  public RemoteConfigSource remoteConfigSource() {
    return ReviewProvider.provideRemoteConfigSource();
  }

  public LiveChatHelper liveChatHelper() {
    // A new helper per call, over a new UserSession.
    return LiveChatHelperProvider.provideLiveChatHelper(context(), userSession());
  }

  public UiHelper uiHelper() {
    return ChatProvider.provideChat();
  }

  public ReviewManager reviewManager() {
    // In this class, only the order status entry in ViewModelC asks for this.
    return ReviewManagerProvider.provideReviewManager(context());
  }

  /** The cart's data source on the shared cart and preferences (cart, check-out and card part). */
  CartDataSource cartDataSource() {
    // A new CartRepositoryImpl per call, over the shared Cart with a new session, storage and
    // Gson. The CartViewModel entry calls it three times, so the view model and its two coupon use
    // cases hold three repository objects over one Cart.
    return new CartRepositoryImpl(pizzaApi(), cart(), userSession(), preferenceStorage(), gson());
  }

  CheckoutRepository checkoutRepository() {
    // A new repository per call. The CheckoutViewModel entry calls it three times: for the view
    // model, PlaceOrderUseCase and TaxInvoiceListUseCase. The pending and tax invoice entries call
    // it once each.
    return new CheckoutRepositoryImpl(pizzaApi(), preferenceStorage(), cart(), userSession());
  }

  LoyaltyFlowUseCase cartLoyaltyFlowUseCase() {
    // A new use case per call, with its loyalty and user repositories on separate pizzaApi()
    // calls. The cart, check-out and my-points entries use it, the cart entry twice.
    return new LoyaltyFlowUseCase(new LoyaltyRepositoryImpl(pizzaApi()), new UserRepositoryImpl(pizzaApi(), userSession()));
  }

  /**
   * PizzaApplication receives no fields from this component.
   */
  @Override
  public void injectApplication(PizzaApplication application) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The holder is only null-checked, not kept. Each build() yields a new ActivityRetainedC with
    // its own lifecycle, and the view model keys and builder hang off that new parent.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        Preconditions.checkNotNull(holder);
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedC();
      }
    };
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The service is required but not passed on. ServiceC takes what it injects from the outer
    // component.
    return new ServiceComponentBuilder() {
      private Service service;

      @Override
      public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceC();
      }
    };
  }

  /** Lives as long as an activity across configuration changes; view models are built under it. */
  final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Serves both as the activity-retained lifecycle returned below and as the ViewModelLifecycle
     * passed to the ViewModelC that viewModelKeys() builds.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    /** The view models that Hilt's factory builds, by their class names from the key classes. */
    Map<Class<?>, Boolean> viewModelKeys() {
      // The keys come from a throwaway ViewModelC with an empty SavedStateHandle. Filling its map
      // only stores lambdas, so no view model or repository is built here. Only the key set is
      // read, each key mapped to TRUE, and LazyClassKeyMap lets Hilt look entries up by Class
      // through those class-name strings. The map is rebuilt on every call.
      Map<String, Boolean> keys = new LinkedHashMap<>();
      for (String key : new ViewModelC(new SavedStateHandle(), lifecycle).viewModels().keySet()) {
        keys.put(key, Boolean.TRUE);
      }
      return LazyClassKeyMap.of(keys);
    }

    ViewModelComponentBuilder viewModelComponentBuilder() {
      // Hilt supplies each view model's own SavedStateHandle and lifecycle. build() throws
      // IllegalStateException if either was not given, and each build makes a new ViewModelC, so
      // no two view models share a handle.
      return new ViewModelComponentBuilder() {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
          this.savedStateHandle = Preconditions.checkNotNull(handle);
          return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
          this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
          return this;
        }

        @Override
        public ViewModelComponent build() {
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
          return new ViewModelC(savedStateHandle, viewModelLifecycle);
        }
      };
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity gets its own ActivityC, holding this retained component as parent, so the
      // activity's view model factory reaches this component's key set and builder.
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityComponent build() {
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          return new ActivityC(ActivityRetainedC.this, activity);
        }
      };
    }
  }

  /** One per activity: injects the activity and gives its fragments and view models their factory. */
  final class ActivityC implements ActivityComponent, GeneratedComponent,
      com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherActivityInjector,
      com.lanlenia.android.campaign.friendgetfriends.viewinvite.FgfViewInviteActivityInjector,
      com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteActivityInjector,
      com.lanlenia.android.campaign.friendgetfriends.receipt.FgfReceiptActivityInjector,
      com.lanlenia.android.delivery.AddDeliveryAddressActivityInjector,
      com.lanlenia.android.delivery.DeliveryAddressActivityInjector,
      com.lanlenia.android.delivery.search.SearchAddressActivityInjector,
      com.lanlenia.android.delivery.map.AddressMapActivityInjector,
      com.lanlenia.android.more.settings.SettingsActivityInjector,
      com.lanlenia.android.promotionproduct.PromotionProductActivityInjector,
      com.lanlenia.android.promotionset.PromotionSetActivityInjector,
      com.lanlenia.android.pizza.calnorix.CalnoRixActivityComponent,
      com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivityInjector,
      com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivityComponent,
      com.lanlenia.android.pizza.pizzalist.PizzaListActivityComponent,
      com.lanlenia.android.bogo.precart.BogoPreCartActivityInjector,
      com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivityInjector,
      com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivityInjector,
      com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivityInjector,
      com.lanlenia.android.bogo.calnorix.torvetia.BogoTorveTiaActivityInjector,
      com.lanlenia.android.checkout.pending.CheckoutPendingActivityInjector,
      com.lanlenia.android.authentication.PersonalDetailsActivityInjector,
      com.lanlenia.android.locationmap.LocationMapActivityInjector,
      com.lanlenia.android.splashscreen.SplashActivityInjector,
      com.lanlenia.android.onboarding.OnBoardingActivityInjector,
      com.lanlenia.android.main.MainActivityComponent,
      com.lanlenia.android.cart.CartActivityComponent,
      com.lanlenia.android.checkout.CheckoutActivityComponent,
      com.lanlenia.android.authentication.AuthenticationActivityInjector,
      com.lanlenia.android.inbox.messagedetails.MessageDetailsActivityInjector,
      com.lanlenia.android.menucategory.CategoryActivityInjector,
      com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivityInjector,
      com.lanlenia.android.realtimetracker.RealtimePizzaTrackerActivityInjector,
      com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapActivityInjector,
      com.lanlenia.android.recentorder.RecentOrderActivityInjector,
      com.lanlenia.android.selectstore.SelectStoreActivityInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      com.lanlenia.android.coupons.MyCouponsActivityInjector,
      com.lanlenia.android.points.MyPointsActivityInjector,
      com.lanlenia.android.qrcodepoint.QRcodePointActivityInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      com.lanlenia.android.membercard.MemberCardActivityComponent,
      com.lanlenia.android.addmembercard.AddMemberCardActivityInjector,
      com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivityComponent,
      com.lanlenia.android.more.account.AccountActivityInjector,
      com.lanlenia.android.authentication.forgotpassword.ForgotPasswordActivityInjector,
      com.lanlenia.android.authentication.resetpassword.ResetPasswordActivityInjector,
      AddCreditCardActivityInjector,
      CreditCardListActivityInjector,
      RequestTaxInvoiceActivityInjector,
      com.lanlenia.android.diningdetail.DiningDetailActivityInjector,
      com.lanlenia.android.payment.PaymentActivityInjector,
      com.lanlenia.android.dorbetor.DorbeTorActivityCallback,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    final ActivityRetainedC retained;
    final Activity activity;

    ActivityC(ActivityRetainedC retained, Activity activity) {
      this.retained = retained;
      this.activity = activity;
    }

    // Empty injection methods like this one must stay. Each one is required by an injector
    // interface in the implements list, and the class description ties each screen to its injector
    // on this component.
    @Override
    public void injectActivity(com.lanlenia.android.checkout.pending.CheckoutPendingActivity activity) {
    }

    @Override
    public void injectPersonalDetailsActivity(com.lanlenia.android.authentication.PersonalDetailsActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.locationmap.LocationMapActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.splashscreen.SplashActivity activity) {
    }

    @Override
    public void injectFgfVoucherActivity(com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherActivity activity) {
    }

    @Override
    public void injectFgfViewInviteActivity(com.lanlenia.android.campaign.friendgetfriends.viewinvite.FgfViewInviteActivity activity) {
    }

    @Override
    public void injectFgfSendInviteActivity(com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteActivity activity) {
    }

    @Override
    public void injectFgfReceiptActivity(com.lanlenia.android.campaign.friendgetfriends.receipt.FgfReceiptActivity activity) {
    }

    @Override
    public void injectAddDeliveryAddressActivity(com.lanlenia.android.delivery.AddDeliveryAddressActivity activity) {
    }

    @Override
    public void injectDeliveryAddressActivity(com.lanlenia.android.delivery.DeliveryAddressActivity activity) {
    }

    @Override
    public void injectSearchAddressActivity(com.lanlenia.android.delivery.search.SearchAddressActivity activity) {
    }

    @Override
    public void injectAddressMapActivity(com.lanlenia.android.delivery.map.AddressMapActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.more.settings.SettingsActivity activity) {
    }

    @Override
    public void injectPromotionProductActivity(com.lanlenia.android.promotionproduct.PromotionProductActivity activity) {
    }

    @Override
    public void injectPromotionSetActivity(com.lanlenia.android.promotionset.PromotionSetActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.calnorix.CalnoRixActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.pizzalist.PizzaListActivity activity) {
    }

    @Override
    public void injectBogoPreCartActivity(com.lanlenia.android.bogo.precart.BogoPreCartActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.bogo.calnorix.torvetia.BogoTorveTiaActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.onboarding.OnBoardingActivity activity) {
    }

    @Override
    public void injectMainActivity(com.lanlenia.android.main.MainActivity activity) {
      // Of the activity injection methods, only this one sets anything: MainActivity gets a new
      // AppEventsTracker from the provider.
      com.lanlenia.android.main.MainActivityInjector.injectMainActivityField(activity, appEventsTracker());
    }

    @Override
    public void injectCartActivity(com.lanlenia.android.cart.CartActivity activity) {
    }

    @Override
    public void injectCheckoutActivity(com.lanlenia.android.checkout.CheckoutActivity activity) {
    }

    @Override
    public void injectAuthenticationActivity(com.lanlenia.android.authentication.AuthenticationActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.inbox.messagedetails.MessageDetailsActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.menucategory.CategoryActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity activity) {
    }

    @Override
    public void injectRealtimePizzaTrackerActivity(com.lanlenia.android.realtimetracker.RealtimePizzaTrackerActivity activity) {
    }

    @Override
    public void injectShowOnMapActivity(com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapActivity activity) {
    }

    @Override
    public void injectMemberCardActivity(com.lanlenia.android.membercard.MemberCardActivity activity) {
    }

    @Override
    public void injectAddMemberCardActivity(com.lanlenia.android.addmembercard.AddMemberCardActivity activity) {
    }

    @Override
    public void injectLoyaltyProgramActivity(com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.more.account.AccountActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.authentication.forgotpassword.ForgotPasswordActivity activity) {
    }

    @Override
    public void injectActivity(com.lanlenia.android.authentication.resetpassword.ResetPasswordActivity activity) {
    }

    @Override
    public void injectAddCreditCardActivity(AddCreditCardActivity activity) {
    }

    @Override
    public void injectCreditCardListActivity(CreditCardListActivity activity) {
    }

    @Override
    public void injectActivity(RequestTaxInvoiceActivity activity) {
    }

    @Override
    public void injectDiningDetailActivity(com.lanlenia.android.diningdetail.DiningDetailActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.payment.PaymentActivity activity) {
    }

    // DorbeTorActivity is listed through a callback interface, and this method does no work.
    @Override
    public void handle(com.lanlenia.android.dorbetor.DorbeTorActivity activity) {
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Rebuilds the key map on each call, through the retained parent.
      return retained.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return retained.viewModelComponentBuilder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with the retained component's view model builder, so the activity's
      // default factory can build every view model in ViewModelC's map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentC under this ActivityC. build() throws
      // IllegalStateException when no fragment was given.
      return new FragmentComponentBuilder() {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentC(ActivityC.this, fragment);
        }
      };
    }

    @Override
    public void inject(com.lanlenia.android.selectstore.SelectStoreActivity activity) {
    }

    @Override
    public void inject(com.lanlenia.android.recentorder.RecentOrderActivity activity) {
    }

    @Override
    public void injectMyCouponsActivity(com.lanlenia.android.coupons.MyCouponsActivity activity) {
    }

    @Override
    public void injectMyPointsActivity(com.lanlenia.android.points.MyPointsActivity activity) {
    }

    @Override
    public void injectQRcodePointActivity(com.lanlenia.android.qrcodepoint.QRcodePointActivity activity) {
    }
  }

  /** One per fragment: injects the fragment. */
  final class FragmentC implements FragmentComponent, GeneratedComponent,
      com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherFragmentInjector,
      com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteFragmentInjector,
      app.membercard.BenefitFragmentInjector,
      com.lanlenia.android.delivery.DeliveryAddressFragmentInjector,
      com.lanlenia.android.delivery.AddDeliveryAddressFragmentInjector,
      com.lanlenia.android.delivery.search.SearchAddressFragmentInjector,
      com.lanlenia.android.delivery.map.AddressMapFragmentInjector,
      com.lanlenia.android.more.settings.SettingsFragmentInjector,
      com.lanlenia.android.points.MyPointsFragmentInjector,
      com.lanlenia.android.membercard.privilege.MemberCardPrivilegeDetailInjector,
      com.lanlenia.android.membercard.payment.MemberCardSelectPaymentInjector,
      com.lanlenia.android.membercard.payment.renew.MemberCardRenewInjector,
      com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsFragmentComponent,
      com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsFragmentComponent,
      com.lanlenia.android.coupons.partner.details.PartnerDetailsCouponInjector,
      com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsInjector,
      com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsFragmentInjector,
      com.lanlenia.android.promotionset.PromotionSetFragmentInjector,
      com.lanlenia.android.pizza.calnorix.CalnoRixSheetComponent,
      com.lanlenia.android.pizza.calnorix.CalnoRixFragmentComponent,
      com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationFragmentComponent,
      com.lanlenia.android.pizza.pizzalist.PizzaListFragmentComponent,
      com.lanlenia.android.bogo.calnorix.BogoCalnoRixFragmentInjector,
      com.lanlenia.android.cart.CartFragmentComponent,
      com.lanlenia.android.checkout.CheckoutFragmentComponent,
      com.lanlenia.android.checkout.TracedCheckoutFragmentComponent,
      com.lanlenia.android.checkout.pending.CheckoutPendingFragmentInjector,
      com.lanlenia.android.bogo.precart.BogoPreCartFragmentInjector,
      com.lanlenia.android.locationmap.LocationMapFragmentInjector,
      com.lanlenia.android.locationmap.LocationMapPreviewFragmentInjector,
      com.lanlenia.android.locationmap.LocationMapViewFragmentInjector,
      com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusDeliveryFragmentInjector,
      com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusPickUpFragmentInjector,
      com.lanlenia.android.realtimetracker.RealtimePizzaTrackerFragmentInjector,
      com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapFragmentInjector,
      com.lanlenia.android.recentorder.RecentOrderFragmentInjector,
      app.ui.recentorder.RecentOrderDialogInjector,
      com.lanlenia.android.payment.dorbetor.DorbeTorWalletFragmentInjector,
      com.lanlenia.android.membercard.qrcode.MemberCardQrCodeInjector,
      com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationInjector,
      com.lanlenia.android.promotionproduct.PromotionProductFragmentInjector,
      com.lanlenia.android.menucategory.CategoryFragmentComponent,
      com.lanlenia.android.membercard.result.SuccessResultInjector,
      com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoInjector,
      com.lanlenia.android.membercard.scanbarcode.MemberCardScanBarcodeInjector,
      com.lanlenia.android.membercard.MemberCardFragmentComponent,
      com.lanlenia.android.membercard.cards.banner.MemberCardBannerFragmentComponent,
      com.lanlenia.android.membercard.cards.MemberCardListFragmentComponent,
      com.lanlenia.android.addmembercard.AddMemberCardFragmentInjector,
      com.lanlenia.android.addmembercard.HiltAddMemberCardFragmentInjector,
      com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragmentInjector,
      com.lanlenia.android.more.account.AccountFragmentInjector,
      com.lanlenia.android.authentication.PersonalDetailsFragmentInjector,
      com.lanlenia.android.authentication.SignUpFragmentInjector,
      com.lanlenia.android.authentication.forgotpassword.ForgotPasswordFragmentInjector,
      com.lanlenia.android.authentication.resetpassword.ResetPasswordFragmentInjector,
      AddCreditCardFragmentInjector,
      CreditCardListFragmentInjector,
      AddTaxInvoiceDetailFragmentInjector,
      UpdateTaxInvoiceFragmentInjector,
      com.lanlenia.android.diningdetail.DiningDetailFragmentInjector,
      CartDialogComponent,
      com.lanlenia.android.selectstore.SelectStoreFragmentInjector,
      com.lanlenia.android.coupons.MyCouponsFragmentInjector,
      com.lanlenia.android.coupons.code.CouponsCodeFragmentInjector,
      com.lanlenia.android.coupons.flashdeal.FlashDealsFragmentInjector,
      com.lanlenia.android.coupons.history.CouponsHistoryInjector,
      com.lanlenia.android.coupons.partner.PartnerCouponsInjector,
      com.lanlenia.android.coupons.readytouse.ReadyToUseFragmentComponent,
      com.lanlenia.android.coupons.specialforyou.SpecialForYouFragmentComponent,
      com.lanlenia.android.coupons.usepoints.UsePointsFragmentInjector,
      com.lanlenia.android.points.earnpoint.EarnPointFragmentInjector,
      com.lanlenia.android.points.information.PointInformationFragmentInjector,
      DefaultViewModelFactories.FragmentEntryPoint {

    @Override
    public void injectFgfVoucherFragment(com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherFragment fragment) {
    }

    @Override
    public void injectFgfSendInviteFragment(com.lanlenia.android.campaign.friendgetfriends.sendinvite.FgfSendInviteFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.benefits.BenefitFragment fragment) {
    }

    @Override
    public void injectDeliveryAddressFragment(com.lanlenia.android.delivery.DeliveryAddressFragment fragment) {
    }

    @Override
    public void injectAddDeliveryAddressFragment(com.lanlenia.android.delivery.AddDeliveryAddressFragment fragment) {
    }

    @Override
    public void injectSearchAddressFragment(com.lanlenia.android.delivery.search.SearchAddressFragment fragment) {
    }

    @Override
    public void injectAddressMapFragment(com.lanlenia.android.delivery.map.AddressMapFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.more.settings.SettingsFragment fragment) {
    }

    @Override
    public void injectMyPointsFragment(com.lanlenia.android.points.MyPointsFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.membercard.privilege.MemberCardPrivilegeDetailFragment fragment) {
    }

    @Override
    public void injectSelectPaymentFragment(com.lanlenia.android.membercard.payment.MemberCardSelectPaymentFragment fragment) {
    }

    @Override
    public void injectRenewFragment(com.lanlenia.android.membercard.payment.renew.MemberCardRenewFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.coupons.partner.details.PartnerDetailsCouponFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsFragment fragment) {
    }

    @Override
    public void injectUsePointsDetailsFragment(com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsFragment fragment) {
    }

    @Override
    public void injectPromotionSetFragment(com.lanlenia.android.promotionset.PromotionSetFragment fragment) {
    }

    @Override
    public void injectSheet(com.lanlenia.android.pizza.calnorix.CalnoRixHnHFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.CalnoRixFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.pizzalist.PizzaListFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.bogo.calnorix.BogoCalnoRixFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.recentorder.RecentOrderFragment fragment) {
    }

    @Override
    public void injectRecentOrderDialogFragment(com.lanlenia.android.recentorderdialog.RecentOrderDialogFragment fragment) {
    }

    @Override
    public void injectAddCreditCardFragment(AddCreditCardFragment fragment) {
    }

    @Override
    public void injectCreditCardListFragment(CreditCardListFragment fragment) {
    }

    @Override
    public void injectPromotionProductFragment(com.lanlenia.android.promotionproduct.PromotionProductFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.menucategory.CategoryFragment fragment) {
    }

    @Override
    public void injectFragment(AddTaxInvoiceDetailFragment fragment) {
    }

    @Override
    public void injectFragment(UpdateTaxInvoiceFragment fragment) {
    }

    @Override
    public void injectDiningDetailFragment(com.lanlenia.android.diningdetail.DiningDetailFragment fragment) {
    }

    @Override
    public void injectCartSheet(CartDialogFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.payment.dorbetor.DorbeTorWalletFragment fragment) {
    }

    final ActivityC activityC;
    final Fragment fragment;

    FragmentC(ActivityC activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public void injectCartFragment(com.lanlenia.android.cart.CartFragment fragment) {
    }

    @Override
    public void injectCheckoutFragment(com.lanlenia.android.checkout.CheckoutFragment fragment) {
    }

    @Override
    public void injectTracedFragment(com.lanlenia.android.checkout.ConnectOrSkipFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusDeliveryFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.checkout.pending.CheckoutPendingFragment fragment) {
    }

    @Override
    public void injectBogoPreCartFragment(com.lanlenia.android.bogo.precart.BogoPreCartFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.locationmap.LocationMapFragment fragment) {
    }

    @Override
    public void injectPreviewFragment(com.lanlenia.android.locationmap.LocationMapPreviewFragment fragment) {
    }

    @Override
    public void injectViewFragment(com.lanlenia.android.locationmap.LocationMapFragment2 fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusPickUpFragment fragment) {
    }

    @Override
    public void injectRealtimePizzaTrackerFragment(com.lanlenia.android.realtimetracker.RealtimeTrackerFragment fragment) {
    }

    @Override
    public void injectShowOnMapFragment(com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.membercard.qrcode.MemberCardQrCodeFragment fragment) {
    }

    @Override
    public void injectPaymentValidationFragment(com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationFragment fragment) {
      // One of only two fragment injection methods that sets anything: the payment validation
      // fragment gets a new LiveChatHelper through its binder.
      com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationLiveChatBinder.setLiveChatHelper(fragment, liveChatHelper());
    }

    @Override
    public void injectFragment(com.lanlenia.android.membercard.result.SuccessResultFragment fragment) {
    }

    @Override
    public void injectInputInfoFragment(com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.membercard.scanbarcode.MemberCardScanBarcodeFragment fragment) {
      // The scan barcode fragment likewise gets a new LiveChatHelper, here through its field
      // injector.
      com.lanlenia.android.membercard.scanbarcode.MemberCardScanBarcodeFieldInjector.injectLiveChatHelper(fragment, liveChatHelper());
    }

    @Override
    public void injectMemberCardFragment(com.lanlenia.android.membercard.MemberCardFragment fragment) {
    }

    @Override
    public void injectMemberCardBannerFragment(com.lanlenia.android.membercard.cards.banner.MemberCardBannerFragment fragment) {
    }

    @Override
    public void injectMemberCardListFragment(com.lanlenia.android.membercard.cards.MemberCardListFragment fragment) {
    }

    @Override
    public void injectAddMemberCardFragment(com.lanlenia.android.addmembercard.AddMemberCardFragment fragment) {
    }

    @Override
    public void injectHiltAddMemberCardFragment(com.lanlenia.android.addmembercard.MemberCardTermsFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.more.account.AccountFragment fragment) {
    }

    @Override
    public void injectPersonalDetailsFragment(com.lanlenia.android.authentication.PersonalDetailsFragment fragment) {
    }

    @Override
    public void injectSignUpFragment(com.lanlenia.android.authentication.SignUpFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.authentication.forgotpassword.ForgotPasswordFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.authentication.resetpassword.ResetPasswordFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.selectstore.SelectStoreFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a fragment's view model is built through the
      // same ViewModelC path and key set.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragment fragment) {
    }

    @Override
    public void injectMyCouponsFragment(com.lanlenia.android.coupons.MyCouponsFragment fragment) {
    }

    @Override
    public void injectCouponsCodeFragment(com.lanlenia.android.coupons.code.CouponsCodeFragment fragment) {
    }

    @Override
    public void injectFlashDealsFragment(com.lanlenia.android.coupons.flashdeal.FlashDealsFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.coupons.history.CouponsHistoryFragment fragment) {
    }

    @Override
    public void injectFragment(com.lanlenia.android.coupons.partner.PartnerCouponsFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.coupons.readytouse.ReadyToUseFragment fragment) {
    }

    @Override
    public void inject(com.lanlenia.android.coupons.specialforyou.SpecialForYouFragment fragment) {
    }

    @Override
    public void injectUsePointsFragment(com.lanlenia.android.coupons.usepoints.UsePointsFragment fragment) {
    }

    @Override
    public void injectEarnPointFragment(com.lanlenia.android.points.earnpoint.EarnPointFragment fragment) {
    }

    @Override
    public void injectPointInformationFragment(com.lanlenia.android.points.information.PointInformationFragment fragment) {
    }
  }

  /** One per service: injects the service. */
  final class ServiceC implements ServiceComponent, GeneratedComponent,
      com.lanlenia.android.common.thirdparty.TpcFirebaseMessagingServiceInjector {

    @Override
    public void injectService(com.lanlenia.android.common.thirdparty.TpcFirebaseMessagingService service) {
      // The messaging service gets an AddDeviceUseCase over a new device repository and the
      // third-party store, then a FlowProvider. Both are built anew for each service instance.
      com.lanlenia.android.common.thirdparty.TpcFirebaseMessagingServiceFieldInjector.injectFirstDependency(service,
          new app.adddevice.AddDeviceUseCase(new app.device.DeviceRepositoryImpl(pizzaApi()), thirdPartyStore()));
      com.lanlenia.android.common.thirdparty.TpcFirebaseMessagingServiceFieldInjector.injectSecondDependency(service, flowProvider());
    }
  }

  /** One per view model: builds the view model that Hilt's factory asks for. */
  final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Only the order status, category and authentication entries pass this handle on; the other
     * entries do not use it.
     */
    final SavedStateHandle savedStateHandle;
    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * A new repository per call. Each pizza screen's view model gets its own, all over the shared
     * Cart.
     */
    PizzaRepositoryImpl pizzaRepository() {
      return new PizzaRepositoryImpl(pizzaApi(), preferenceStorage(), cart(), gson());
    }

    /**
     * Each Bogo pizza entry gets its own repository from this, over the shared Cart.
     */
    CalnoRixRepository calnoRixRepository() {
      return new CalnoRixRepository(pizzaApi(), preferenceStorage(), cart(), gson());
    }

    TorveTiaListRepositoryImpl torveTiaListRepository() {
      // Its constructor takes Gson before Cart, the reverse of the two methods above; the types
      // differ, so a swap fails to compile. The TorveTiaListViewModel entry calls this twice, so
      // the view model and its TorveTiaUseCase hold separate repositories.
      return new TorveTiaListRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart());
    }

    /** Each view model by the class name that its key class gives. */
    Map<String, Provider<ViewModel>> viewModels() {
      // Insertion order is kept, and a second put under the same key replaces the first. The order
      // status entry relies on that, and an accidental duplicate key would quietly drop the
      // earlier view model.
      Map<String, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // Each string key must equal the view model's class name, since Hilt looks the map up by
      // Class through that name. A misspelt key still compiles, but its view model is never found.
      // The three recent-order entries each build their own RecentOrderRepositoryImpl over the
      // shared Cart.
      viewModels.put("com.lanlenia.android.recentorder.RecentOrderViewModel", () ->
          new com.lanlenia.android.recentorder.RecentOrderViewModel(
              new com.lanlenia.android.recentorder.RecentOrderRepositoryImpl(pizzaApi(), cart(), preferenceStorage()),
              new auth.CheckIsSignedInUseCase(userSession())));
      // Gets its own repository, separate from the recent order view model's.
      viewModels.put("com.lanlenia.android.recentitem.RecentItemViewModel", () ->
          new com.lanlenia.android.recentitem.RecentItemViewModel(
              new com.lanlenia.android.recentorder.RecentOrderRepositoryImpl(pizzaApi(), cart(), preferenceStorage())));
      viewModels.put("com.lanlenia.android.recentorderdialog.RecentOrderDialogViewModel", () ->
          new com.lanlenia.android.recentorderdialog.RecentOrderDialogViewModel(
              new com.lanlenia.android.recentorder.RecentOrderRepositoryImpl(pizzaApi(), cart(), preferenceStorage())));
      // Eleven arguments, in constructor order. userSession() runs five times in this entry, so
      // the notification fetcher, the sign-in check, the user repository, the profile use case and
      // the view model each hold their own UserSession. InboxCartState works on the shared Cart.
      viewModels.put("com.lanlenia.android.inbox.InboxViewModel", () ->
          new com.lanlenia.android.inbox.InboxViewModel(new inbox.NotificationActionHandler(), new inbox.UserTokenProvider(context()),
              new inbox.GetMessageListUseCase(new com.lanlenia.android.common.thirdparty.NotificationFetcher(userSession(), context())),
              new auth.CheckIsSignedInUseCase(userSession()),
              new user.UpdateProfileUseCase(new user.repository.UserRepositoryImpl(pizzaApi(), userSession()), userSession()),
              new app.pam.consent.SubmitPamConsentsUseCase(), new inbox2.InboxCartState(pizzaApi(), cart()),
              new app.pam.consent.CheckIsPamPermissionAllowed(), userSession(), ecommerceAnalytics(), flowProvider()));
      // A block lambda, so that one LocationRepository can be shared. All twelve location use
      // cases work on that same instance; only the sign-in check stands apart.
      viewModels.put("com.lanlenia.android.locationmap.LocationMapViewModel", () -> {
          com.lanlenia.android.locationmap.LocationRepository locations =
              new com.lanlenia.android.locationmap.LocationRepository(pizzaApi(), preferenceStorage());
          return new com.lanlenia.android.locationmap.LocationMapViewModel(new auth.CheckIsSignedInUseCase(userSession()),
              new app.location.usecase.HasSavedLocationUseCase(locations), new app.location.usecase.FetchDeliveryLocationsUseCase(locations),
              new app.location.usecase.FetchAddressByCoordinatesUseCase(locations), new app.location.usecase.SearchPlacesUseCase(locations),
              new app.location.usecase.ClearLocationUseCase(locations), new app.location.usecase.SaveTempLocationUseCase(locations),
              new app.location.usecase.GetSavedLocationUseCase(locations), new app.location.usecase.SaveLocationUseCase(locations),
              new app.location.usecase.SaveStoreUseCase(locations), new app.location.usecase.FetchStoresUseCase(locations),
              new app.location.usecase.GetCurrentLocationUseCase(locations), new app.location.usecase.ResetLocationUseCase(locations));
      });
      // The current-user use case gets a UserRepositoryImpl on its own pizzaApi() and session.
      viewModels.put("com.lanlenia.android.delivery.DeliveryAddressViewModel", () ->
          new com.lanlenia.android.delivery.DeliveryAddressViewModel(
              new com.lanlenia.android.delivery.DeliveryAddressRepositoryImpl(pizzaApi(), preferenceStorage(), gson()),
              new user.GetCurrentUserUseCase(new user.repository.UserRepositoryImpl(pizzaApi(), userSession())), liveChatHelper()));
      // Place search goes through PlaceSearchServiceImpl on a new PizzaApi.
      viewModels.put("com.lanlenia.android.delivery.search.SearchAddressViewModel", () ->
          new com.lanlenia.android.delivery.search.SearchAddressViewModel(liveChatHelper(), new app.places.PlaceSearchServiceImpl(pizzaApi())));
      // Builds its own DeliveryAddressRepositoryImpl, separate from the one the delivery address
      // view model gets.
      viewModels.put("com.lanlenia.android.delivery.map.AddressMapViewModel", () ->
          new com.lanlenia.android.delivery.map.AddressMapViewModel(
              new com.lanlenia.android.delivery.DeliveryAddressRepositoryImpl(pizzaApi(), preferenceStorage(), gson()), liveChatHelper()));
      // The tracking repository takes a new session and storage, next to a new helper and
      // analytics wrapper.
      viewModels.put("com.lanlenia.android.pizza.pizzatracking.PizzaTrackingViewModel", () ->
          new com.lanlenia.android.pizza.pizzatracking.PizzaTrackingViewModel(
              new app.tracking.OrderTrackingRepositoryImpl(pizzaApi(), userSession(), preferenceStorage()), liveChatHelper(), ecommerceAnalytics()));
      // OrderTracker gets its own OrderTrackingRepositoryImpl. The status repository takes the
      // singleton TrackingApi along with a new PizzaApi and SurveyApi. The view model also takes
      // this ViewModelC's SavedStateHandle, and the put just below replaces this entry's provider.
      viewModels.put("com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel", () ->
          new com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel(
              new domain.tracking.OrderTracker(new app.tracking.OrderTrackingRepositoryImpl(pizzaApi(), userSession(), preferenceStorage())),
              new domain.tracking.PickupTimeCalculator(preferenceStorage()),
              new com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusRepositoryImpl(
                  trackingApi(), pizzaApi(), surveyApi(), userSession(), packageInfo(), preferenceStorage()),
              liveChatHelper(), savedStateHandle));
      // Hilt sets the order status view model's review manager once it is built.
      Provider<ViewModel> orderStatus = viewModels.get("com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel");
      // The earlier provider is read out before this put replaces it. The new lambda calls that
      // saved provider rather than the map, so it never calls itself. The review manager is set
      // only after construction, so the view model's constructor runs without it.
      viewModels.put("com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel", () -> {
          ViewModel viewModel = orderStatus.get();
          com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModelReviewInjector.injectReviewManager(
              (com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel) viewModel, reviewManager());
          return viewModel;
      });
      // The store repository needs only a PizzaApi.
      viewModels.put("com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapViewModel", () ->
          new com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapViewModel(
              new com.lanlenia.android.pizza.pizzatracking.showonmap.StoreRepositoryImpl(pizzaApi())));
      // Uses the singleton TrackingApi, the same one the order status repository gets.
      viewModels.put("com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel", () ->
          new com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel(new repository.RealtimeTrackerRepository(trackingApi()), liveChatHelper()));
      // The dining detail repository works over the shared Cart and a new session.
      viewModels.put("com.lanlenia.android.diningdetail.DiningDetailViewModel", () ->
          new com.lanlenia.android.diningdetail.DiningDetailViewModel(
              new com.lanlenia.android.diningdetail.DiningDetailRepository(pizzaApi(), preferenceStorage(), userSession(), cart()),
              new auth.CheckIsSignedInUseCase(userSession())));
      // The pizza and buy-one-get-one screens' view models.
      viewModels.put(CalnoRixViewModelKey.getKey(), () -> new CalnoRixViewModel(pizzaRepository(),
          new CheckIsSignedInUseCase(userSession()), ecommerceAnalytics(), appEventsTracker()));
      // Key classes supply these keys, and each must return the view model's class name, just as
      // the string keys must.
      viewModels.put(PizzaCustomizationViewModelKey.getKey(), () -> new PizzaCustomizationViewModel(pizzaRepository()));
      // Pizza customization and topping each build a separate PizzaRepositoryImpl through
      // pizzaRepository().
      viewModels.put(PizzaToppingViewModelKeyProvider.key(), () -> new PizzaToppingViewModel(pizzaRepository(), ecommerceAnalytics()));
      // Keyed by class.getName(), so renaming or moving the class keeps the key in step.
      viewModels.put(com.lanlenia.android.pizza.calnorix.dialog.DipperWarningPopupDialogViewModel.class.getName(), () ->
          new com.lanlenia.android.pizza.calnorix.dialog.DipperWarningPopupDialogViewModel(new inbox.UserTokenProvider(context())));
      // PizzaListRepository takes Gson before Cart, like the TorveTia repository.
      viewModels.put(PizzaListViewModelKey.getKey(), () -> new PizzaListViewModel(
          new PizzaListRepository(pizzaApi(), preferenceStorage(), gson(), cart()),
          new CheckIsSignedInUseCase(userSession()), ecommerceAnalytics()));
      // Gets two separate TorveTia repositories: one direct and one inside TorveTiaUseCase.
      viewModels.put(TorveTiaListViewModel.class.getName(), () -> new TorveTiaListViewModel(torveTiaListRepository(),
          new TorveTiaUseCase(torveTiaListRepository()), appEventsTracker(), ecommerceAnalytics(), flowProvider()));
      // This CartRepositoryImpl is the one from app.mirivo.list, a different class from the cart
      // package's.
      viewModels.put(MiriVoViewModel.class.getName(), () -> new MiriVoViewModel(
          new app.mirivo.list.CartRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart()), ecommerceAnalytics(), appEventsTracker()));
      // The three Bogo pizza view models each get their own CalnoRixRepository.
      viewModels.put(BogoCalnoRixViewModelKeyProvider.getViewModelKey(), () -> new BogoCalnoRixViewModel(calnoRixRepository(), appEventsTracker()));
      viewModels.put(BogoPizzaCustomizationViewModel.class.getName(), () -> new BogoPizzaCustomizationViewModel(calnoRixRepository()));
      viewModels.put(BogoPizzaToppingViewModel.class.getName(), () -> new BogoPizzaToppingViewModel(calnoRixRepository(), ecommerceAnalytics()));
      // Its cart items come from DefaultCartItemSource over the shared Cart, while its filtering
      // uses a TorveTia repository of its own.
      viewModels.put(BogoTorveTiaListViewModel.class.getName(), () -> new BogoTorveTiaListViewModel(
          new DefaultCartItemSource(pizzaApi(), preferenceStorage(), gson(), cart()),
          new TorveTiaUseCase(torveTiaListRepository()), ecommerceAnalytics(), flowProvider()));
      // The key comes from BogoPreCartViewModelKey; the repository works over the shared Cart.
      viewModels.put(BogoPreCartViewModelKey.getKey(), () -> new BogoPreCartViewModel(
          new BogoPreCartRepository(pizzaApi(), preferenceStorage(), cart(), gson())));
      // A constructor reference serves as the Provider, since this view model takes no arguments.
      viewModels.put(StickerViewModel.class.getName(), StickerViewModel::new);
      // Gets a RemoteConfigUseCase over the remote config source and a new session, an
      // AddDeviceUseCase, and a splash repository over the shared Cart.
      viewModels.put(com.lanlenia.android.splashscreen.SplashScreenViewModelKey.getViewModelKey(), () ->
          new com.lanlenia.android.splashscreen.SplashScreenViewModel(
              new inbox.UserTokenProvider(context()),
              new inbox.NotificationItemFactory(),
              new app.config.RemoteConfigUseCase(remoteConfigSource(), userSession()),
              new app.adddevice.AddDeviceUseCase(new app.device.DeviceRepositoryImpl(pizzaApi()), thirdPartyStore()),
              new com.lanlenia.android.splashscreen.SplashScreenRepository(pizzaApi(), preferenceStorage(), cart(), userSession()),
              new auth.CheckIsSignedInUseCase(userSession()),
              ecommerceAnalytics()));
      // The on-boarding repository works over the shared Cart and a new session.
      viewModels.put(com.lanlenia.android.onboarding.OnBoardingViewModelKey.getKey(), () ->
          new com.lanlenia.android.onboarding.OnBoardingViewModel(
              new com.lanlenia.android.onboarding.OnBoardingRepositoryImpl(pizzaApi(), preferenceStorage(), cart(), userSession())));
      // Builds three separate PizzaConfigUseCase objects, for the pickup alert message, the
      // settings and the range, where the menu entry below shares one.
      // CheckVerifyOtpAndLoyaltyFlagUseCase gets a LoyaltyFlowUseCase of its own.
      viewModels.put(com.lanlenia.android.main.MainViewModelKeyProvider.getViewModelKey(), () ->
          new com.lanlenia.android.main.MainViewModel(
              new com.lanlenia.android.main.MainRepository(pizzaApi(), userSession(), preferenceStorage()),
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase(
                  new account.UpdateUserUseCase(pizzaApi(), userSession()),
                  new app.loyalty3.LoyaltyFlowUseCase(
                      new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()),
                      new user.repository.UserRepositoryImpl(pizzaApi(), userSession()))),
              new app.main.usecase.GetPickupAlertMessageUseCase(new app.config.PizzaConfigUseCase(preferenceStorage())),
              new app.pickup.PickupAlertSettings(new app.config.PizzaConfigUseCase(preferenceStorage())),
              new app.pickup.PickupAlertRange(new app.config.PizzaConfigUseCase(preferenceStorage())),
              new app.main.usecase.GetDeliveryMethodUseCase(preferenceStorage()),
              new app.menu.StoreRepository(pizzaApi(), cart(), preferenceStorage(), gson(), userSession()),
              new com.lanlenia.android.common.thirdparty.NotificationFetcher(userSession(), context()),
              new inbox.UserTokenProvider(context()),
              flowProvider()));
      // A block lambda, to share instances. One PizzaConfigUseCase serves FlashDealUseCase,
      // GetCampaignPickupUseCase and the view model itself. One MainRepository serves the five
      // main use cases. One LoyaltyFlowUseCase is passed both directly and inside
      // CheckVerifyOtpAndLoyaltyFlagUseCase.
      viewModels.put(com.lanlenia.android.menu.MenuViewModel.class.getName(), () -> {
          app.config.PizzaConfigUseCase pizzaConfigUseCase = new app.config.PizzaConfigUseCase(preferenceStorage());
          com.lanlenia.android.main.MainRepository mainRepository =
              new com.lanlenia.android.main.MainRepository(pizzaApi(), userSession(), preferenceStorage());
          app.loyalty3.LoyaltyFlowUseCase loyaltyFlowUseCase = new app.loyalty3.LoyaltyFlowUseCase(
              new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()),
              new user.repository.UserRepositoryImpl(pizzaApi(), userSession()));
          return new com.lanlenia.android.menu.MenuViewModel(
              new app.menu.StoreRepository(pizzaApi(), cart(), preferenceStorage(), gson(), userSession()),
              new auth.CheckIsSignedInUseCase(userSession()),
              new session.SessionChecker(userSession()),
              new app.main.usecase.SaveDeliveryMethodUseCase(preferenceStorage()),
              new app.config.FlashDealUseCase(pizzaConfigUseCase),
              new app.filter.TorveTiaUseCase(
                  new torvetia.TorveTiaListRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart())),
              new app.main.usecase.GetCampaignPickupUseCase(pizzaConfigUseCase),
              new inbox.UserTokenProvider(context()),
              loyaltyFlowUseCase,
              pizzaConfigUseCase,
              new app.usecase.coupon.GetCouponListUseCase(
                  new app.coupon.repository.CouponRepositoryImpl(pizzaApi()),
                  new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.membercard3.GetMemberCardListUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              ecommerceAnalytics(),
              new app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase(
                  new account.UpdateUserUseCase(pizzaApi(), userSession()), loyaltyFlowUseCase),
              new app.main.usecase.GetPopupUseCase(mainRepository),
              new app.main.usecase.ShowBannerUseCase(mainRepository),
              new app.main.usecase.NearMeBadgeUseCase(mainRepository),
              new app.main.usecase.MainRepositoryFlagUseCase(mainRepository),
              new app.main.usecase.SetNearMeFlagUseCase(mainRepository),
              flowProvider());
      });
      // Reading the set's items and adding to the cart both act on the shared Cart. The
      // PromotionSetHolder is new for each view model.
      viewModels.put(com.lanlenia.android.promotionset.PromotionSetViewModelKey.getKey(), () ->
          new com.lanlenia.android.promotionset.PromotionSetViewModel(
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.promotionset.GetPromotionByIdUseCase(pizzaApi()),
              new category.CategoryListUseCase(new app.category.CategoryRepositoryImpl(pizzaApi())),
              new app.promotionset.PromotionSetHolder(),
              new app.promotionset.GetPromotionSetItemsUseCase(cart()),
              new app.promotionset.AddToCartUseCase(cart()),
              new app.config.FlashDealUseCase(new app.config.PizzaConfigUseCase(preferenceStorage())),
              ecommerceAnalytics(), appEventsTracker(), flowProvider()));
      // The swap repository takes no Cart, unlike most product entries.
      viewModels.put(com.lanlenia.android.promotionproduct.PromotionProductViewModelKey.getKey(), () ->
          new com.lanlenia.android.promotionproduct.PromotionProductViewModel(
              new com.lanlenia.android.promotionproduct.SwapProductRepositoryImpl(pizzaApi(), preferenceStorage(), gson())));
      // OrderRepository works over the shared Cart, and the delivery method is read from
      // preference storage.
      viewModels.put(com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel.class.getName(), () ->
          new com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel(
              new app.checkout.OrderRepository(pizzaApi(), preferenceStorage(), gson(), cart()),
              new app.main.usecase.GetDeliveryMethodUseCase(preferenceStorage()),
              ecommerceAnalytics(), appEventsTracker()));
      // Takes this ViewModelC's SavedStateHandle. Its CartRepositoryImpl is the one from the
      // ordering package.
      viewModels.put(com.lanlenia.android.menucategory.CategoryViewModel.class.getName(), () ->
          new com.lanlenia.android.menucategory.CategoryViewModel(
              new ordering.CartRepositoryImpl(pizzaApi(), cart(), preferenceStorage(), gson()),
              new auth.CheckIsSignedInUseCase(userSession()),
              ecommerceAnalytics(), appEventsTracker(), savedStateHandle));
      // CartItemCountUseCase counts on the shared Cart.
      viewModels.put(com.lanlenia.android.menu.category.MenuCategoryViewModel.class.getName(), () ->
          new com.lanlenia.android.menu.category.MenuCategoryViewModel(
              new category.CategoryListUseCase(new app.category.CategoryRepositoryImpl(pizzaApi())),
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.cart.usecase.CartItemCountUseCase(cart()), flowProvider()));
      // The promotion repository works over the shared Cart; the flash deal and delivery method
      // use cases read preference storage.
      viewModels.put(com.lanlenia.android.promotionlist.PromotionListViewModel.class.getName(), () ->
          new com.lanlenia.android.promotionlist.PromotionListViewModel(
              new app.promotions.PromotionRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart()),
              new app.config.FlashDealUseCase(new app.config.PizzaConfigUseCase(preferenceStorage())),
              new app.main.usecase.GetDeliveryMethodUseCase(preferenceStorage()),
              ecommerceAnalytics(), appEventsTracker()));
      // The breakfast repository takes Gson before Cart.
      viewModels.put(com.lanlenia.android.breakfast.BreakfastListViewModel.class.getName(), () ->
          new com.lanlenia.android.breakfast.BreakfastListViewModel(
              new breakfast.BreakfastRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart()),
              ecommerceAnalytics(), appEventsTracker()));
      // Its CartRepositoryImpl comes from the cart package and takes only the API and the Cart.
      viewModels.put(com.lanlenia.android.teamchicken.TeamChickenListViewModel.class.getName(), () ->
          new com.lanlenia.android.teamchicken.TeamChickenListViewModel(
              new cart.CartRepositoryImpl(pizzaApi(), cart()), ecommerceAnalytics(), appEventsTracker()));
      // Seventeen arguments, whose order must match the constructor. cartDataSource() runs three
      // times, cartLoyaltyFlowUseCase() twice and UpdateUserUseCase is built twice. Three separate
      // PizzaConfigUseCase objects are made, so these are all separate objects over the one Cart.
      viewModels.put("com.lanlenia.android.cart.CartViewModel", () -> new CartViewModel(cartDataSource(),
          new RecommendedProductsOnTopUseCase(userSession()), new CheckIsSignedInUseCase(userSession()),
          new FlashDealUseCase(new PizzaConfigUseCase(preferenceStorage())),
          new DisableScheduleDeliveryUseCase(new PizzaConfigUseCase(preferenceStorage())),
          new UpdateUserUseCase(pizzaApi(), userSession()),
          new GetCouponListUseCase(new CouponRepositoryImpl(pizzaApi()), new UserRepositoryImpl(pizzaApi(), userSession())),
          new CheckVerifyOtpAndLoyaltyFlagUseCase(new UpdateUserUseCase(pizzaApi(), userSession()), cartLoyaltyFlowUseCase()),
          new UserTokenProvider(context()), cartLoyaltyFlowUseCase(), new PizzaConfigUseCase(preferenceStorage()),
          new GetCartCouponUseCase(cartDataSource()), new RemoveCartCouponUseCase(cartDataSource()),
          liveChatHelper(), ecommerceAnalytics(), appEventsTracker(), flowProvider()));
      // CheckoutFragment gets this view model. checkoutRepository() runs three times and
      // cartDataSource() twice, each a separate repository over the shared Cart. The job scheduler
      // comes straight from the component.
      viewModels.put("com.lanlenia.android.checkout.CheckoutViewModel", () -> new CheckoutViewModel(checkoutRepository(),
          jobScheduler(), liveChatHelper(), appEventsTracker(), ecommerceAnalytics(), cartLoyaltyFlowUseCase(),
          new PlaceOrderUseCase(checkoutRepository()),
          new UseCouponUseCase(new CouponRepositoryImpl(pizzaApi()), new UserRepositoryImpl(pizzaApi(), userSession())),
          new GetCartCouponUseCase(cartDataSource()), new RemoveCartCouponUseCase(cartDataSource()),
          new TaxInvoiceListUseCase(checkoutRepository()), new GetUserUseCase(userSession()), flowProvider()));
      // The pending screen gets its own CheckoutRepositoryImpl over the shared Cart.
      viewModels.put("com.lanlenia.android.checkout.pending.CheckoutPendingViewModel",
          () -> new CheckoutPendingViewModel(checkoutRepository(), liveChatHelper()));
      // InvoiceListAdapter reads its rows from this view model's fetchResult.
      viewModels.put("com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel",
          () -> new TaxInvoiceViewModel(checkoutRepository(), liveChatHelper(), ecommerceAnalytics()));
      // The payment choice goes through PaymentStoreImpl, over a new session and preference
      // storage.
      viewModels.put("com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel",
          () -> new SelectPaymentBottomSheetViewModel(new PaymentStoreImpl(userSession(), preferenceStorage()), ecommerceAnalytics()));
      // A block lambda, so one card repository serves the list, delete and default use cases. The
      // view model also takes a different class, CreditCardRepositoryImpl from the creditcard
      // package, with a session.
      viewModels.put("com.lanlenia.android.creditcard.CreditCardListViewModel", () -> {
        creditcard.repository.CreditCardRepositoryImpl cards = new creditcard.repository.CreditCardRepositoryImpl(pizzaApi());
        return new CreditCardListViewModel(new com.lanlenia.android.creditcard.CreditCardRepositoryImpl(pizzaApi(), userSession()),
            new GetCreditCardListUseCase(cards), new DeleteCreditCardUseCase(cards), new SetDefaultCreditCardUseCase(cards),
            ecommerceAnalytics(), flowProvider());
      });
      // Its repository also takes a new ApiRequester; updating the user goes through the API with
      // a new session.
      viewModels.put("com.lanlenia.android.addcreditcard.AddCreditCardViewModel", () -> new AddCreditCardViewModel(
          new com.lanlenia.android.addcreditcard.CreditCardRepositoryImpl(pizzaApi(), apiRequester(), userSession()),
          new GetUserUseCase(userSession()), new UpdateUserUseCase(pizzaApi(), userSession()), liveChatHelper(),
          ecommerceAnalytics(), flowProvider()));
      // Takes this ViewModelC's SavedStateHandle. The sign-up, personal details and reset password
      // entries below each build their own AuthenticationService.
      viewModels.put(com.lanlenia.android.authentication.AuthenticationViewModel.class.getName(), () ->
          new com.lanlenia.android.authentication.AuthenticationViewModel(
              new com.lanlenia.android.authentication.AuthenticationService(pizzaApi(), userSession(), preferenceStorage()),
              new app.adddevice.AddDeviceUseCase(new app.device.DeviceRepositoryImpl(pizzaApi()), thirdPartyStore()),
              new session.SessionChecker(userSession()),
              liveChatHelper(), ecommerceAnalytics(), savedStateHandle));
      // A separate AuthenticationService, over a new session and storage.
      viewModels.put(com.lanlenia.android.authentication.SignUpViewModel.class.getName(), () ->
          new com.lanlenia.android.authentication.SignUpViewModel(
              new com.lanlenia.android.authentication.AuthenticationService(pizzaApi(), userSession(), preferenceStorage()),
              ecommerceAnalytics()));
      viewModels.put(com.lanlenia.android.authentication.PersonalDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.authentication.PersonalDetailsViewModel(
              new com.lanlenia.android.authentication.AuthenticationService(pizzaApi(), userSession(), preferenceStorage()),
              ecommerceAnalytics()));
      viewModels.put(com.lanlenia.android.authentication.resetpassword.ResetPasswordViewModel.class.getName(), () ->
          new com.lanlenia.android.authentication.resetpassword.ResetPasswordViewModel(
              new com.lanlenia.android.authentication.AuthenticationService(pizzaApi(), userSession(), preferenceStorage())));
      // AccountService gets the shared Cart along with the context and analytics. Device removal
      // uses the third-party store.
      viewModels.put(com.lanlenia.android.more.MoreViewModel.class.getName(), () ->
          new com.lanlenia.android.more.MoreViewModel(
              new account.AccountService(pizzaApi(), preferenceStorage(), userSession(), cart(), ecommerceAnalytics(), context()),
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.device.usecase.RemoveDeviceUseCase(new app.device.DeviceRepositoryImpl(pizzaApi()), thirdPartyStore()),
              liveChatHelper(), ecommerceAnalytics()));
      // Registration goes through loyaltyApi(), which builds a new Retrofit.
      viewModels.put(com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel.class.getName(), () ->
          new com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel(
              new app.loyalty.RegisterLoyaltyUseCase(new loyalty2.LoyaltyRegistrationRepositoryImpl(loyaltyApi())),
              new app.user.GetUserUseCase(userSession())));
      // Three separate LoyaltyRegistrationRepositoryImpl objects, each on its own loyaltyApi() and
      // so its own Retrofit.
      viewModels.put(com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel.class.getName(), () ->
          new com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel(
              new app.loyalty.LoyaltyVerifyOtpUseCase(new loyalty2.LoyaltyRegistrationRepositoryImpl(loyaltyApi())),
              new app.loyalty.RegisterLoyaltyUseCase(new loyalty2.LoyaltyRegistrationRepositoryImpl(loyaltyApi())),
              new app.user.GetUserUseCase(userSession()),
              new app.loyalty.ChangePhoneNumberUseCase(new loyalty2.LoyaltyRegistrationRepositoryImpl(loyaltyApi())),
              new user.UpdatePhoneNumberLocalUseCase(userSession())));
      // Two CampaignRepositoryImpl objects: one for sending invites and one for redeeming
      // vouchers.
      viewModels.put(com.lanlenia.android.campaign.friendgetfriends.FgfViewModel.class.getName(), () ->
          new com.lanlenia.android.campaign.friendgetfriends.FgfViewModel(
              new di.SendInviteUseCase(new campaign.api.CampaignRepositoryImpl(pizzaApi(), userSession(), gson())),
              new di.RedeemVoucherUseCase(new campaign.api.CampaignRepositoryImpl(pizzaApi(), userSession(), gson()))));
      viewModels.put(com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherViewModel.class.getName(), () ->
          new com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherViewModel(
              new campaign.api.CampaignRepositoryImpl(pizzaApi(), userSession(), gson()),
              new auth.CheckIsSignedInUseCase(userSession())));
      // The card repository here comes from the repository package and needs only the API.
      viewModels.put(com.lanlenia.android.addmembercard.AddMemberCardViewModel.class.getName(), () ->
          new com.lanlenia.android.addmembercard.AddMemberCardViewModel(
              liveChatHelper(), new repository.CardRepository(pizzaApi())));
      // The benefit repository works over the shared Cart.
      viewModels.put(com.lanlenia.android.benefits.BenefitViewModel.class.getName(), () ->
          new com.lanlenia.android.benefits.BenefitViewModel(
              new app.membercard.MemberCardRepository(pizzaApi(), cart(), userSession(), gson(), preferenceStorage()),
              new auth.CheckIsSignedInUseCase(userSession()), liveChatHelper()));
      // The member card list and the page config come from separate use cases, each with its own
      // repository or storage.
      viewModels.put(com.lanlenia.android.membercard.MemberCardViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.MemberCardViewModel(
              new app.membercard3.GetMemberCardListUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              new app.config.PizzaConfigUseCase(preferenceStorage()),
              new inbox.UserTokenProvider(context()), flowProvider()));
      viewModels.put(com.lanlenia.android.membercard.cards.MemberCardListViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.cards.MemberCardListViewModel(
              new app.config.PizzaConfigUseCase(preferenceStorage()),
              new inbox.UserTokenProvider(context()),
              new app.membercard3.GetMemberCardListUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              flowProvider()));
      // Delete and detail each get their own MemberCardRepositoryImpl.
      viewModels.put(com.lanlenia.android.membercard.cards.banner.MemberCardBannerViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.cards.banner.MemberCardBannerViewModel(
              new app.membercard3.DeleteMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              new app.membercard3.GetMemberCardDetailUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              flowProvider()));
      // Buying gets the default card use case, plus the user and a token provider inside
      // BuyMemberCardUseCase.
      viewModels.put(com.lanlenia.android.membercard.payment.MemberCardSelectPaymentViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.payment.MemberCardSelectPaymentViewModel(
              new app.usecase.creditcard.GetDefaultCreditCardUseCase(new creditcard.repository.CreditCardRepositoryImpl(pizzaApi())),
              new app.membercard3.BuyMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi()),
                  new app.user.GetUserUseCase(userSession()), new inbox.UserTokenProvider(context())),
              new app.config.PizzaConfigUseCase(preferenceStorage()), flowProvider()));
      // Gets two UserTokenProvider objects: one inside RenewMemberCardUseCase and one passed
      // directly.
      viewModels.put(com.lanlenia.android.membercard.payment.renew.MemberCardRenewViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.payment.renew.MemberCardRenewViewModel(
              new app.usecase.creditcard.GetDefaultCreditCardUseCase(new creditcard.repository.CreditCardRepositoryImpl(pizzaApi())),
              new app.membercard3.RenewMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi()),
                  new app.user.GetUserUseCase(userSession()), new inbox.UserTokenProvider(context())),
              new app.config.PizzaConfigUseCase(preferenceStorage()),
              new inbox.UserTokenProvider(context()), flowProvider()));
      // Keyed through its key class. It takes both the renew and the buy use case, each with its
      // own repository.
      viewModels.put(com.lanlenia.android.payment.dorbetor.DorbeTorWalletViewModelKey.getKey(), () ->
          new com.lanlenia.android.payment.dorbetor.DorbeTorWalletViewModel(
              new app.membercard3.RenewMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi()),
                  new app.user.GetUserUseCase(userSession()), new inbox.UserTokenProvider(context())),
              new app.membercard3.BuyMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi()),
                  new app.user.GetUserUseCase(userSession()), new inbox.UserTokenProvider(context())),
              flowProvider()));
      // Reads member card transactions through its own repository.
      viewModels.put(com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationViewModel(
              new app.membercard3.GetMemberCardTransactionUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              flowProvider()));
      viewModels.put(com.lanlenia.android.membercard.qrcode.MemberCardQrCodeViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.qrcode.MemberCardQrCodeViewModel(
              new app.membercard3.GetMemberCardDetailUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              flowProvider()));
      // Counts the shared Cart's items through CartItemCountUseCase.
      viewModels.put(com.lanlenia.android.membercard.privilege.MemberCardPrivilegeDetailViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.privilege.MemberCardPrivilegeDetailViewModel(
              new app.cart.usecase.CartItemCountUseCase(cart()),
              new app.config.PizzaConfigUseCase(preferenceStorage()),
              new inbox.UserTokenProvider(context())));
      // Creating a card goes through CreateMemberCardUseCase on a new repository.
      viewModels.put(com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.inputinfo.MemberCardInputInfoViewModel(
              new inbox.UserTokenProvider(context()),
              new app.membercard3.CreateMemberCardUseCase(new app.membercard2.MemberCardRepositoryImpl(pizzaApi())),
              flowProvider()));
      viewModels.put(com.lanlenia.android.membercard.scanbarcode.MemberCardScanBarcodeViewModel.class.getName(), () ->
          new com.lanlenia.android.membercard.scanbarcode.MemberCardScanBarcodeViewModel());
      // The key comes from SelectStoreViewModelKey; the store repository needs only the API.
      viewModels.put(com.lanlenia.android.selectstore.SelectStoreViewModelKey.getViewModelKey(),
          () -> new com.lanlenia.android.selectstore.SelectStoreViewModel(
              new com.lanlenia.android.selectstore.StoreRepositoryImpl(pizzaApi()), liveChatHelper(), ecommerceAnalytics()));
      // Three lists: privileges, coupons and exclusives, each use case with its own repository.
      viewModels.put(com.lanlenia.android.coupons.MyCouponsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.MyCouponsViewModel(
              new app.usecase.coupon.GetPrivilegeListUseCase(
                  new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()),
                  new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetCouponListUseCase(
                  new app.coupon.repository.CouponRepositoryImpl(pizzaApi()),
                  new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetExclusiveListUseCase(
                  new app.coupon.repository.ExclusiveRepositoryImpl(pizzaApi())),
              ecommerceAnalytics(), flowProvider()));
      // The flash deal, special-for-you and use-points list entries each build a
      // GetPrivilegeListUseCase of their own.
      viewModels.put(com.lanlenia.android.coupons.flashdeal.FlashDealsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.flashdeal.FlashDealsViewModel(new app.usecase.coupon.GetPrivilegeListUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.specialforyou.SpecialForYouViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.specialforyou.SpecialForYouViewModel(new app.usecase.coupon.GetPrivilegeListUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.usepoints.UsePointsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.usepoints.UsePointsViewModel(new app.usecase.coupon.GetPrivilegeListUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      // Coupon lists come from GetCouponListUseCase with its own coupon and user repositories.
      viewModels.put(com.lanlenia.android.coupons.readytouse.ReadyToUseViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.readytouse.ReadyToUseViewModel(new app.usecase.coupon.GetCouponListUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.history.CouponsHistoryViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.history.CouponsHistoryViewModel(new app.usecase.coupon.GetCouponListUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetCouponDetailsUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.partner.PartnerCouponsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.partner.PartnerCouponsViewModel(ecommerceAnalytics()));
      viewModels.put(com.lanlenia.android.coupons.code.CouponsCodeViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.code.CouponsCodeViewModel());
      // Builds CartRepositoryImpl inline twice, the same class that cartDataSource() returns.
      // Applying and removing a coupon therefore use separate repository objects over the shared
      // Cart.
      viewModels.put(com.lanlenia.android.coupons.CouponDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.CouponDetailsViewModel(new pizza.repository.PizzaRepositoryImpl(pizzaApi(), preferenceStorage(), cart(), gson()),
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.cart.usecase.ApplyCartCouponUseCase(new com.lanlenia.android.cart.CartRepositoryImpl(pizzaApi(), cart(), userSession(), preferenceStorage(), gson())),
              new app.cart.usecase.RemoveCartCouponUseCase(new com.lanlenia.android.cart.CartRepositoryImpl(pizzaApi(), cart(), userSession(), preferenceStorage(), gson())),
              ecommerceAnalytics()));
      // The flash deal, special-for-you and use-points details entries take the same seven kinds
      // of dependency, and each entry builds its own set.
      viewModels.put(com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsViewModel(new app.usecase.coupon.GetPrivilegeDetailsUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.loyalty3.LoyaltyFlowUseCase(new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.RedeemPrivilegeUseCase(new app.coupon.repository.RedeemRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.UseCouponUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetCouponDetailsUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsViewModel(new app.usecase.coupon.GetPrivilegeDetailsUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.loyalty3.LoyaltyFlowUseCase(new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.RedeemPrivilegeUseCase(new app.coupon.repository.RedeemRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.UseCouponUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetCouponDetailsUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      viewModels.put(com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsViewModel(new app.usecase.coupon.GetPrivilegeDetailsUseCase(new app.coupon.repository.PrivilegeRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.loyalty3.LoyaltyFlowUseCase(new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.RedeemPrivilegeUseCase(new app.coupon.repository.RedeemRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.UseCouponUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.GetCouponDetailsUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      // Needs only coupon details, coupon use and a FlowProvider.
      viewModels.put(com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsViewModel(new app.usecase.coupon.GetCouponDetailsUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new app.usecase.coupon.UseCouponUseCase(new app.coupon.repository.CouponRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              flowProvider()));
      // The earn-point QR code use case takes a points repository and a user repository.
      viewModels.put(com.lanlenia.android.points.earnpoint.EarnPointViewModel.class.getName(), () ->
          new com.lanlenia.android.points.earnpoint.EarnPointViewModel(new points.GetEarnPointQrCodeUseCase(new points.repository.PointsRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              ecommerceAnalytics(),
              flowProvider()));
      // Point history comes through GetPointHistoryUseCase, with a token provider beside it.
      viewModels.put(com.lanlenia.android.points.information.PointInformationViewModel.class.getName(), () ->
          new com.lanlenia.android.points.information.PointInformationViewModel(new points.GetPointHistoryUseCase(new points.repository.PointsRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new inbox.UserTokenProvider(context()),
              ecommerceAnalytics(),
              flowProvider()));
      // Expiring points come through GetExpiryPointUseCase; the loyalty flow gets its own
      // repositories.
      viewModels.put(com.lanlenia.android.points.information.details.PointDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.points.information.details.PointDetailsViewModel(new app.loyalty3.LoyaltyFlowUseCase(new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              new points.GetExpiryPointUseCase(new points.repository.PointsRepositoryImpl(pizzaApi()), new user.repository.UserRepositoryImpl(pizzaApi(), userSession())),
              flowProvider()));
      viewModels.put(com.lanlenia.android.points.information.history.PointHistoryViewModel.class.getName(), () ->
          new com.lanlenia.android.points.information.history.PointHistoryViewModel());
      // The key comes from a lookup class and must still be the view model's class name. This
      // entry reuses cartLoyaltyFlowUseCase().
      viewModels.put(com.lanlenia.android.points.MyPointsViewModelLookup.getViewModelName(), () ->
          new com.lanlenia.android.points.MyPointsViewModel(cartLoyaltyFlowUseCase(), new inbox.UserTokenProvider(context()),
              new app.config.PizzaConfigUseCase(preferenceStorage()), ecommerceAnalytics(), flowProvider()));
      // Keyed through QRcodePointViewModelName; it takes only a LiveChatHelper.
      viewModels.put(com.lanlenia.android.qrcodepoint.QRcodePointViewModelName.getClassName(), () ->
          new com.lanlenia.android.qrcodepoint.QRcodePointViewModel(liveChatHelper()));
      // The DorbeTor screens' view models work through dorbeTorApi(), each call with its own
      // Retrofit.
      viewModels.put(com.lanlenia.android.dorbetor.ui.screens.phonenumber.PhoneNumberViewModel.class.getName(), () ->
          new com.lanlenia.android.dorbetor.ui.screens.phonenumber.PhoneNumberViewModel(new usecase.CheckoutUseCase(dorbeTorApi())));
      viewModels.put(com.lanlenia.android.dorbetor.ui.screens.process.ProcessViewModel.class.getName(), () ->
          new com.lanlenia.android.dorbetor.ui.screens.process.ProcessViewModel(new usecase.ConfirmTrueMoneyUseCase(dorbeTorApi())));
      viewModels.put(com.lanlenia.android.dorbetor.ui.screens.failed.FailedViewModel.class.getName(), () ->
          new com.lanlenia.android.dorbetor.ui.screens.failed.FailedViewModel());
      // Reads the main popup through its own MainRepository.
      viewModels.put(com.lanlenia.android.main.popup.MainPopupViewModel.class.getName(), () ->
          new com.lanlenia.android.main.popup.MainPopupViewModel(
              new com.lanlenia.android.main.MainRepository(pizzaApi(), userSession(), preferenceStorage())));
      // Like MainViewModel, it builds its own CheckVerifyOtpAndLoyaltyFlagUseCase with a new
      // LoyaltyFlowUseCase. InboxCartState works on the shared Cart.
      viewModels.put(com.lanlenia.android.inbox.messagedetails.MessageDetailsViewModel.class.getName(), () ->
          new com.lanlenia.android.inbox.messagedetails.MessageDetailsViewModel(new inbox2.InboxCartState(pizzaApi(), cart()),
              new auth.CheckIsSignedInUseCase(userSession()),
              new app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase(
                  new account.UpdateUserUseCase(pizzaApi(), userSession()),
                  new app.loyalty3.LoyaltyFlowUseCase(
                      new app.loyalty.repository.LoyaltyRepositoryImpl(pizzaApi()),
                      new user.repository.UserRepositoryImpl(pizzaApi(), userSession()))),
              new inbox.UserTokenProvider(context()), new app.config.PizzaConfigUseCase(preferenceStorage()),
              ecommerceAnalytics(), flowProvider()));
      // A new map on every call; nothing here caches it.
      return viewModels;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Hilt takes the provider for the requested class from this map. Each call rebuilds every
      // lambda, but only the provider that is asked for runs.
      return LazyClassKeyMap.of(viewModels());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no view model here is built with assisted injection.
      return Collections.emptyMap();
    }
  }
}
