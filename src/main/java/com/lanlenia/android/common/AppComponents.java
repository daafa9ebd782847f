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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import auth.CheckIsSignedInUseCase;
import app.filter.TorveTiaUseCase;
import app.mirivo.list.CartRepositoryImpl;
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

  private final ApplicationContextModule applicationContextModule;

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

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponents build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponents(applicationContextModule);
    }
  }

  Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  // What AppModule and NetworkModule provide, through their provider classes. As in the graph that
  // Hilt builds from the modules, an unscoped binding is built again for each caller, and a
  // @Singleton one (FirebaseAnalytics, TrackingApi) once for the component.

  private final NetworkModule networkModule = new NetworkModule();

  private volatile FirebaseAnalytics firebaseAnalytics;

  private volatile TrackingApi trackingApi;

  public Gson gson() {
    return GsonProvider.provideGson();
  }

  public UserPreferenceStorage userPreferenceStorage() {
    return SessionStoreProvider.provideUserPreferenceStorage(context());
  }

  public UserSession userSession() {
    return SessionProvider.provideUserSession(userPreferenceStorage());
  }

  public PackageInfo packageInfo() {
    return PackageInfoProvider.providePackageInfo(context());
  }

  public OkHttpClient okHttpClient() {
    return RequestClientProvider.provideHttpClient(networkModule,
        PackageInterceptorProvider.provideInterceptor(networkModule, context(), packageInfo(), userSession()),
        ApiServiceProvider.provideApiService(networkModule),
        ApplicationServiceProvider.provideHttpCache(networkModule, application()),
        AnalyticsHelperProvider.provideHttpLogInterceptor(networkModule, context()));
  }

  GsonConverterFactory gsonConverterFactory() {
    return GsonConverterFactoryProvider.provideGsonConverterFactory(networkModule, gson());
  }

  public Retrofit retrofit() {
    return RetrofitProvider.provideRetrofit(networkModule, gsonConverterFactory(), okHttpClient());
  }

  public PizzaApi pizzaApi() {
    return AuthApiProvider.provideAuthApi(networkModule, retrofit());
  }

  public LoyaltyApi loyaltyApi() {
    return RetrofitServiceProvider.provideLoyaltyApi(networkModule, retrofit());
  }

  public DorbeTorApi dorbeTorApi() {
    return WebSocketServiceProvider.provideDorbeTorApi(networkModule, retrofit());
  }

  public SurveyApi surveyApi() {
    return OrderApiProvider.provideSurveyApi(networkModule, gsonConverterFactory(), okHttpClient());
  }

  public TrackingApi trackingApi() {
    if (trackingApi == null) {
      synchronized (this) {
        if (trackingApi == null) {
          trackingApi = MenuApiProvider.provideTrackingApi(networkModule, gsonConverterFactory(), okHttpClient());
        }
      }
    }
    return trackingApi;
  }

  public RemoteClient remoteClient() {
    return ClientProvider.provideClient(networkModule, okHttpClient());
  }

  PreferenceStorage preferenceStorage() {
    return CartStoreProvider.provideCartStorage(context());
  }

  public CartStore cartStore() {
    return CartRepositoryProvider.provideCartRepository(context(), gson(), preferenceStorage());
  }

  JobScheduler jobScheduler() {
    return JobSchedulerProvider.provideJobScheduler(context());
  }

  public Cart cart() {
    return CartProvider.provideCart(cartStore(), context(), jobScheduler());
  }

  public ThirdPartyStore thirdPartyStore() {
    return ContextHelperProvider.provideThirdPartyStore(context());
  }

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
          firebaseAnalytics = FirebaseAnalyticsProvider.provideFirebaseAnalytics(context());
        }
      }
    }
    return firebaseAnalytics;
  }

  public EcommerceAnalytics ecommerceAnalytics() {
    return AnalyticsProvider.provideEcommerceAnalytics(firebaseAnalytics());
  }

  public RemoteConfigSource remoteConfigSource() {
    return ReviewProvider.provideRemoteConfigSource();
  }

  public LiveChatHelper liveChatHelper() {
    return LiveChatHelperProvider.provideLiveChatHelper(context(), userSession());
  }

  public UiHelper uiHelper() {
    return ChatProvider.provideChat();
  }

  public ReviewManager reviewManager() {
    return ReviewManagerProvider.provideReviewManager(context());
  }

  @Override
  public void injectApplication(PizzaApplication application) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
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

    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    /** The view models that Hilt's factory builds, by their class names from the key classes. */
    Map<Class<?>, Boolean> viewModelKeys() {
      Map<String, Boolean> keys = new LinkedHashMap<>();
      for (String key : new ViewModelC(new SavedStateHandle(), lifecycle).viewModels().keySet()) {
        keys.put(key, Boolean.TRUE);
      }
      return LazyClassKeyMap.of(keys);
    }

    ViewModelComponentBuilder viewModelComponentBuilder() {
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
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    final ActivityRetainedC retained;
    final Activity activity;

    ActivityC(ActivityRetainedC retained, Activity activity) {
      this.retained = retained;
      this.activity = activity;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return retained.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return retained.viewModelComponentBuilder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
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
  }

  /** One per fragment: injects the fragment. */
  final class FragmentC implements FragmentComponent, GeneratedComponent,
      com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragmentInjector,
      DefaultViewModelFactories.FragmentEntryPoint {

    final ActivityC activityC;
    final Fragment fragment;

    FragmentC(ActivityC activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingFragment fragment) {
    }
  }

  /** One per service: injects the service. */
  final class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  /** One per view model: builds the view model that Hilt's factory asks for. */
  final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    final SavedStateHandle savedStateHandle;
    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    PizzaRepositoryImpl pizzaRepository() {
      return new PizzaRepositoryImpl(pizzaApi(), preferenceStorage(), cart(), gson());
    }

    CalnoRixRepository calnoRixRepository() {
      return new CalnoRixRepository(pizzaApi(), preferenceStorage(), cart(), gson());
    }

    TorveTiaListRepositoryImpl torveTiaListRepository() {
      return new TorveTiaListRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart());
    }

    /** Each view model by the class name that its key class gives. */
    Map<String, Provider<ViewModel>> viewModels() {
      Map<String, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // The pizza and buy-one-get-one screens' view models.
      viewModels.put(CalnoRixViewModelKey.getKey(), () -> new CalnoRixViewModel(pizzaRepository(),
          new CheckIsSignedInUseCase(userSession()), ecommerceAnalytics(), appEventsTracker()));
      viewModels.put(PizzaCustomizationViewModelKey.getKey(), () -> new PizzaCustomizationViewModel(pizzaRepository()));
      viewModels.put(PizzaToppingViewModelKeyProvider.key(), () -> new PizzaToppingViewModel(pizzaRepository(), ecommerceAnalytics()));
      viewModels.put(PizzaListViewModelKey.getKey(), () -> new PizzaListViewModel(
          new PizzaListRepository(pizzaApi(), preferenceStorage(), gson(), cart()),
          new CheckIsSignedInUseCase(userSession()), ecommerceAnalytics()));
      viewModels.put(TorveTiaListViewModel.class.getName(), () -> new TorveTiaListViewModel(torveTiaListRepository(),
          new TorveTiaUseCase(torveTiaListRepository()), appEventsTracker(), ecommerceAnalytics(), flowProvider()));
      viewModels.put(MiriVoViewModel.class.getName(), () -> new MiriVoViewModel(
          new CartRepositoryImpl(pizzaApi(), preferenceStorage(), gson(), cart()), ecommerceAnalytics(), appEventsTracker()));
      viewModels.put(BogoCalnoRixViewModelKeyProvider.getViewModelKey(), () -> new BogoCalnoRixViewModel(calnoRixRepository(), appEventsTracker()));
      viewModels.put(BogoPizzaCustomizationViewModel.class.getName(), () -> new BogoPizzaCustomizationViewModel(calnoRixRepository()));
      viewModels.put(BogoPizzaToppingViewModel.class.getName(), () -> new BogoPizzaToppingViewModel(calnoRixRepository(), ecommerceAnalytics()));
      viewModels.put(BogoTorveTiaListViewModel.class.getName(), () -> new BogoTorveTiaListViewModel(
          new DefaultCartItemSource(pizzaApi(), preferenceStorage(), gson(), cart()),
          new TorveTiaUseCase(torveTiaListRepository()), ecommerceAnalytics(), flowProvider()));
      viewModels.put(BogoPreCartViewModelKey.getKey(), () -> new BogoPreCartViewModel(
          new BogoPreCartRepository(pizzaApi(), preferenceStorage(), cart(), gson())));
      viewModels.put(StickerViewModel.class.getName(), StickerViewModel::new);
      return viewModels;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(viewModels());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
