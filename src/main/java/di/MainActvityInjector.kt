/*
 * Builds the app-wide object graph and performs member injection for the application, its
 * activities and their fragments. Shared services are lazy singletons, one set per graph, made
 * through single. inject(MainApplication) fills the application's fields and installs an injector
 * keyed by activity class. Each activity entry runs when that activity is injected: it builds a
 * view model factory and a fragment injector that all of the activity's fragments share, so two
 * launches of one activity get separate factories while the singletons stay common. Extension
 * functions in the other files add their entries through dispatching, viewModels, injectFragment
 * and ActivityGraph.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppsFlyerWrapper
import app.di.AppComponent
import app.di.StorageModule
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.main.SplashRepository
import com.dorritor.circle.architecture.data.repositories.recommendation.DefaultRecommendationRepository
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.DefaultMeasurementSystemRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.data.repositories.user.signup.DefaultSignUpRepository
import com.dorritor.circle.architecture.data.share.DelegateModule
import com.dorritor.circle.architecture.deeplink.HomeDeeplinkDispatcher
import com.dorritor.circle.architecture.deeplink.MainDeepLinkDispatcher
import com.dorritor.circle.ui.main.MainViewModel
import com.dorritor.circle.architecture.di.AppModule
import com.dorritor.circle.architecture.di.RemoteConfigDataModule
import com.dorritor.circle.architecture.di.RenleRiaViewModelFactory
import com.dorritor.circle.architecture.di.VideoModule
import com.dorritor.circle.architecture.domain.usecases.recommendation.GetRecommendationListUseCase
import com.dorritor.circle.architecture.domain.usecases.splash.MappingDeviceIdUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.architecture.initializer.AppInitializers
import com.dorritor.circle.architecture.initializer.AppsFlyerInitializer
import com.dorritor.circle.architecture.initializer.DoraemonKitInitializer
import com.dorritor.circle.architecture.initializer.RealmInitializer
import com.dorritor.circle.architecture.initializer.ThreeTenAbpInitializer
import com.dorritor.circle.architecture.initializer.TimberInitializer
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel_Factory
import com.dorritor.circle.architecture.ui.recommendation.RecommendationFragment
import com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel
import com.dorritor.circle.architecture.ui.splash.DeviceMappingViewModel
import com.dorritor.circle.architecture.ui.splash.NewSplashActivity
import com.dorritor.circle.architecture.ui.splash.NewSplashViewModel_Factory
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel
import com.dorritor.circle.architecture.ui.start.GetStartActivityViewModel
import com.dorritor.circle.architecture.ui.start.GetStartFragment
import com.dorritor.circle.architecture.ui.start.GetStartViewModel_Factory
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListFragment
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListViewModel
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UploadCameraRepository
import com.dorritor.circle.ui.explore.container.ExploreContainerFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.splash.SplashFragment
import com.dorritor.circle.ui.splash.SplashNewViewModel
import com.dorritor.circle.ui.splash.tutorial.OnBoardingFragment
import com.dorritor.circle.ui.splash.tutorial.OnBoardingPageFragment
import com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The application's Dagger graph, written by hand: what dagger-compiler would generate from
 * architecture/di/AppComponent.kt (kapt with the served Dagger cannot read Kotlin 2.2 metadata, and
 * the generated graph would need every module of the app compiled at once). Singletons are made
 * once per graph; each activity gets its own injector with its view models and the injectors of
 * the fragments it hosts. An activity, fragment or view model joins by adding its entry here, or in
 * the part's file beside this one (HomeInjections.kt, SearchInjections.kt, UserInjections.kt,
 * SettingInjections.kt, PostInjections.kt).
 */
/** A class-keyed member injection, as [MainActvityInjector.dispatching] takes them. */
internal typealias Injection = Pair<Class<*>, (Nothing) -> Unit>

/** A view model class and how to make it, as [MainActvityInjector.viewModels] takes them. */
internal typealias ViewModelCreator = Pair<Class<out ViewModel>, () -> ViewModel>

/** What the screens of one activity share: its view model factory and the injector of its fragments. */
internal class ActivityGraph(val factory: ViewModelProvider.Factory) {
    // Assigned after the factory, once the fragment entries exist, because those entries take this
    // graph. Each fragment lambda reads it only when a fragment is injected, so it must be
    // assigned before the activity is injected. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var fragments: DispatchingAndroidInjector<Any>
}

/**
 * Implements AppComponent by hand. The constructor is private, so a graph is made only through
 * Builder, and each instance owns its own singletons. The application is kept for the providers
 * that need it, such as context and mainApplication.
 */
class MainActvityInjector private constructor(private val application: MainApplication) : AppComponent {

    class Builder {
        /**
         * Each call makes a new graph with its own singletons, none of them shared with a graph
         * from an earlier call.
         */
        fun obtainMainActivity(application: MainApplication): AppComponent = MainActvityInjector(application)
    }

    /**
     * DoubleCheck memoizes the provider: create runs on the first get() and every later get()
     * returns that same object, with locking so that concurrent first calls still make only one.
     * Nothing is built until it is first asked for, so a lambda below may name a field declared
     * after it, as long as no get() runs during construction.
     */
    internal fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    internal val context = single { AppModule.providesContext(application) }
    /**
     * Most singletons below read this storage through get(), so the first of them to be asked for
     * also builds it.
     */
    internal val preferenceStorage = single { SharedPreferenceStorage(context.get()) }
    internal val apiClient = single { AppModule.providesApiClient() }
    internal val apiService = single { AppModule.providesApiService(apiClient.get()) }
    internal val analyticsHelper = single { AppModule.providesAnalyticsHelper(context.get()) }
    internal val otPublishersSdk = single { OTPublishersHeadlessSDK(context.get()) }
    /**
     * The wrapper takes the consent SDK singleton, so the first get() here also builds
     * otPublishersSdk. getConsentManager returns this one wrapper, and inject(MainApplication)
     * sets the same one on the application.
     */
    internal val appsFlyer = single { AppsFlyerWrapper(otPublishersSdk.get()) }
    internal val remoteConfigDataManager = single { RemoteConfigDataModule.provideRemoteConfigDataManager(preferenceStorage.get()) }
    internal val userDataSyncDelegate = single { DelegateModule.provideUserDataSyncDelegate() }
    internal val videoService = single { VideoModule.provideVideoManager(preferenceStorage.get()) }
    internal val userRepository = single { com.dorritor.circle.architecture.data.repositories.user.UserRepository(apiService.get()) }
    internal val measurementSystemRepository = single { DefaultMeasurementSystemRepository(apiService.get(), preferenceStorage.get()) }
    internal val utilityRepository = single { com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository(apiService.get()) }
    internal val userProfileController = single { app.viewmodel.FollowStateHolder() }
    internal val mainApplication = single { application }
    internal val deleteOutfitDataSyncDelegate = single { DelegateModule.provideDeleteDataSyncDelegate() }
    internal val outfitDataSyncDelegate = single { DelegateModule.provideShareViewModelDelegate() }
    internal val itemDataSyncDelegate = single { DelegateModule.provideItemDataSyncDelegate() }
    internal val exploreSyncDelegate = single { DelegateModule.provideForYouSyncDelegate() }
    internal val ootdSyncDelegate = single { DelegateModule.provideOOTDSyncDelegate() }
    internal val tipsDataSyncDelegate = single { DelegateModule.provideTipsDataSyncDelegate() }
    internal val postDataSyncDelegate = single { DelegateModule.providePostDataSyncDelegate() }
    internal val localStore = single { StorageModule.provideStorage(preferenceStorage.get()) }

    /**
     * Returns the AppsFlyerWrapper singleton, the same object that inject sets as the
     * application's afService.
     */
    override fun getConsentManager() = appsFlyer.get()

    override fun getOtPublishersSdk() = otPublishersSdk.get()

    /**
     * Fills the application's fields from the singletons, then installs the activity injector.
     * Every activity the app injects needs an entry in this dispatching call or in one of the part
     * lists spread into it. DispatchingAndroidInjector throws IllegalArgumentException for a class
     * that has no factory.
     */
    override fun inject(instance: MainApplication) {
        instance.afService = appsFlyer.get()
        instance.analyticsHelper = analyticsHelper.get()
        instance.otPublishersHeadlessSDK = otPublishersSdk.get()
        // New initializer objects on every call. setOf keeps insertion order when it is iterated,
        // from RealmInitializer through TimberInitializer.
        instance.initializers = AppInitializers(
            setOf(RealmInitializer(), ThreeTenAbpInitializer(), DoraemonKitInitializer(), AppsFlyerInitializer(), TimberInitializer())
        )
        // Keys are matched by the exact runtime class, so a subclass of a listed activity needs
        // its own entry. If two entries share a class, associate in dispatching keeps the later
        // one.
        instance.injectAndroidInjector(
            dispatching(
                SplashActivity::class.java to { a: SplashActivity -> injectSplash(a) },
                NewSplashActivity::class.java to { a: NewSplashActivity -> injectNewSplash(a) },
                GetStartActivity::class.java to { a: GetStartActivity -> injectGetStart(a) },
                MainActivity::class.java to { a: MainActivity -> injectMain(a) },
                *userActivities(),
                *settingActivities(),
                *postActivities(),
                *postFlowActivities()
            )
        )
    }

    /** A DispatchingAndroidInjector over the given class-keyed member injections. */
    @Suppress("UNCHECKED_CAST")
    internal fun dispatching(vararg injectors: Pair<Class<*>, (Nothing) -> Unit>): DispatchingAndroidInjector<Any> {
        // A lambda such as (SplashActivity) -> Unit counts as a (Nothing) -> Unit because function
        // parameters are contravariant, so one vararg can hold lambdas of different types. The
        // cast back to (Any) -> Unit is unchecked. It holds because the dispatcher passes an
        // instance only to the factory keyed by that instance's class. For example, a MainActivity
        // is looked up under MainActivity::class.java, so the MainActivity entry's lambda receives
        // a MainActivity.
        val factories = injectors.associate { (type, inject) ->
            val factory = AndroidInjector.Factory<Any> { AndroidInjector<Any> { (inject as (Any) -> Unit)(it) } }
            // The provider returns the same factory every time, but that factory makes a new
            // AndroidInjector on each create call.
            type to Provider<AndroidInjector.Factory<*>> { factory }
        }
        // The second map, keyed by class-name strings, is left empty; every binding goes through
        // the class-keyed map.
        return DispatchingAndroidInjector_Factory.newInstance(factories, emptyMap())
    }

    /**
     * Each provider runs its create lambda on every get(), so the factory never reuses a view
     * model itself; any sharing comes from the ViewModelStore the caller goes through. As in
     * dispatching, a repeated class keeps the last creator.
     */
    internal fun viewModels(vararg creators: Pair<Class<out ViewModel>, () -> ViewModel>) =
        RenleRiaViewModelFactory(creators.associate { (type, create) -> type to Provider { create() } })

    /**
     * Both helper fields receive the same singleton. fragments is the injector in which the
     * activity's fragments look themselves up.
     */
    internal fun injectActivity(activity: NewBaseActivity, fragments: DispatchingAndroidInjector<Any>) {
        activity.baseAnalyticsHelper = analyticsHelper.get()
        activity.analyticsHelper = analyticsHelper.get()
        activity.androidInjector = fragments
    }

    /**
     * Takes the injector directly, for activities that hold it in a local lateinit rather than an
     * ActivityGraph. That local must be assigned before this runs, which holds because fragments
     * are injected after their activity.
     */
    internal fun injectFragment(fragment: NewBaseFragment, fragments: DispatchingAndroidInjector<Any>) {
        fragment.analyticsHelper = analyticsHelper.get()
        fragment.androidInjector = fragments
    }

    /** Injects a fragment of the activity whose screens share [graph]. */
    internal fun injectFragment(fragment: NewBaseFragment, graph: ActivityGraph) {
        // graph.fragments is read here, when the fragment is injected, not when the entry was
        // built. An entry created before the assignment therefore still gets the finished
        // injector.
        fragment.analyticsHelper = analyticsHelper.get()
        fragment.androidInjector = graph.fragments
    }

    /**
     * Builds a new use case and a new SplashRepository on each call; only apiService is shared.
     * Both injectSplash and injectMain use it.
     */
    internal fun deviceMappingViewModel() = DeviceMappingViewModel(MappingDeviceIdUseCase(SplashRepository(apiService.get())))

    /**
     * The factory is made per injection of a SplashActivity. The activity and both onboarding
     * fragments share it, the fragments taking it through vpm. SplashFragment receives only the
     * analytics helper and the injector.
     */
    private fun injectSplash(activity: SplashActivity) {
        val factory = viewModels(
            SplashNewViewModel::class.java to { SplashNewViewModel(userDataSyncDelegate.get()) },
            OnBoardingViewModel::class.java to { OnBoardingViewModel(preferenceStorage.get()) },
            DeviceMappingViewModel::class.java to { deviceMappingViewModel() }
        )
        // Declared before it is assigned so the entries can point at the injector they belong to.
        // The lambdas read it only when a fragment is injected, after the assignment below, so
        // fragments nested inside these fragments use the same injector.
        lateinit var fragments: DispatchingAndroidInjector<Any>
        fragments = dispatching(
            SplashFragment::class.java to { f: SplashFragment -> injectFragment(f, fragments) },
            OnBoardingFragment::class.java to { f: OnBoardingFragment -> injectFragment(f, fragments); f.vpm = factory },
            OnBoardingPageFragment::class.java to { f: OnBoardingPageFragment -> injectFragment(f, fragments); f.vpm = factory }
        )
        injectActivity(activity, fragments)
        activity.afService = appsFlyer.get()
        activity.otPublishersHeadlessSDK = otPublishersSdk.get()
        activity.viewModelFactory = factory
    }

    private fun injectNewSplash(activity: NewSplashActivity) {
        lateinit var fragments: DispatchingAndroidInjector<Any>
        // The RecommendationFragment entry reads activity.viewModelFactory when the fragment is
        // injected, not now. At this point the field is still unset; it is assigned at the end of
        // this function, so this works only because fragment injection follows activity injection.
        fragments = dispatching(
            RecommendationFragment::class.java to { f: RecommendationFragment -> injectFragment(f, fragments); f.viewModelFactory = activity.viewModelFactory }
        )
        injectActivity(activity, fragments)
        activity.preferenceStorage = preferenceStorage.get()
        activity.afService = appsFlyer.get()
        // Assigned last, after injectActivity. Each NewSplashViewModel gets fresh use cases; only
        // singletons such as remoteConfigDataManager, userDataSyncDelegate and analyticsHelper are
        // shared with other screens.
        activity.viewModelFactory = viewModels(
            com.dorritor.circle.architecture.ui.splash.NewSplashViewModel::class.java to {
                NewSplashViewModel_Factory.newInstance(
                    com.dorritor.circle.architecture.domain.usecases.setting.privacy.PrivacySettingGetUseCase(apiService.get()),
                    com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase(apiService.get()),
                    remoteConfigDataManager.get(),
                    com.dorritor.circle.architecture.domain.usecases.setting.region.PutRegionUseCase(apiService.get()),
                    com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.start.PutAppLanguageUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase(
                        userRepository.get(),
                        DefaultSignUpRepository(apiService.get(), context.get()),
                        measurementSystemRepository.get(),
                        preferenceStorage.get()
                    ),
                    com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase(preferenceStorage.get()),
                    userDataSyncDelegate.get(),
                    com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetRemoteConfigApiUseCase(
                        kotlinx.coroutines.Dispatchers.IO,
                        com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository(apiService.get())
                    ),
                    analyticsHelper.get()
                )
            },
            RecommendationViewModel::class.java to {
                // Follow and unfollow each get their own UserProfileRepository over the same
                // apiService singleton.
                RecommendationViewModel(
                    GetRecommendationListUseCase(DefaultRecommendationRepository(apiService.get())),
                    FollowUseCase(UserProfileRepository(apiService.get())),
                    UnFollowUseCase(UserProfileRepository(apiService.get())),
                    analyticsHelper.get(),
                    userDataSyncDelegate.get()
                )
            }
        )
    }

    /**
     * One factory, made before the fragment entries, serves all three fragments.
     * GetStartRegionListFragment takes it through viewModelProvider and the other two through
     * viewModelFactory. The activity itself receives only the analytics helpers and the fragment
     * injector.
     */
    private fun injectGetStart(activity: GetStartActivity) {
        val factory = viewModels(
            com.dorritor.circle.architecture.ui.start.GetStartViewModel::class.java to {
                GetStartViewModel_Factory.newInstance(
                    com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.start.PutAppIsFirstUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.start.PutIsGetStartUseCase(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase(
                        kotlinx.coroutines.Dispatchers.IO,
                        com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository(apiService.get())
                    ),
                    com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase(apiService.get()),
                    preferenceStorage.get()
                )
            },
            GetStartActivityViewModel::class.java to { GetStartActivityViewModel(preferenceStorage.get()) },
            GetStartRegionListViewModel::class.java to { GetStartRegionListViewModel() },
            com.dorritor.circle.architecture.ui.hybrid.WebViewViewModel::class.java to { webViewViewModel() }
        )
        lateinit var fragments: DispatchingAndroidInjector<Any>
        fragments = dispatching(
            GetStartFragment::class.java to { f: GetStartFragment ->
                injectFragment(f, fragments)
                // Of the fragments here, only GetStartFragment also receives the consent SDK
                // singleton.
                f.otPublishersHeadlessSDK = otPublishersSdk.get()
                f.viewModelFactory = factory
            },
            GetStartRegionListFragment::class.java to { f: GetStartRegionListFragment -> injectFragment(f, fragments); f.viewModelProvider = factory },
            com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment::class.java to { f: com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment ->
                injectFragment(f, fragments)
                f.viewModelFactory = factory
            }
        )
        injectActivity(activity, fragments)
    }

    private fun injectMain(activity: MainActivity) {
        // The graph is made with its factory first so the part functions can take it. If a part
        // list repeats a class listed earlier, associate keeps the later creator, so the spread
        // lists override the explicit entries above them.
        val graph = ActivityGraph(viewModels(
            com.dorritor.circle.architecture.ui.main.MainActivityViewModel::class.java to {
                MainActivityViewModel_Factory.newInstance(
                    com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile(userRepository.get(), measurementSystemRepository.get(), preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser(preferenceStorage.get()),
                    com.dorritor.circle.architecture.domain.usecases.setting.push.PutNotificationSettingUseCase(utilityRepository.get()),
                    com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase(userRepository.get(), preferenceStorage.get()),
                    remoteConfigDataManager.get(),
                    com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase(com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository(apiService.get())),
                    preferenceStorage.get(),
                    userDataSyncDelegate.get()
                )
            },
            MainViewModel::class.java to {
                // LocalRepository wraps the context singleton; a new UploadCameraRepository is
                // made for each MainViewModel.
                MainViewModel(LocalRepository(context.get()), UploadCameraRepository())
            },
            DeviceMappingViewModel::class.java to { deviceMappingViewModel() },
            PostSelectCardViewModel::class.java to { PostSelectCardViewModel(analyticsHelper.get()) },
            *homeViewModels(),
            *searchViewModels(),
            *userViewModels(),
            *settingViewModels()
        ))
        val factory = graph.factory
        // Assigned before injectActivity below, so every entry's later read of graph.fragments
        // finds it set.
        graph.fragments = dispatching(
            ExploreContainerFragment::class.java to { f: ExploreContainerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
            SearchContainerFragment::class.java to { f: SearchContainerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
            NotificationContainerFragment::class.java to { f: NotificationContainerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
            UserContainerFragment::class.java to { f: UserContainerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
            PostSelectCardFragment::class.java to { f: PostSelectCardFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory },
            *homeFragments(graph),
            *searchFragments(graph),
            *userFragments(graph),
            *tipsFragments(graph),
            *notificationFragments(graph),
            *settingFragments(graph)
        )
        injectActivity(activity, graph.fragments)
        activity.viewModelFactory = factory
        // Both deep link dispatchers are created anew on each injection of the activity. Each
        // holds the activity together with the analytics and video singletons.
        activity.mDispatcherHome = HomeDeeplinkDispatcher(activity, analyticsHelper.get(), videoService.get())
        activity.deepLinkDispatcher = MainDeepLinkDispatcher(activity, analyticsHelper.get(), videoService.get())
    }

    companion object {
        /**
         * JvmStatic lets Java code call MainActvityInjector.builder() without going through
         * Companion.
         */
        @JvmStatic
        fun builder() = Builder()
    }
}
