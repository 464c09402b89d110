/*
 * Builds and holds the app's object graph. A builder takes a required AppModule and optional
 * ServiceModule and NetworkModule, and build() hands them to a private component that wires every
 * provider once, in its constructor. The chain runs from an OkHttpClient to Retrofit to per-area
 * services, then to repositories, interactors and presenters, with the Context, SharedPreferences
 * and FirebaseRemoteConfig coming from AppModule. Providers wrapped in DoubleCheck hand out one
 * shared instance per component, while presenter providers build a new presenter on every get().
 * The inject methods give App ready repositories and remote config, and give each screen a
 * presenter provider rather than a presenter.
 */
package com.tortador.kcell.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortador.kcell.application.App;
import com.tortador.kcell.application.App_MembersInjector;
import com.tortador.kcell.data.interactor.AuthInteractorImpl;
import com.tortador.kcell.data.interactor.AuthInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.BasePagingMelodyInteractorImpl;
import com.tortador.kcell.data.interactor.BasePagingMelodyInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.FavoriteMelodyListInteractorImpl;
import com.tortador.kcell.data.interactor.FavoriteMelodyListInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.HomeInteractorImpl;
import com.tortador.kcell.data.interactor.HomeInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.MyMelodyInteractorImpl;
import com.tortador.kcell.data.interactor.MyMelodyInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.ProfileInteractorImpl;
import com.tortador.kcell.data.interactor.ProfileInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.PurchaseMelodyInteractorImpl;
import com.tortador.kcell.data.interactor.PurchaseMelodyInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.PurchaseSymphonyInteractorImpl;
import com.tortador.kcell.data.interactor.PurchaseSymphonyInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.SearchInteractorImpl;
import com.tortador.kcell.data.interactor.SearchInteractorImpl_Factory;
import com.tortador.kcell.data.interactor.SymphonyInteractorImpl;
import com.tortador.kcell.data.interactor.SymphonyInteractorImpl_Factory;
import com.tortador.kcell.data.network.service.AuthService;
import com.tortador.kcell.data.network.service.GenreService;
import com.tortador.kcell.data.network.service.MelodyService;
import com.tortador.kcell.data.network.service.PurchaseService;
import com.tortador.kcell.data.network.service.SearchService;
import com.tortador.kcell.data.network.service.SymphonyService;
import com.tortador.kcell.data.repositories.AuthRepositoryImpl;
import com.tortador.kcell.data.repositories.AuthRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.GenreRepositoryImpl;
import com.tortador.kcell.data.repositories.GenreRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.MelodyRepositoryImpl;
import com.tortador.kcell.data.repositories.MelodyRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.PreferenceRepositoryImpl;
import com.tortador.kcell.data.repositories.PreferenceRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.PurchaseRepositoryImpl;
import com.tortador.kcell.data.repositories.PurchaseRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.ResourceManagerImpl;
import com.tortador.kcell.data.repositories.ResourceManagerImpl_Factory;
import com.tortador.kcell.data.repositories.SearchRepositoryImpl;
import com.tortador.kcell.data.repositories.SearchRepositoryImpl_Factory;
import com.tortador.kcell.data.repositories.SymphonyRepositoryImpl;
import com.tortador.kcell.data.repositories.SymphonyRepositoryImpl_Factory;
import com.tortador.kcell.di.module.AppModule;
import com.tortador.kcell.di.module.AppModule_ProvideContextFactory;
import com.tortador.kcell.di.module.AppModule_ProvideRemoteConfigFactory;
import com.tortador.kcell.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.tortador.kcell.di.module.NetworkModule;
import com.tortador.kcell.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.tortador.kcell.di.module.NetworkModule_ProvideRetrofitFactory;
import com.tortador.kcell.di.module.ServiceModule;
import com.tortador.kcell.di.module.ServiceModule_ProvideAuthServiceFactory;
import com.tortador.kcell.di.module.ServiceModule_ProvideGenreServiceFactory;
import com.tortador.kcell.di.module.ServiceModule_ProvideMelodyServiceFactory;
import com.tortador.kcell.di.module.ServiceModule_ProvidePurchaseServiceFactory;
import com.tortador.kcell.di.module.ServiceModule_ProvideSearchServiceFactory;
import com.tortador.kcell.di.module.ServiceModule_ProvideSymphonyServiceFactory;
import com.tortador.kcell.domain.global.repositories.AuthRepository;
import com.tortador.kcell.domain.global.repositories.GenreRepository;
import com.tortador.kcell.domain.global.repositories.MelodyRepository;
import com.tortador.kcell.domain.global.repositories.PreferencesRepository;
import com.tortador.kcell.domain.global.repositories.PurchaseRepository;
import com.tortador.kcell.domain.global.repositories.ResourceManager;
import com.tortador.kcell.domain.global.repositories.SearchRepository;
import com.tortador.kcell.domain.global.repositories.SymphonyRepository;
import com.tortador.kcell.domain.interactor.AuthInteractor;
import com.tortador.kcell.domain.interactor.BasePagingMelodyInteractor;
import com.tortador.kcell.domain.interactor.FavoriteMelodyListInteractor;
import com.tortador.kcell.domain.interactor.HomeInteractor;
import com.tortador.kcell.domain.interactor.MyMelodyInteractor;
import com.tortador.kcell.domain.interactor.ProfileInteractor;
import com.tortador.kcell.domain.interactor.PurchaseMelodyInteractor;
import com.tortador.kcell.domain.interactor.PurchaseSymphonyInteractor;
import com.tortador.kcell.domain.interactor.SearchInteractor;
import com.tortador.kcell.domain.interactor.SymphonyInteractor;
import com.tortador.kcell.player.PlayerManager;
import com.tortador.kcell.player.PlayerManagerImpl;
import com.tortador.kcell.player.PlayerManagerImpl_Factory;
import com.tortador.kcell.presentation.presenter.about_service.AboutServicePresenter;
import com.tortador.kcell.presentation.presenter.about_service.AboutServicePresenter_Factory;
import com.tortador.kcell.presentation.presenter.auth.AuthPresenter;
import com.tortador.kcell.presentation.presenter.auth.AuthPresenter_Factory;
import com.tortador.kcell.presentation.presenter.global.BasePagingMelodyPresenter;
import com.tortador.kcell.presentation.presenter.global.BasePagingMelodyPresenter_Factory;
import com.tortador.kcell.presentation.presenter.global.MelodyListPresenter;
import com.tortador.kcell.presentation.presenter.global.MelodyListPresenter_Factory;
import com.tortador.kcell.presentation.presenter.home.HomePresenter;
import com.tortador.kcell.presentation.presenter.home.HomePresenter_Factory;
import com.tortador.kcell.presentation.presenter.main.MainPresenter;
import com.tortador.kcell.presentation.presenter.main.MainPresenter_Factory;
import com.tortador.kcell.presentation.presenter.melody.PurchaseMelodyPresenter;
import com.tortador.kcell.presentation.presenter.melody.PurchaseMelodyPresenter_Factory;
import com.tortador.kcell.presentation.presenter.menu.MyMelodyMenuPresenter;
import com.tortador.kcell.presentation.presenter.menu.MyMelodyMenuPresenter_Factory;
import com.tortador.kcell.presentation.presenter.my_melody.MyMelodiesPresenter;
import com.tortador.kcell.presentation.presenter.my_melody.MyMelodiesPresenter_Factory;
import com.tortador.kcell.presentation.presenter.profile.ProfilePresenter;
import com.tortador.kcell.presentation.presenter.profile.ProfilePresenter_Factory;
import com.tortador.kcell.presentation.presenter.search.SearchPresenter;
import com.tortador.kcell.presentation.presenter.search.SearchPresenter_Factory;
import com.tortador.kcell.presentation.presenter.symphony.PurchaseSymphonyPresenter;
import com.tortador.kcell.presentation.presenter.symphony.PurchaseSymphonyPresenter_Factory;
import com.tortador.kcell.presentation.presenter.symphony.SymphoniaPresenter;
import com.tortador.kcell.presentation.presenter.symphony.SymphoniaPresenter_Factory;
import com.tortador.kcell.presentation.presenter.symphony.SymphonyListMelodyPresenter;
import com.tortador.kcell.presentation.presenter.symphony.SymphonyListMelodyPresenter_Factory;
import com.tortador.kcell.ui.about_service.AboutServiceFragment;
import com.tortador.kcell.ui.about_service.AboutServiceFragment_MembersInjector;
import com.tortador.kcell.ui.auth.AuthFragment;
import com.tortador.kcell.ui.auth.AuthFragment_MembersInjector;
import com.tortador.kcell.ui.genre.GenreMelodyListFragment;
import com.tortador.kcell.ui.global.BaseMelodyListFragment;
import com.tortador.kcell.ui.global.BaseMelodyListFragment_MembersInjector;
import com.tortador.kcell.ui.global.BasePagingMelodyFragment;
import com.tortador.kcell.ui.global.BasePagingMelodyFragment_MembersInjector;
import com.tortador.kcell.ui.home.HomeFragment;
import com.tortador.kcell.ui.home.HomeFragment_MembersInjector;
import com.tortador.kcell.ui.main.MainActivity;
import com.tortador.kcell.ui.main.MainActivity_MembersInjector;
import com.tortador.kcell.ui.melody.PurchaseMelodyFragment;
import com.tortador.kcell.ui.melody.PurchaseMelodyFragment_MembersInjector;
import com.tortador.kcell.ui.menu.MelodyMenu;
import com.tortador.kcell.ui.menu.MelodyMenu_MembersInjector;
import com.tortador.kcell.ui.my_melody.MyMelodiesFragment;
import com.tortador.kcell.ui.my_melody.MyMelodiesFragment_MembersInjector;
import com.tortador.kcell.ui.profile.ProfileFragment;
import com.tortador.kcell.ui.profile.ProfileFragment_MembersInjector;
import com.tortador.kcell.ui.search.SearchFragment;
import com.tortador.kcell.ui.search.SearchFragment_MembersInjector;
import com.tortador.kcell.ui.symphonia.PurchaseSymphonyFragment;
import com.tortador.kcell.ui.symphonia.PurchaseSymphonyFragment_MembersInjector;
import com.tortador.kcell.ui.symphonia.SymphoniaFragment;
import com.tortador.kcell.ui.symphonia.SymphoniaFragment_MembersInjector;
import com.tortador.kcell.ui.symphonia.SymphoniaListMelodyFragment;
import com.tortador.kcell.ui.symphonia.SymphoniaListMelodyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holder with no instances; callers reach the component only through builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call starts a fresh Builder with all three modules unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Each setter returns the same builder so calls can be
   * chained, and a second call for the same module replaces the first value.
   */
  public static final class Builder {
    /**
     * Required: build() fails if this is still null. It supplies the Context, the
     * SharedPreferences and the FirebaseRemoteConfig used by the graph.
     */
    private AppModule appModule;

    /**
     * Optional and defaulted in build(). It turns the shared Retrofit into the six service
     * interfaces: auth, genre, melody, purchase, search and symphony.
     */
    private ServiceModule serviceModule;

    /**
     * Optional and defaulted in build(). It supplies the OkHttpClient and the Retrofit built from
     * that client.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null module is
     * rejected here instead of surfacing later inside a provider.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule(...). Not calling this setter at all is allowed, since build()
     * then creates a default ServiceModule.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Same rule as serviceModule(...): null is rejected, but leaving it unset makes build() create
     * a default NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Checks the required module, fills in the optional ones and creates the component. Calling
     * build() twice on one builder reuses the same module objects but yields two components, each
     * with its own cached singletons, so objects from one are never shared with the other.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule(...) was never called; unlike
      // the two modules below, no default is made for it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The no-argument defaults are written back into the builder fields, so a second build() on
      // this builder sees them as already set and reuses them.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // All provider wiring happens inside this constructor, so the returned component is ready
      // for inject calls as soon as build() returns.
      return new AppComponentImpl(appModule, serviceModule, networkModule);
    }
  }

  /**
   * The component itself: one Provider field per binding, all assigned in initialize() and read by
   * the inject methods. A field holding a DoubleCheck-wrapped provider gives out one instance for
   * the component's lifetime; a field holding a bare factory creates a new object on each get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Cached: the SharedPreferences is created from the cached Context on the first get() and then
     * reused.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Context> provideContextProvider;

    /**
     * Bare factory for the implementation. It is read only once, to be wrapped into
     * bindPreferencesRepositoryProvider, so consumers never see a second instance; every
     * *ImplProvider field here is likewise read only by the bind* wrapper built from it.
     */
    private Provider<PreferenceRepositoryImpl> preferenceRepositoryImplProvider;

    private Provider<PreferencesRepository> bindPreferencesRepositoryProvider;

    private Provider<ResourceManagerImpl> resourceManagerImplProvider;

    private Provider<ResourceManager> bindResourceManagerProvider;

    /**
     * Not cached: each get() builds a new MainPresenter, though the preferences repository and
     * resource manager it receives are the shared cached ones. Every presenter field below follows
     * the same rule.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<SearchService> provideSearchServiceProvider;

    /**
     * Cached so that every service is built through one Retrofit instance that uses this single
     * HTTP client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    private Provider<SearchRepository> bindSearchRepositoryProvider;

    private Provider<HomeInteractorImpl> homeInteractorImplProvider;

    private Provider<PurchaseMelodyPresenter> purchaseMelodyPresenterProvider;

    private Provider<AboutServicePresenter> aboutServicePresenterProvider;

    private Provider<SymphonyListMelodyPresenter> symphonyListMelodyPresenterProvider;

    private Provider<MyMelodyMenuPresenter> myMelodyMenuPresenterProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> bindAuthRepositoryProvider;

    private Provider<AuthInteractorImpl> authInteractorImplProvider;

    private Provider<AuthInteractor> bindAuthInteractorProvider;

    private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

    private Provider<AuthPresenter> authPresenterProvider;

    private Provider<GenreService> provideGenreServiceProvider;

    private Provider<GenreRepositoryImpl> genreRepositoryImplProvider;

    private Provider<GenreRepository> bindGenreRepositoryProvider;

    private Provider<MelodyService> provideMelodyServiceProvider;

    private Provider<MelodyRepositoryImpl> melodyRepositoryImplProvider;

    private Provider<MelodyRepository> bindMelodyRepositoryProvider;

    private Provider<HomeInteractor> bindHomeInteractorProvider;

    private Provider<PlayerManagerImpl> playerManagerImplProvider;

    private Provider<PlayerManager> bindPlayerManagerProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<SymphonyService> provideSymphonyServiceProvider;

    private Provider<SymphonyRepositoryImpl> symphonyRepositoryImplProvider;

    private Provider<SymphonyRepository> bindSymphonyRepositoryProvider;

    private Provider<SymphonyInteractorImpl> symphonyInteractorImplProvider;

    private Provider<SymphonyInteractor> bindSymphonyInteractorProvider;

    private Provider<SymphoniaPresenter> symphoniaPresenterProvider;

    private Provider<ProfileInteractorImpl> profileInteractorImplProvider;

    private Provider<ProfileInteractor> bindProfileInteractorProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private Provider<PurchaseService> providePurchaseServiceProvider;

    private Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider;

    private Provider<PurchaseRepository> bindPurchaseRepositoryProvider;

    private Provider<PurchaseMelodyInteractorImpl> purchaseMelodyInteractorImplProvider;

    private Provider<PurchaseMelodyInteractor> bindPurchaseMelodyInteractorProvider;

    private Provider<PurchaseSymphonyInteractorImpl> purchaseSymphonyInteractorImplProvider;

    private Provider<PurchaseSymphonyInteractor> bindPurchaseSymphonyInteractorProvider;

    private Provider<PurchaseSymphonyPresenter> purchaseSymphonyPresenterProvider;

    private Provider<MyMelodyInteractorImpl> myMelodyInteractorImplProvider;

    private Provider<MyMelodyInteractor> bindMyMelodyInteractorProvider;

    private Provider<MyMelodiesPresenter> myMelodiesPresenterProvider;

    private Provider<BasePagingMelodyInteractorImpl> basePagingMelodyInteractorImplProvider;

    private Provider<BasePagingMelodyInteractor> bindBasePagingMelodyInteractorProvider;

    private Provider<BasePagingMelodyPresenter> basePagingMelodyPresenterProvider;

    private Provider<SearchInteractorImpl> searchInteractorImplProvider;

    private Provider<SearchInteractor> bindSearchInteractorProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<FavoriteMelodyListInteractorImpl> favoriteMelodyListInteractorImplProvider;

    private Provider<FavoriteMelodyListInteractor> bindFavoriteMelodyInteractorProvider;

    private Provider<MelodyListPresenter> melodyListPresenterProvider;

    private AppComponentImpl(AppModule appModuleParam, ServiceModule serviceModuleParam,
        NetworkModule networkModuleParam) {
      // initialize() is the only place these fields are assigned, and it runs once per component.
      initialize(appModuleParam, serviceModuleParam, networkModuleParam);
    }

    /**
     * Assigns every provider field in dependency order. Each factory keeps the provider references
     * it is handed at create time, so a provider must be assigned before any line that passes it
     * on; otherwise the dependent factory would hold null. Nothing is instantiated here: objects
     * are built lazily on the first get() down each chain.
     */
    private void initialize(final AppModule appModuleParam, final ServiceModule serviceModuleParam,
        final NetworkModule networkModuleParam) {
      // First link of the network chain: one OkHttpClient per component, built on first use.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
      // Retrofit takes the client provider assigned on the previous line, which is why that line
      // comes first; DoubleCheck makes this one Retrofit shared by all six services.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
      // Each service provider in this method takes the same cached Retrofit, so every service
      // instance is created from one Retrofit and one HTTP client.
      this.provideMelodyServiceProvider = DoubleCheck.provider(ServiceModule_ProvideMelodyServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // Bare factory: calling get() on it directly would create a new MelodyRepositoryImpl every
      // time, so it is only used through the wrapper on the next line.
      this.melodyRepositoryImplProvider = MelodyRepositoryImpl_Factory.create(provideMelodyServiceProvider);
      // The raw Provider cast lets a provider typed to the implementation fill a field typed to
      // the interface; the compiler does not check this assignment. DoubleCheck then memoises the
      // first instance, so App and the home, melody purchase, my-melody, paging and favourite
      // interactors all share one melody repository.
      this.bindMelodyRepositoryProvider = DoubleCheck.provider((Provider) melodyRepositoryImplProvider);
      this.provideAuthServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      // The Context is cached and feeds the SharedPreferences, ResourceManagerImpl and
      // PlayerManagerImpl providers, so all three are built from the same Context object.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // Takes the Context provider, so it must be assigned after the previous line.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider));
      this.preferenceRepositoryImplProvider = PreferenceRepositoryImpl_Factory.create(provideSharedPreferencesProvider);
      this.bindPreferencesRepositoryProvider = DoubleCheck.provider((Provider) preferenceRepositoryImplProvider);
      // The auth repository takes both the auth service and the cached preferences repository, so
      // both must already be assigned. Once wrapped on the next line, this single instance is
      // handed to App, nine interactor implementations and eight presenters.
      this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.create(provideAuthServiceProvider, bindPreferencesRepositoryProvider);
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      // Remote config comes from AppModule alone and is cached; App and the auth, melody purchase,
      // symphony purchase and melody menu presenters all read this one instance.
      this.provideRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(appModuleParam));
      // Built from the cached Context; after wrapping, the same ResourceManager reaches
      // interactors and presenters alike.
      this.resourceManagerImplProvider = ResourceManagerImpl_Factory.create(provideContextProvider);
      this.bindResourceManagerProvider = DoubleCheck.provider((Provider) resourceManagerImplProvider);
      // Presenter factories are the last link in each chain; this one comes after the resource
      // manager wrapper because it takes that provider.
      this.mainPresenterProvider = MainPresenter_Factory.create(bindPreferencesRepositoryProvider, bindResourceManagerProvider);
      this.authInteractorImplProvider = AuthInteractorImpl_Factory.create(bindAuthRepositoryProvider);
      this.bindAuthInteractorProvider = DoubleCheck.provider((Provider) authInteractorImplProvider);
      this.authPresenterProvider = AuthPresenter_Factory.create(bindAuthInteractorProvider, bindResourceManagerProvider, provideRemoteConfigProvider);
      this.provideGenreServiceProvider = DoubleCheck.provider(ServiceModule_ProvideGenreServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.genreRepositoryImplProvider = GenreRepositoryImpl_Factory.create(provideGenreServiceProvider);
      this.bindGenreRepositoryProvider = DoubleCheck.provider((Provider) genreRepositoryImplProvider);
      // The home interactor combines the genre, resource, auth and melody bindings, so all four
      // wrappers must exist before this line; the melody wrapper assigned near the top of this
      // method satisfies that rule.
      this.homeInteractorImplProvider = HomeInteractorImpl_Factory.create(bindGenreRepositoryProvider, bindResourceManagerProvider, bindAuthRepositoryProvider, bindMelodyRepositoryProvider);
      this.bindHomeInteractorProvider = DoubleCheck.provider((Provider) homeInteractorImplProvider);
      // Once wrapped on the next line, the player manager is cached, so nine presenters, from home
      // through the symphony list, share one PlayerManager instance.
      this.playerManagerImplProvider = PlayerManagerImpl_Factory.create(provideContextProvider);
      this.bindPlayerManagerProvider = DoubleCheck.provider((Provider) playerManagerImplProvider);
      this.homePresenterProvider = HomePresenter_Factory.create(bindHomeInteractorProvider, bindPlayerManagerProvider, bindAuthRepositoryProvider, bindResourceManagerProvider);
      this.provideSymphonyServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSymphonyServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.symphonyRepositoryImplProvider = SymphonyRepositoryImpl_Factory.create(provideSymphonyServiceProvider);
      this.bindSymphonyRepositoryProvider = DoubleCheck.provider((Provider) symphonyRepositoryImplProvider);
      this.symphonyInteractorImplProvider = SymphonyInteractorImpl_Factory.create(bindSymphonyRepositoryProvider);
      this.bindSymphonyInteractorProvider = DoubleCheck.provider((Provider) symphonyInteractorImplProvider);
      this.symphoniaPresenterProvider = SymphoniaPresenter_Factory.create(bindSymphonyInteractorProvider, bindResourceManagerProvider, bindPlayerManagerProvider);
      this.profileInteractorImplProvider = ProfileInteractorImpl_Factory.create(bindAuthRepositoryProvider);
      this.bindProfileInteractorProvider = DoubleCheck.provider((Provider) profileInteractorImplProvider);
      this.profilePresenterProvider = ProfilePresenter_Factory.create(bindProfileInteractorProvider, bindAuthRepositoryProvider);
      // The purchase service is cached and feeds only the purchase repository built on the next
      // line.
      this.providePurchaseServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePurchaseServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.purchaseRepositoryImplProvider = PurchaseRepositoryImpl_Factory.create(providePurchaseServiceProvider);
      this.bindPurchaseRepositoryProvider = DoubleCheck.provider((Provider) purchaseRepositoryImplProvider);
      // Buying a melody needs the auth, purchase and melody repositories; the same cached purchase
      // repository also goes to the symphony purchase interactor a few lines below.
      this.purchaseMelodyInteractorImplProvider = PurchaseMelodyInteractorImpl_Factory.create(bindAuthRepositoryProvider, bindPurchaseRepositoryProvider, bindMelodyRepositoryProvider);
      this.bindPurchaseMelodyInteractorProvider = DoubleCheck.provider((Provider) purchaseMelodyInteractorImplProvider);
      this.purchaseMelodyPresenterProvider = PurchaseMelodyPresenter_Factory.create(bindPurchaseMelodyInteractorProvider, bindPlayerManagerProvider, bindAuthRepositoryProvider, bindResourceManagerProvider, provideRemoteConfigProvider);
      this.purchaseSymphonyInteractorImplProvider = PurchaseSymphonyInteractorImpl_Factory.create(bindAuthRepositoryProvider, bindPurchaseRepositoryProvider);
      this.bindPurchaseSymphonyInteractorProvider = DoubleCheck.provider((Provider) purchaseSymphonyInteractorImplProvider);
      this.purchaseSymphonyPresenterProvider = PurchaseSymphonyPresenter_Factory.create(bindPurchaseSymphonyInteractorProvider, bindPlayerManagerProvider, bindResourceManagerProvider, bindAuthRepositoryProvider, provideRemoteConfigProvider);
      this.myMelodyInteractorImplProvider = MyMelodyInteractorImpl_Factory.create(bindMelodyRepositoryProvider, bindAuthRepositoryProvider, bindResourceManagerProvider);
      this.bindMyMelodyInteractorProvider = DoubleCheck.provider((Provider) myMelodyInteractorImplProvider);
      this.myMelodiesPresenterProvider = MyMelodiesPresenter_Factory.create(bindMyMelodyInteractorProvider, bindAuthRepositoryProvider, bindPlayerManagerProvider, bindResourceManagerProvider);
      this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
      this.searchRepositoryImplProvider = SearchRepositoryImpl_Factory.create(provideSearchServiceProvider);
      this.bindSearchRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryImplProvider);
      // The paging interactor and the search interactor are the only two users of the search
      // repository; this one also needs the genre, auth and melody repositories, so the search
      // wrapper must be assigned just above it.
      this.basePagingMelodyInteractorImplProvider = BasePagingMelodyInteractorImpl_Factory.create(bindAuthRepositoryProvider, bindGenreRepositoryProvider, bindMelodyRepositoryProvider, bindSearchRepositoryProvider);
      this.bindBasePagingMelodyInteractorProvider = DoubleCheck.provider((Provider) basePagingMelodyInteractorImplProvider);
      // Shared by the genre list and base paging screens through their inject methods; each get()
      // still yields a separate presenter.
      this.basePagingMelodyPresenterProvider = BasePagingMelodyPresenter_Factory.create(bindBasePagingMelodyInteractorProvider, bindAuthRepositoryProvider, bindPlayerManagerProvider);
      this.searchInteractorImplProvider = SearchInteractorImpl_Factory.create(bindSearchRepositoryProvider, bindAuthRepositoryProvider);
      this.bindSearchInteractorProvider = DoubleCheck.provider((Provider) searchInteractorImplProvider);
      this.searchPresenterProvider = SearchPresenter_Factory.create(bindSearchInteractorProvider, bindPlayerManagerProvider, bindResourceManagerProvider, bindAuthRepositoryProvider);
      this.favoriteMelodyListInteractorImplProvider = FavoriteMelodyListInteractorImpl_Factory.create(bindMelodyRepositoryProvider, bindAuthRepositoryProvider);
      this.bindFavoriteMelodyInteractorProvider = DoubleCheck.provider((Provider) favoriteMelodyListInteractorImplProvider);
      // Only this presenter uses the favourite melody interactor, so that interactor is built
      // solely for melody list screens.
      this.melodyListPresenterProvider = MelodyListPresenter_Factory.create(bindPlayerManagerProvider, bindAuthRepositoryProvider, bindFavoriteMelodyInteractorProvider);
      // The last three presenters take only bindings assigned earlier, so placing them at the end
      // keeps the dependency order intact.
      this.aboutServicePresenterProvider = AboutServicePresenter_Factory.create(bindResourceManagerProvider);
      this.symphonyListMelodyPresenterProvider = SymphonyListMelodyPresenter_Factory.create(bindPlayerManagerProvider);
      this.myMelodyMenuPresenterProvider = MyMelodyMenuPresenter_Factory.create(provideRemoteConfigProvider, bindResourceManagerProvider);
    }

    /**
     * Each public inject overload forwards to a private helper. Java picks the overload by the
     * argument's declared type, so an object passed under its base type receives the base type's
     * injection.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AuthFragment authFragment) {
      injectAuthFragment(authFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(SymphoniaFragment symphoniaFragment) {
      injectSymphoniaFragment(symphoniaFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(PurchaseMelodyFragment purchaseMelodyFragment) {
      injectPurchaseMelodyFragment(purchaseMelodyFragment);
    }

    @Override
    public void inject(PurchaseSymphonyFragment purchaseSymphonyFragment) {
      injectPurchaseSymphonyFragment(purchaseSymphonyFragment);
    }

    @Override
    public void inject(MyMelodiesFragment myMelodiesFragment) {
      injectMyMelodiesFragment(myMelodiesFragment);
    }

    @Override
    public void inject(GenreMelodyListFragment genreMelodyListFragment) {
      injectGenreMelodyListFragment(genreMelodyListFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(BaseMelodyListFragment baseMelodyListFragment) {
      injectBaseMelodyListFragment(baseMelodyListFragment);
    }

    @Override
    public void inject(AboutServiceFragment aboutServiceFragment) {
      injectAboutServiceFragment(aboutServiceFragment);
    }

    @Override
    public void inject(BasePagingMelodyFragment basePagingMelodyFragment) {
      injectBasePagingMelodyFragment(basePagingMelodyFragment);
    }

    @Override
    public void inject(SymphoniaListMelodyFragment symphoniaListMelodyFragment) {
      injectSymphoniaListMelodyFragment(symphoniaListMelodyFragment);
    }

    @Override
    public void inject(MelodyMenu melodyMenu) {
      injectMelodyMenu(melodyMenu);
    }

    /**
     * Unlike the screen injections, App receives ready instances: each get() here runs now, so the
     * first injectApp call builds the melody chain (OkHttpClient, Retrofit, MelodyService,
     * MelodyRepositoryImpl), the auth chain (AuthService, Context, SharedPreferences,
     * PreferenceRepositoryImpl, AuthRepositoryImpl) and the remote config. Because all of these
     * are cached, screens later get the very same objects.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectMelodyRepository(instance, bindMelodyRepositoryProvider.get());
      App_MembersInjector.injectAuthRepository(instance, bindAuthRepositoryProvider.get());
      App_MembersInjector.injectRemoteConfig(instance, provideRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Screens get the provider itself, not a presenter, so the screen decides when get() runs;
     * repeated get() calls give distinct presenters that share the cached dependencies.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenterProvider(instance, mainPresenterProvider);
      return instance;
    }

    private AuthFragment injectAuthFragment(AuthFragment instance) {
      AuthFragment_MembersInjector.injectPresenterProvider(instance, authPresenterProvider);
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenterProvider(instance, homePresenterProvider);
      return instance;
    }

    private SymphoniaFragment injectSymphoniaFragment(SymphoniaFragment instance) {
      SymphoniaFragment_MembersInjector.injectPresenterProvider(instance, symphoniaPresenterProvider);
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPresenterProvider(instance, profilePresenterProvider);
      return instance;
    }

    private PurchaseMelodyFragment injectPurchaseMelodyFragment(PurchaseMelodyFragment instance) {
      PurchaseMelodyFragment_MembersInjector.injectPresenterProvider(instance, purchaseMelodyPresenterProvider);
      return instance;
    }

    private PurchaseSymphonyFragment injectPurchaseSymphonyFragment(PurchaseSymphonyFragment instance) {
      PurchaseSymphonyFragment_MembersInjector.injectPresenterProvider(instance, purchaseSymphonyPresenterProvider);
      return instance;
    }

    private MyMelodiesFragment injectMyMelodiesFragment(MyMelodiesFragment instance) {
      MyMelodiesFragment_MembersInjector.injectPresenterProvider(instance, myMelodiesPresenterProvider);
      return instance;
    }

    /**
     * Uses the BasePagingMelodyFragment injector and the paging presenter provider, so a genre
     * list is served by BasePagingMelodyPresenter and the paging interactor, exactly like the
     * plain paging screen below.
     */
    private GenreMelodyListFragment injectGenreMelodyListFragment(GenreMelodyListFragment instance) {
      BasePagingMelodyFragment_MembersInjector.injectPresenterProvider(instance, basePagingMelodyPresenterProvider);
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectPresenterProvider(instance, searchPresenterProvider);
      return instance;
    }

    /**
     * This screen gets MelodyListPresenter, whose presenters work from the shared player manager,
     * auth repository and favourite melody interactor.
     */
    private BaseMelodyListFragment injectBaseMelodyListFragment(BaseMelodyListFragment instance) {
      BaseMelodyListFragment_MembersInjector.injectPresenterProvider(instance, melodyListPresenterProvider);
      return instance;
    }

    private AboutServiceFragment injectAboutServiceFragment(AboutServiceFragment instance) {
      AboutServiceFragment_MembersInjector.injectPresenterProvider(instance, aboutServicePresenterProvider);
      return instance;
    }

    /**
     * Same injector and provider as the genre list helper above, so both screens obtain presenters
     * of one type over one cached paging interactor.
     */
    private BasePagingMelodyFragment injectBasePagingMelodyFragment(BasePagingMelodyFragment instance) {
      BasePagingMelodyFragment_MembersInjector.injectPresenterProvider(instance, basePagingMelodyPresenterProvider);
      return instance;
    }

    /**
     * Symphony list screens receive a presenter provider whose only dependency is the shared
     * player manager.
     */
    private SymphoniaListMelodyFragment injectSymphoniaListMelodyFragment(SymphoniaListMelodyFragment instance) {
      SymphoniaListMelodyFragment_MembersInjector.injectPresenterProvider(instance, symphonyListMelodyPresenterProvider);
      return instance;
    }

    /**
     * MelodyMenu is given the menu presenter provider, whose presenters read the cached remote
     * config and resource manager.
     */
    private MelodyMenu injectMelodyMenu(MelodyMenu instance) {
      MelodyMenu_MembersInjector.injectPresenterProvider(instance, myMelodyMenuPresenterProvider);
      return instance;
    }
  }
}
