/*
 * Wires the app's object graph: an application-level component keeps lazily created single
 * instances of an executor holder, a network API service, a remote repository and a ViewModel
 * factory, and hands out per-activity and per-fragment subcomponents that push those instances
 * into UI objects. A caller must go through Builder, which demands an Application before
 * constructing the component, whose initialize assigns providers in dependency order. Injecting
 * BasicApp gives it a dispatcher keyed by activity class, where each activity type maps to a
 * provider of a fresh subcomponent builder. The main and game activity subcomponents each carry
 * their own dispatcher for the same nine fragment and dialog types, and every one of those injects
 * the shared ViewModelFactory.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.BasicApp_MembersInjector;
import com.quavelor.mddwwj.home.di.ActivityModule_ContributeClawerListActivity.ClawerListActivitySubcomponent;
import com.quavelor.mddwwj.home.di.ActivityModule_ContributeGameActivity.GameActivitySubcomponent;
import com.quavelor.mddwwj.home.di.ActivityModule_ContributeMainActivity.MainActivitySubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeBannerFragment.BannerFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeDollDetailFragment.DollDetailFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeDollListFragment.DollListFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeGameFailedResultFragment.GameFailedResultFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeGamePlayFragment.GamePlayFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeGameSuccessResultFragment.GameSuccessResultFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeRecentCatchFragment.RecentCatchFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeRewardFetchDialog.RewardFetchDialogSubcomponent;
import com.quavelor.mddwwj.home.di.UIModule_ContributeUserRankFragment.UserRankFragmentSubcomponent;
import com.quavelor.mddwwj.home.di.core.DIFActivity_MembersInjector;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.repo.RemoteRepo_Factory;
import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.mddwwj.home.ui.ClawerListActivity_MembersInjector;
import com.quavelor.mddwwj.home.ui.GameActivity;
import com.quavelor.mddwwj.home.ui.GameActivity_MembersInjector;
import com.quavelor.mddwwj.home.ui.MainActivity;
import com.quavelor.mddwwj.home.ui.MainActivity_MembersInjector;
import com.quavelor.mddwwj.home.ui.banner.BannerFragment;
import com.quavelor.mddwwj.home.ui.banner.BannerFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.banner.BannerViewModel;
import com.quavelor.mddwwj.home.ui.banner.BannerViewModel_Factory;
import com.quavelor.mddwwj.home.ui.doll.DollListFragment;
import com.quavelor.mddwwj.home.ui.doll.DollListFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.doll.DollViewModel;
import com.quavelor.mddwwj.home.ui.doll.DollViewModel_Factory;
import com.quavelor.mddwwj.home.ui.game.DollDetailFragment;
import com.quavelor.mddwwj.home.ui.game.DollDetailFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.game.GameFailedResultFragment;
import com.quavelor.mddwwj.home.ui.game.GameFailedResultFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.game.GamePlayFragment;
import com.quavelor.mddwwj.home.ui.game.GamePlayFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.game.GameSuccessResultFragment;
import com.quavelor.mddwwj.home.ui.game.GameSuccessResultFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.game.GameViewModel;
import com.quavelor.mddwwj.home.ui.game.GameViewModel_Factory;
import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment;
import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.rank.RankViewModel;
import com.quavelor.mddwwj.home.ui.rank.RankViewModel_Factory;
import com.quavelor.mddwwj.home.ui.rank.UserRankFragment;
import com.quavelor.mddwwj.home.ui.rank.UserRankFragment_MembersInjector;
import com.quavelor.mddwwj.home.ui.reward.RewardFetchDialog;
import com.quavelor.mddwwj.home.ui.reward.RewardFetchDialog_MembersInjector;
import com.quavelor.mddwwj.home.ui.reward.RewardViewModel;
import com.quavelor.mddwwj.home.ui.reward.RewardViewModel_Factory;
import com.quavelor.mddwwj.home.utils.AppExecutors;
import com.quavelor.mddwwj.home.utils.AppExecutors_Factory;
import com.quavelor.mddwwj.home.viewmodel.ViewModelFactory;
import com.quavelor.mddwwj.home.viewmodel.ViewModelFactory_Factory;
import com.quavelor.mddwwj.net.NetApiService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Obtainable only through builder(), because the constructor is private. Every provider field
 * below is assigned once in initialize and then only read. The nested subcomponent classes are
 * inner, not static, classes, so they reach these providers through the enclosing component
 * instance rather than holding copies. Everything the activities and fragments receive therefore
 * comes from one component per application.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() builds a new BannerViewModel around the one shared
   * RemoteRepo. The other four ViewModel providers below are unscoped in the same way.
   */
  private Provider<BannerViewModel> bannerViewModelProvider;

  private Provider<DollViewModel> dollViewModelProvider;

  private Provider<RankViewModel> rankViewModelProvider;

  private Provider<GameViewModel> gameViewModelProvider;

  private Provider<RewardViewModel> rewardViewModelProvider;

  /**
   * Provider of a map from ViewModel class to that class's provider, with five entries. It is the
   * only input ViewModelFactory receives, so serving a new ViewModel type through the factory
   * means adding a provider field and a put call in initialize.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck-wrapped in initialize, so every activity and fragment injected anywhere in this
   * component receives the same ViewModelFactory instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Placed in the activity dispatcher map. Its get() returns a new builder on each call, so every
   * MainActivity injection gets its own subcomponent and its own fragment dispatcher.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Same per-call builder behaviour as the MainActivity provider, for GameActivity.
   */
  private Provider<GameActivitySubcomponent.Builder> gameActivitySubcomponentBuilderProvider;

  /**
   * Same per-call builder behaviour, for ClawerListActivity.
   */
  private Provider<ClawerListActivitySubcomponent.Builder>
      clawerListActivitySubcomponentBuilderProvider;

  /**
   * Cached single instance; read only as an input when creating remoteRepoProvider.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Cached single instance produced through AppModule. Shared by RemoteRepo and also injected
   * straight into ClawerListActivity.
   */
  private Provider<NetApiService> providerApiServiceProvider;

  /**
   * Cached single instance, shared by all five ViewModel providers and injected into MainActivity.
   */
  private Provider<RemoteRepo> remoteRepoProvider;

  /**
   * Private so that only Builder.build can construct the component, and only after it has checked
   * that an Application was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers set application(...) and then call build(); build() throws if the
   * Application was never set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider objects it is handed at that
   * moment, so a provider must be assigned before any line that passes it along. For example,
   * RemoteRepo_Factory.create reads appExecutorsProvider and providerApiServiceProvider; moved
   * above their assignments it would capture null fields. The unchecked warning being suppressed
   * comes from the raw Provider casts in the map builder.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous provider rather than one stored builder, so each get() yields a fresh
    // MainActivitySubcomponentBuilder and a seed instance is never shared between two activity
    // objects.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // Fresh GameActivitySubcomponentBuilder per get(), for the same reason as above.
    this.gameActivitySubcomponentBuilderProvider =
        new Provider<GameActivitySubcomponent.Builder>() {
          @Override
          public GameActivitySubcomponent.Builder get() {
            return new GameActivitySubcomponentBuilder();
          }
        };

    // Fresh ClawerListActivitySubcomponentBuilder per get().
    this.clawerListActivitySubcomponentBuilderProvider =
        new Provider<ClawerListActivitySubcomponent.Builder>() {
          @Override
          public ClawerListActivitySubcomponent.Builder get() {
            return new ClawerListActivitySubcomponentBuilder();
          }
        };

    // DoubleCheck runs the wrapped factory on the first get(), caches that value and returns it on
    // every later call, making AppExecutors a lazily created singleton for this component.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    // Reads the AppModule held by the Builder, which build() guarantees is non-null before this
    // constructor runs.
    this.providerApiServiceProvider =
        DoubleCheck.provider(AppModule_ProviderApiServiceFactory.create(builder.appModule));

    // Both inputs are assigned just above. The repository itself is cached as well, so the five
    // ViewModels and MainActivity all share one instance.
    this.remoteRepoProvider =
        DoubleCheck.provider(RemoteRepo_Factory.create(appExecutorsProvider, providerApiServiceProvider));

    // From here on each ViewModel provider reads the same cached remoteRepoProvider, so these five
    // lines must stay below its assignment.
    this.bannerViewModelProvider = BannerViewModel_Factory.create(remoteRepoProvider);

    this.dollViewModelProvider = DollViewModel_Factory.create(remoteRepoProvider);

    this.rankViewModelProvider = RankViewModel_Factory.create(remoteRepoProvider);

    this.gameViewModelProvider = GameViewModel_Factory.create(remoteRepoProvider);

    this.rewardViewModelProvider = RewardViewModel_Factory.create(remoteRepoProvider);

    // Keys are ViewModel classes and values their providers. The raw Provider casts let
    // Provider<BannerViewModel> and the others be stored as Provider<ViewModel>, which the generic
    // types alone would reject. builder(5) sizes the map for exactly the five puts that follow;
    // all five providers must already be assigned, or null would be stored.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(BannerViewModel.class, ((Provider) bannerViewModelProvider))
            .put(DollViewModel.class, ((Provider) dollViewModelProvider))
            .put(RankViewModel.class, ((Provider) rankViewModelProvider))
            .put(GameViewModel.class, ((Provider) gameViewModelProvider))
            .put(RewardViewModel.class, ((Provider) rewardViewModelProvider))
            .build();

    // Must come after the map assignment above. The factory receives the map provider, not a map,
    // and is then cached by DoubleCheck.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

  }

  /**
   * Called by the application with itself; the actual member injection happens in injectBasicApp.
   */
  @Override
  public void inject(BasicApp basicApp) {
    injectBasicApp(basicApp);
  }

  /**
   * Builds a new activity dispatcher and stores it in the application, where activities later look
   * themselves up by class. Returns the same instance it was given, unchanged apart from that one
   * member.
   */
  private BasicApp injectBasicApp(BasicApp instance) {
    BasicApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Three entries: MainActivity, GameActivity and ClawerListActivity. Each value is a provider of
   * a subcomponent builder, which acts as the AndroidInjector.Factory for that activity; the raw
   * casts bridge the concrete builder types to the wildcard factory type. An activity class that
   * is absent from this map has no injector here.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(3)
        .put(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider))
        .put(GameActivity.class, ((Provider) gameActivitySubcomponentBuilderProvider))
        .put(ClawerListActivity.class, ((Provider) clawerListActivitySubcomponentBuilderProvider))
        .build();
  }

  /**
   * Creates a new map and dispatcher on every call; it is called only from injectBasicApp, so each
   * injection of the application holds one. DispatchingAndroidInjector looks up the instance's
   * exact class, so a subclass of a listed activity does not match its parent's entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Collects the component's inputs. Only application() is exposed, so appModule is filled in by
   * build() on every build.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until build(), which substitutes a default AppModule.
     */
    private AppModule appModule;

    /**
     * Required input; build() refuses to continue while it is null.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on a null argument, so the only way to leave this
      // unset is to never call the method. Returns this for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // No method assigns appModule before this point, so this branch runs on every build() and
      // creates the module with its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails fast with IllegalStateException, naming the Application class, if application(...)
      // was skipped.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Per-MainActivity builder. AndroidInjector.Builder.create(instance) calls seedInstance and then
   * build, so the dispatcher always supplies the activity before build runs.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      // Rejects null with NullPointerException, so build() can only see null if seedInstance was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent build() {
      // Guards against build() being called directly without seeding. The seed is checked here and
      // not used further by the subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * One instance per MainActivity injection. Its nine fragment-builder providers back a fragment
   * dispatcher for that activity, and its nested fragment subcomponents, being inner classes,
   * reach the outer component's shared ViewModelFactory.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * Each of these nine fields is assigned once in initialize and read only when
     * getMapOfClassOfAndProviderOfFactoryOf builds the fragment map.
     */
    private Provider<BannerFragmentSubcomponent.Builder> bannerFragmentSubcomponentBuilderProvider;

    private Provider<DollListFragmentSubcomponent.Builder> dollListFragmentSubcomponentBuilderProvider;

    private Provider<UserRankFragmentSubcomponent.Builder> userRankFragmentSubcomponentBuilderProvider;

    private Provider<GamePlayFragmentSubcomponent.Builder> gamePlayFragmentSubcomponentBuilderProvider;

    private Provider<DollDetailFragmentSubcomponent.Builder> dollDetailFragmentSubcomponentBuilderProvider;

    private Provider<RecentCatchFragmentSubcomponent.Builder> recentCatchFragmentSubcomponentBuilderProvider;

    private Provider<GameFailedResultFragmentSubcomponent.Builder>
        gameFailedResultFragmentSubcomponentBuilderProvider;

    private Provider<GameSuccessResultFragmentSubcomponent.Builder>
        gameSuccessResultFragmentSubcomponentBuilderProvider;

    private Provider<RewardFetchDialogSubcomponent.Builder> rewardFetchDialogSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.bannerFragmentSubcomponentBuilderProvider =
          new Provider<BannerFragmentSubcomponent.Builder>() {
            @Override
            public BannerFragmentSubcomponent.Builder get() {
              return new BannerFragmentSubcomponentBuilder();
            }
          };

      this.dollListFragmentSubcomponentBuilderProvider =
          new Provider<DollListFragmentSubcomponent.Builder>() {
            @Override
            public DollListFragmentSubcomponent.Builder get() {
              return new DollListFragmentSubcomponentBuilder();
            }
          };

      this.userRankFragmentSubcomponentBuilderProvider =
          new Provider<UserRankFragmentSubcomponent.Builder>() {
            @Override
            public UserRankFragmentSubcomponent.Builder get() {
              return new UserRankFragmentSubcomponentBuilder();
            }
          };

      this.gamePlayFragmentSubcomponentBuilderProvider =
          new Provider<GamePlayFragmentSubcomponent.Builder>() {
            @Override
            public GamePlayFragmentSubcomponent.Builder get() {
              return new GamePlayFragmentSubcomponentBuilder();
            }
          };

      this.dollDetailFragmentSubcomponentBuilderProvider =
          new Provider<DollDetailFragmentSubcomponent.Builder>() {
            @Override
            public DollDetailFragmentSubcomponent.Builder get() {
              return new DollDetailFragmentSubcomponentBuilder();
            }
          };

      this.recentCatchFragmentSubcomponentBuilderProvider =
          new Provider<RecentCatchFragmentSubcomponent.Builder>() {
            @Override
            public RecentCatchFragmentSubcomponent.Builder get() {
              return new RecentCatchFragmentSubcomponentBuilder();
            }
          };

      this.gameFailedResultFragmentSubcomponentBuilderProvider =
          new Provider<GameFailedResultFragmentSubcomponent.Builder>() {
            @Override
            public GameFailedResultFragmentSubcomponent.Builder get() {
              return new GameFailedResultFragmentSubcomponentBuilder();
            }
          };

      this.gameSuccessResultFragmentSubcomponentBuilderProvider =
          new Provider<GameSuccessResultFragmentSubcomponent.Builder>() {
            @Override
            public GameSuccessResultFragmentSubcomponent.Builder get() {
              return new GameSuccessResultFragmentSubcomponentBuilder();
            }
          };

      this.rewardFetchDialogSubcomponentBuilderProvider =
          new Provider<RewardFetchDialogSubcomponent.Builder>() {
            @Override
            public RewardFetchDialogSubcomponent.Builder get() {
              return new RewardFetchDialogSubcomponentBuilder();
            }
          };

    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Three steps: a freshly built fragment dispatcher through DIFActivity_MembersInjector, then
     * the RemoteRepo, then the ViewModelFactory. Both get() calls return cached instances because
     * those providers are DoubleCheck-wrapped, so this activity shares them with every other
     * injected object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DIFActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectRemoteRepo(instance, remoteRepoProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Nine entries, one for each fragment or dialog type this activity can inject, each valued by
     * a provider of a new fragment subcomponent builder. The keys match GameActivity's map, so a
     * new fragment type has to be added to both maps to be injectable under both activities.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(9)
          .put(BannerFragment.class, ((Provider) bannerFragmentSubcomponentBuilderProvider))
          .put(DollListFragment.class, ((Provider) dollListFragmentSubcomponentBuilderProvider))
          .put(UserRankFragment.class, ((Provider) userRankFragmentSubcomponentBuilderProvider))
          .put(GamePlayFragment.class, ((Provider) gamePlayFragmentSubcomponentBuilderProvider))
          .put(DollDetailFragment.class, ((Provider) dollDetailFragmentSubcomponentBuilderProvider))
          .put(RecentCatchFragment.class, ((Provider) recentCatchFragmentSubcomponentBuilderProvider))
          .put(GameFailedResultFragment.class, ((Provider) gameFailedResultFragmentSubcomponentBuilderProvider))
          .put(GameSuccessResultFragment.class, ((Provider) gameSuccessResultFragmentSubcomponentBuilderProvider))
          .put(RewardFetchDialog.class, ((Provider) rewardFetchDialogSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Builds a new map and dispatcher per call; it is called once per MainActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same contract as the activity builders: seeded by create(), checked in build(), then not
     * read again.
     */
    private final class BannerFragmentSubcomponentBuilder extends BannerFragmentSubcomponent.Builder {
      private BannerFragment seedInstance;

      @Override
      public void seedInstance(BannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public BannerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BannerFragment.class.getCanonicalName() + " must be set");
        }
        return new BannerFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Keeps no per-fragment state; injection relies only on the outer component's
     * ViewModelFactory.
     */
    private final class BannerFragmentSubcomponentImpl implements BannerFragmentSubcomponent {
      private BannerFragmentSubcomponentImpl(BannerFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BannerFragment arg0) {
        injectBannerFragment(arg0);
      }

      /**
       * Sets the one shared ViewModelFactory on the fragment and returns the same fragment.
       */
      private BannerFragment injectBannerFragment(BannerFragment instance) {
        BannerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * A null seed throws NullPointerException in seedInstance; a missing seed throws
     * IllegalStateException in build.
     */
    private final class DollListFragmentSubcomponentBuilder extends DollListFragmentSubcomponent.Builder {
      private DollListFragment seedInstance;

      @Override
      public void seedInstance(DollListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public DollListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DollListFragment.class.getCanonicalName() + " must be set");
        }
        return new DollListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless, like the banner subcomponent.
     */
    private final class DollListFragmentSubcomponentImpl implements DollListFragmentSubcomponent {
      private DollListFragmentSubcomponentImpl(DollListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DollListFragment arg0) {
        injectDollListFragment(arg0);
      }

      /**
       * The only member set is the ViewModelFactory, the same instance every other fragment
       * receives.
       */
      private DollListFragment injectDollListFragment(DollListFragment instance) {
        DollListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for UserRankFragment.
     */
    private final class UserRankFragmentSubcomponentBuilder extends UserRankFragmentSubcomponent.Builder {
      private UserRankFragment seedInstance;

      @Override
      public void seedInstance(UserRankFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public UserRankFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserRankFragment.class.getCanonicalName() + " must be set");
        }
        return new UserRankFragmentSubcomponentImpl(this);
      }
    }

    private final class UserRankFragmentSubcomponentImpl implements UserRankFragmentSubcomponent {
      private UserRankFragmentSubcomponentImpl(UserRankFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserRankFragment arg0) {
        injectUserRankFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private UserRankFragment injectUserRankFragment(UserRankFragment instance) {
        UserRankFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GamePlayFragment.
     */
    private final class GamePlayFragmentSubcomponentBuilder extends GamePlayFragmentSubcomponent.Builder {
      private GamePlayFragment seedInstance;

      @Override
      public void seedInstance(GamePlayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GamePlayFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GamePlayFragment.class.getCanonicalName() + " must be set");
        }
        return new GamePlayFragmentSubcomponentImpl(this);
      }
    }

    private final class GamePlayFragmentSubcomponentImpl implements GamePlayFragmentSubcomponent {
      private GamePlayFragmentSubcomponentImpl(GamePlayFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GamePlayFragment arg0) {
        injectGamePlayFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GamePlayFragment injectGamePlayFragment(GamePlayFragment instance) {
        GamePlayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for DollDetailFragment.
     */
    private final class DollDetailFragmentSubcomponentBuilder extends DollDetailFragmentSubcomponent.Builder {
      private DollDetailFragment seedInstance;

      @Override
      public void seedInstance(DollDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public DollDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DollDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new DollDetailFragmentSubcomponentImpl(this);
      }
    }

    private final class DollDetailFragmentSubcomponentImpl implements DollDetailFragmentSubcomponent {
      private DollDetailFragmentSubcomponentImpl(DollDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DollDetailFragment arg0) {
        injectDollDetailFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private DollDetailFragment injectDollDetailFragment(DollDetailFragment instance) {
        DollDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for RecentCatchFragment.
     */
    private final class RecentCatchFragmentSubcomponentBuilder extends RecentCatchFragmentSubcomponent.Builder {
      private RecentCatchFragment seedInstance;

      @Override
      public void seedInstance(RecentCatchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public RecentCatchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RecentCatchFragment.class.getCanonicalName() + " must be set");
        }
        return new RecentCatchFragmentSubcomponentImpl(this);
      }
    }

    private final class RecentCatchFragmentSubcomponentImpl implements RecentCatchFragmentSubcomponent {
      private RecentCatchFragmentSubcomponentImpl(RecentCatchFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RecentCatchFragment arg0) {
        injectRecentCatchFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private RecentCatchFragment injectRecentCatchFragment(RecentCatchFragment instance) {
        RecentCatchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GameFailedResultFragment.
     */
    private final class GameFailedResultFragmentSubcomponentBuilder extends GameFailedResultFragmentSubcomponent.Builder {
      private GameFailedResultFragment seedInstance;

      @Override
      public void seedInstance(GameFailedResultFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GameFailedResultFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameFailedResultFragment.class.getCanonicalName() + " must be set");
        }
        return new GameFailedResultFragmentSubcomponentImpl(this);
      }
    }

    private final class GameFailedResultFragmentSubcomponentImpl implements GameFailedResultFragmentSubcomponent {
      private GameFailedResultFragmentSubcomponentImpl(GameFailedResultFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GameFailedResultFragment arg0) {
        injectGameFailedResultFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GameFailedResultFragment injectGameFailedResultFragment(GameFailedResultFragment instance) {
        GameFailedResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GameSuccessResultFragment.
     */
    private final class GameSuccessResultFragmentSubcomponentBuilder extends GameSuccessResultFragmentSubcomponent.Builder {
      private GameSuccessResultFragment seedInstance;

      @Override
      public void seedInstance(GameSuccessResultFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GameSuccessResultFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameSuccessResultFragment.class.getCanonicalName() + " must be set");
        }
        return new GameSuccessResultFragmentSubcomponentImpl(this);
      }
    }

    private final class GameSuccessResultFragmentSubcomponentImpl implements GameSuccessResultFragmentSubcomponent {
      private GameSuccessResultFragmentSubcomponentImpl(GameSuccessResultFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GameSuccessResultFragment arg0) {
        injectGameSuccessResultFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GameSuccessResultFragment injectGameSuccessResultFragment(GameSuccessResultFragment instance) {
        GameSuccessResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * RewardFetchDialog is keyed in a map whose keys are Fragment classes, so it is a support
     * Fragment subtype and is injected through the same dispatcher as the fragments.
     */
    private final class RewardFetchDialogSubcomponentBuilder extends RewardFetchDialogSubcomponent.Builder {
      private RewardFetchDialog seedInstance;

      @Override
      public void seedInstance(RewardFetchDialog instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public RewardFetchDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RewardFetchDialog.class.getCanonicalName() + " must be set");
        }
        return new RewardFetchDialogSubcomponentImpl(this);
      }
    }

    private final class RewardFetchDialogSubcomponentImpl implements RewardFetchDialogSubcomponent {
      private RewardFetchDialogSubcomponentImpl(RewardFetchDialogSubcomponentBuilder builder) {}

      @Override
      public void inject(RewardFetchDialog arg0) {
        injectRewardFetchDialog(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private RewardFetchDialog injectRewardFetchDialog(RewardFetchDialog instance) {
        RewardFetchDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-GameActivity builder, following the same seed-then-build contract as MainActivity's.
   */
  private final class GameActivitySubcomponentBuilder extends GameActivitySubcomponent.Builder {
    private GameActivity seedInstance;

    @Override
    public void seedInstance(GameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public GameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GameActivity.class.getCanonicalName() + " must be set");
      }
      return new GameActivitySubcomponentImpl(this);
    }
  }

  /**
   * Holds the same nine fragment bindings as MainActivitySubcomponentImpl, built from its own
   * nested builder classes; it differs only in what injectGameActivity sets. Changing a fragment
   * binding means editing both copies.
   */
  private final class GameActivitySubcomponentImpl implements GameActivitySubcomponent {
    private Provider<BannerFragmentSubcomponent.Builder> bannerFragmentSubcomponentBuilderProvider;

    private Provider<DollListFragmentSubcomponent.Builder> dollListFragmentSubcomponentBuilderProvider;

    private Provider<UserRankFragmentSubcomponent.Builder> userRankFragmentSubcomponentBuilderProvider;

    private Provider<GamePlayFragmentSubcomponent.Builder> gamePlayFragmentSubcomponentBuilderProvider;

    private Provider<DollDetailFragmentSubcomponent.Builder> dollDetailFragmentSubcomponentBuilderProvider;

    private Provider<RecentCatchFragmentSubcomponent.Builder> recentCatchFragmentSubcomponentBuilderProvider;

    private Provider<GameFailedResultFragmentSubcomponent.Builder>
        gameFailedResultFragmentSubcomponentBuilderProvider;

    private Provider<GameSuccessResultFragmentSubcomponent.Builder>
        gameSuccessResultFragmentSubcomponentBuilderProvider;

    private Provider<RewardFetchDialogSubcomponent.Builder> rewardFetchDialogSubcomponentBuilderProvider;

    private GameActivitySubcomponentImpl(GameActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameActivitySubcomponentBuilder builder) {
      this.bannerFragmentSubcomponentBuilderProvider =
          new Provider<BannerFragmentSubcomponent.Builder>() {
            @Override
            public BannerFragmentSubcomponent.Builder get() {
              return new BannerFragmentSubcomponentBuilder();
            }
          };

      this.dollListFragmentSubcomponentBuilderProvider =
          new Provider<DollListFragmentSubcomponent.Builder>() {
            @Override
            public DollListFragmentSubcomponent.Builder get() {
              return new DollListFragmentSubcomponentBuilder();
            }
          };

      this.userRankFragmentSubcomponentBuilderProvider =
          new Provider<UserRankFragmentSubcomponent.Builder>() {
            @Override
            public UserRankFragmentSubcomponent.Builder get() {
              return new UserRankFragmentSubcomponentBuilder();
            }
          };

      this.gamePlayFragmentSubcomponentBuilderProvider =
          new Provider<GamePlayFragmentSubcomponent.Builder>() {
            @Override
            public GamePlayFragmentSubcomponent.Builder get() {
              return new GamePlayFragmentSubcomponentBuilder();
            }
          };

      this.dollDetailFragmentSubcomponentBuilderProvider =
          new Provider<DollDetailFragmentSubcomponent.Builder>() {
            @Override
            public DollDetailFragmentSubcomponent.Builder get() {
              return new DollDetailFragmentSubcomponentBuilder();
            }
          };

      this.recentCatchFragmentSubcomponentBuilderProvider =
          new Provider<RecentCatchFragmentSubcomponent.Builder>() {
            @Override
            public RecentCatchFragmentSubcomponent.Builder get() {
              return new RecentCatchFragmentSubcomponentBuilder();
            }
          };

      this.gameFailedResultFragmentSubcomponentBuilderProvider =
          new Provider<GameFailedResultFragmentSubcomponent.Builder>() {
            @Override
            public GameFailedResultFragmentSubcomponent.Builder get() {
              return new GameFailedResultFragmentSubcomponentBuilder();
            }
          };

      this.gameSuccessResultFragmentSubcomponentBuilderProvider =
          new Provider<GameSuccessResultFragmentSubcomponent.Builder>() {
            @Override
            public GameSuccessResultFragmentSubcomponent.Builder get() {
              return new GameSuccessResultFragmentSubcomponentBuilder();
            }
          };

      this.rewardFetchDialogSubcomponentBuilderProvider =
          new Provider<RewardFetchDialogSubcomponent.Builder>() {
            @Override
            public RewardFetchDialogSubcomponent.Builder get() {
              return new RewardFetchDialogSubcomponentBuilder();
            }
          };

    }

    @Override
    public void inject(GameActivity arg0) {
      injectGameActivity(arg0);
    }

    /**
     * Sets a new fragment dispatcher and the shared ViewModelFactory. Unlike MainActivity, no
     * RemoteRepo is injected here.
     */
    private GameActivity injectGameActivity(GameActivity instance) {
      DIFActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GameActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same nine keys as the MainActivity map; keep the two in step when adding or removing a
     * fragment type.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(9)
          .put(BannerFragment.class, ((Provider) bannerFragmentSubcomponentBuilderProvider))
          .put(DollListFragment.class, ((Provider) dollListFragmentSubcomponentBuilderProvider))
          .put(UserRankFragment.class, ((Provider) userRankFragmentSubcomponentBuilderProvider))
          .put(GamePlayFragment.class, ((Provider) gamePlayFragmentSubcomponentBuilderProvider))
          .put(DollDetailFragment.class, ((Provider) dollDetailFragmentSubcomponentBuilderProvider))
          .put(RecentCatchFragment.class, ((Provider) recentCatchFragmentSubcomponentBuilderProvider))
          .put(GameFailedResultFragment.class, ((Provider) gameFailedResultFragmentSubcomponentBuilderProvider))
          .put(GameSuccessResultFragment.class, ((Provider) gameSuccessResultFragmentSubcomponentBuilderProvider))
          .put(RewardFetchDialog.class, ((Provider) rewardFetchDialogSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Builds a new map and dispatcher per call; it is called once per GameActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Seed-then-build contract; the seed is checked and not read again.
     */
    private final class BannerFragmentSubcomponentBuilder extends BannerFragmentSubcomponent.Builder {
      private BannerFragment seedInstance;

      @Override
      public void seedInstance(BannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public BannerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BannerFragment.class.getCanonicalName() + " must be set");
        }
        return new BannerFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless; injection reads only the outer component's shared ViewModelFactory.
     */
    private final class BannerFragmentSubcomponentImpl implements BannerFragmentSubcomponent {
      private BannerFragmentSubcomponentImpl(BannerFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BannerFragment arg0) {
        injectBannerFragment(arg0);
      }

      /**
       * Same effect as the MainActivity copy: only the shared ViewModelFactory is set.
       */
      private BannerFragment injectBannerFragment(BannerFragment instance) {
        BannerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for DollListFragment.
     */
    private final class DollListFragmentSubcomponentBuilder extends DollListFragmentSubcomponent.Builder {
      private DollListFragment seedInstance;

      @Override
      public void seedInstance(DollListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public DollListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DollListFragment.class.getCanonicalName() + " must be set");
        }
        return new DollListFragmentSubcomponentImpl(this);
      }
    }

    private final class DollListFragmentSubcomponentImpl implements DollListFragmentSubcomponent {
      private DollListFragmentSubcomponentImpl(DollListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DollListFragment arg0) {
        injectDollListFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private DollListFragment injectDollListFragment(DollListFragment instance) {
        DollListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for UserRankFragment.
     */
    private final class UserRankFragmentSubcomponentBuilder extends UserRankFragmentSubcomponent.Builder {
      private UserRankFragment seedInstance;

      @Override
      public void seedInstance(UserRankFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public UserRankFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserRankFragment.class.getCanonicalName() + " must be set");
        }
        return new UserRankFragmentSubcomponentImpl(this);
      }
    }

    private final class UserRankFragmentSubcomponentImpl implements UserRankFragmentSubcomponent {
      private UserRankFragmentSubcomponentImpl(UserRankFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserRankFragment arg0) {
        injectUserRankFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private UserRankFragment injectUserRankFragment(UserRankFragment instance) {
        UserRankFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GamePlayFragment.
     */
    private final class GamePlayFragmentSubcomponentBuilder extends GamePlayFragmentSubcomponent.Builder {
      private GamePlayFragment seedInstance;

      @Override
      public void seedInstance(GamePlayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GamePlayFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GamePlayFragment.class.getCanonicalName() + " must be set");
        }
        return new GamePlayFragmentSubcomponentImpl(this);
      }
    }

    private final class GamePlayFragmentSubcomponentImpl implements GamePlayFragmentSubcomponent {
      private GamePlayFragmentSubcomponentImpl(GamePlayFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GamePlayFragment arg0) {
        injectGamePlayFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GamePlayFragment injectGamePlayFragment(GamePlayFragment instance) {
        GamePlayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for DollDetailFragment.
     */
    private final class DollDetailFragmentSubcomponentBuilder extends DollDetailFragmentSubcomponent.Builder {
      private DollDetailFragment seedInstance;

      @Override
      public void seedInstance(DollDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public DollDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DollDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new DollDetailFragmentSubcomponentImpl(this);
      }
    }

    private final class DollDetailFragmentSubcomponentImpl implements DollDetailFragmentSubcomponent {
      private DollDetailFragmentSubcomponentImpl(DollDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DollDetailFragment arg0) {
        injectDollDetailFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private DollDetailFragment injectDollDetailFragment(DollDetailFragment instance) {
        DollDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for RecentCatchFragment.
     */
    private final class RecentCatchFragmentSubcomponentBuilder extends RecentCatchFragmentSubcomponent.Builder {
      private RecentCatchFragment seedInstance;

      @Override
      public void seedInstance(RecentCatchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public RecentCatchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RecentCatchFragment.class.getCanonicalName() + " must be set");
        }
        return new RecentCatchFragmentSubcomponentImpl(this);
      }
    }

    private final class RecentCatchFragmentSubcomponentImpl implements RecentCatchFragmentSubcomponent {
      private RecentCatchFragmentSubcomponentImpl(RecentCatchFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RecentCatchFragment arg0) {
        injectRecentCatchFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private RecentCatchFragment injectRecentCatchFragment(RecentCatchFragment instance) {
        RecentCatchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GameFailedResultFragment.
     */
    private final class GameFailedResultFragmentSubcomponentBuilder extends GameFailedResultFragmentSubcomponent.Builder {
      private GameFailedResultFragment seedInstance;

      @Override
      public void seedInstance(GameFailedResultFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GameFailedResultFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameFailedResultFragment.class.getCanonicalName() + " must be set");
        }
        return new GameFailedResultFragmentSubcomponentImpl(this);
      }
    }

    private final class GameFailedResultFragmentSubcomponentImpl implements GameFailedResultFragmentSubcomponent {
      private GameFailedResultFragmentSubcomponentImpl(GameFailedResultFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GameFailedResultFragment arg0) {
        injectGameFailedResultFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GameFailedResultFragment injectGameFailedResultFragment(GameFailedResultFragment instance) {
        GameFailedResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for GameSuccessResultFragment.
     */
    private final class GameSuccessResultFragmentSubcomponentBuilder extends GameSuccessResultFragmentSubcomponent.Builder {
      private GameSuccessResultFragment seedInstance;

      @Override
      public void seedInstance(GameSuccessResultFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public GameSuccessResultFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameSuccessResultFragment.class.getCanonicalName() + " must be set");
        }
        return new GameSuccessResultFragmentSubcomponentImpl(this);
      }
    }

    private final class GameSuccessResultFragmentSubcomponentImpl implements GameSuccessResultFragmentSubcomponent {
      private GameSuccessResultFragmentSubcomponentImpl(GameSuccessResultFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GameSuccessResultFragment arg0) {
        injectGameSuccessResultFragment(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private GameSuccessResultFragment injectGameSuccessResultFragment(GameSuccessResultFragment instance) {
        GameSuccessResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract, for RewardFetchDialog.
     */
    private final class RewardFetchDialogSubcomponentBuilder extends RewardFetchDialogSubcomponent.Builder {
      private RewardFetchDialog seedInstance;

      @Override
      public void seedInstance(RewardFetchDialog instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public RewardFetchDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RewardFetchDialog.class.getCanonicalName() + " must be set");
        }
        return new RewardFetchDialogSubcomponentImpl(this);
      }
    }

    private final class RewardFetchDialogSubcomponentImpl implements RewardFetchDialogSubcomponent {
      private RewardFetchDialogSubcomponentImpl(RewardFetchDialogSubcomponentBuilder builder) {}

      @Override
      public void inject(RewardFetchDialog arg0) {
        injectRewardFetchDialog(arg0);
      }

      /**
       * Sets only the shared ViewModelFactory.
       */
      private RewardFetchDialog injectRewardFetchDialog(RewardFetchDialog instance) {
        RewardFetchDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-ClawerListActivity builder with the same seed-then-build contract.
   */
  private final class ClawerListActivitySubcomponentBuilder extends ClawerListActivitySubcomponent.Builder {
    private ClawerListActivity seedInstance;

    @Override
    public void seedInstance(ClawerListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ClawerListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ClawerListActivity.class.getCanonicalName() + " must be set");
      }
      return new ClawerListActivitySubcomponentImpl(this);
    }
  }

  /**
   * Has no fragment providers or fragment map, so this subcomponent supplies no fragment
   * dispatcher to its activity.
   */
  private final class ClawerListActivitySubcomponentImpl implements ClawerListActivitySubcomponent {
    private ClawerListActivitySubcomponentImpl(ClawerListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ClawerListActivity arg0) {
      injectClawerListActivity(arg0);
    }

    private ClawerListActivity injectClawerListActivity(ClawerListActivity instance) {
      // Injects the cached NetApiService directly; this activity receives neither RemoteRepo nor
      // the ViewModelFactory.
      ClawerListActivity_MembersInjector.injectApiService(instance, providerApiServiceProvider.get());
      return instance;
    }
  }
}
