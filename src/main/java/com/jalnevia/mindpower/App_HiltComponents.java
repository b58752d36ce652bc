/*
 * Builds the app's dependency-injection tree with Dagger and Hilt. SingletonC is the root, and
 * each builder module makes one component the child of whichever component installs it: SingletonC
 * → ActivityRetainedC → ActivityC → FragmentC → ViewWithFragmentC. ServiceC sits under SingletonC,
 * ViewModelC under ActivityRetainedC and ViewC under ActivityC. Each component lists the modules
 * whose bindings it owns and implements the injector and entry-point interfaces Android classes
 * use to reach it. A child sees every binding of its ancestors but never the reverse, and a child
 * can only be built from a live instance of its parent.
 */
package com.jalnevia.mindpower;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import app.di_v.simple_epub_reader.di.DatabaseModule;
import app.di_v.simple_epub_reader.di.DatastoreModule;
import app.di_v.simple_epub_reader.di.ReadiumModule;
import app.di_v.simple_epub_reader.ui.screens.ReaderActivity_GeneratedInjector;

import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEntryPoint;
import com.jalnevia.mindpower.core.common.utils.analytics.di.AnalyticsModule;
import com.jalnevia.mindpower.core.common.utils.resource.di.ResourceModule;
import com.jalnevia.mindpower.core.data.di.DataModule;
import com.jalnevia.mindpower.core.datastore.di.DataStoreModule;
import com.jalnevia.mindpower.core.media.core.MediaService_GeneratedInjector;
import com.jalnevia.mindpower.core.media.di.MediaModule;
import com.jalnevia.mindpower.core.network.di.NetworkModule;
import com.jalnevia.mindpower.core.work.di.WorkModule;
import com.jalnevia.mindpower.core.work.workers.BookDownloadWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.CompletedAudioWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.DeleteWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.DownloadThemeWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.DownloadWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.KeysWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.PdfSavingWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.ProgressTimeWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.RemindersWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.SyncWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.WishBoardWorker_HiltModule;
import com.jalnevia.mindpower.core.work.workers.WishCollageWorker_HiltModule;
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel_HiltModules;
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel_HiltModules;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel_HiltModules;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel_HiltModules;
import com.jalnevia.mindpower.feature.billing.di.BillingModule;
import com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel_HiltModules;
import com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel_HiltModules;
import com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel_HiltModules;
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel_HiltModules;
import com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel_HiltModules;
import com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel_HiltModules;
import com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel_HiltModules;
import com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel_HiltModules;
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel_HiltModules;
import com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel_HiltModules;
import com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinViewModel_HiltModules;
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel_HiltModules;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel_HiltModules;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel_HiltModules;
import com.jalnevia.mindpower.feature.mood.ui.screens.categories.MoodCategoriesViewModel_HiltModules;
import com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.mood.ui.screens.moods.MoodsListViewModel_HiltModules;
import com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel_HiltModules;
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel_HiltModules;
import com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested module and component declarations; Dagger supplies the concrete
 * component classes from these abstract ones.
 */
public final class App_HiltComponents {
  /**
   * Private constructor keeps the holder from being instantiated; every member is a static nested
   * type.
   */
  private App_HiltComponents() {}

  /**
   * Installing this module in SingletonC makes ActivityRetainedC a child of SingletonC and lets
   * SingletonC hand out ActivityRetainedC.Builder.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete builder under Hilt's generic ActivityRetainedComponentBuilder type,
     * which Hilt's activity-retained manager requests through the builder entry point SingletonC
     * implements, so callers never name ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is opened from, and can use the bindings
   * of, one ActivityRetainedC.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Lets Hilt's ActivityComponentManager obtain the builder as ActivityComponentBuilder through
     * the entry point ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and sees no activity-level
   * bindings.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Supplies ServiceComponentBuilder to ServiceComponentManager through the service builder
     * entry point SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a ViewModelC shares the activity-retained graph rather than
   * any single activity's.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Supplies ViewModelComponentBuilder, which HiltViewModelFactory uses to open a ViewModelC for
     * the ViewModel it is creating.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC; a view attached directly to an activity gets a ViewC child of that
   * activity's component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Bound to ViewComponentBuilder, reached through ViewComponentManager's builder entry point on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sees its host activity's bindings.
   */
  @dagger.Module(subcomponents = App_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Bound to FragmentComponentBuilder, reached through FragmentComponentManager's builder entry
     * point on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, so a ViewWithFragmentC sees both its fragment's
   * and its activity's bindings.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Bound to ViewWithFragmentComponentBuilder, reached through the matching ViewComponentManager
     * entry point on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BookDownloadWorker_HiltModule.class,
          CompletedAudioWorker_HiltModule.class,
          DeleteWorker_HiltModule.class,
          DownloadThemeWorker_HiltModule.class,
          DownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          KeysWorker_HiltModule.class,
          LessonPresentationDownloadWorker_HiltModule.class,
          PdfDownloadWorker_HiltModule.class,
          PdfSavingWorker_HiltModule.class,
          ProgressTimeWorker_HiltModule.class,
          RemindersWorker_HiltModule.class,
          SyncWorker_HiltModule.class,
          WishBoardWorker_HiltModule.class,
          WishCollageWorker_HiltModule.class,
          WorkModule.class,
          DatabaseModule.class,
          com.jalnevia.mindpower.core.database.di.DatabaseModule.class,
          MediaModule.class,
          ReadiumModule.class,
          BillingModule.class,
          DatastoreModule.class,
          DataStoreModule.class,
          AnalyticsModule.class,
          ResourceModule.class,
          NetworkModule.class,
          DataModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      SingletonComponent,
      AnalyticsEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Implements both MainActivity_GeneratedInjector and ReaderActivity_GeneratedInjector, so one
   * component type injects both activities, each through its own method. The default view-model
   * factory module and entry points let Hilt assemble an activity's ViewModel factory from here,
   * and the view and fragment builder entry points are how ViewC and FragmentC get opened beneath
   * it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      ReaderActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Empty body: every builder method comes from ActivityComponentBuilder, which Hilt's component
    // manager calls to seed and build the component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each KeyModule listed here belongs to one ViewModel class whose BindsModule is installed in
   * ViewModelC; the two lists name the same classes and must stay in step. Keys sit one level
   * above ViewModelC, visible to the activity's factory before any ViewModelC exists.
   * AppViewModel_HiltModules and MainViewModel_HiltModules carry no import, so they belong to this
   * package. The wishes-package WishDetailViewModel is written fully qualified because the
   * imported one of that name is the wishBoard class.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          ArticleDetailViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BiometricAccessViewModel_HiltModules.KeyModule.class,
          BookDetailViewModel_HiltModules.KeyModule.class,
          BooksCategoriesViewModel_HiltModules.KeyModule.class,
          CalibrationViewModel_HiltModules.KeyModule.class,
          CategoryDetailViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CreateReminderListViewModel_HiltModules.KeyModule.class,
          CreateReminderViewModel_HiltModules.KeyModule.class,
          CreateWishViewModel_HiltModules.KeyModule.class,
          EditWishViewModel_HiltModules.KeyModule.class,
          FavoriteBooksViewModel_HiltModules.KeyModule.class,
          FavoriteKeysViewModel_HiltModules.KeyModule.class,
          FavoriteMeditationViewModel_HiltModules.KeyModule.class,
          FavoriteMoodsViewModel_HiltModules.KeyModule.class,
          FirstCreatePinViewModel_HiltModules.KeyModule.class,
          FirstRegistrationViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KeyDetailsViewModel_HiltModules.KeyModule.class,
          KeysViewModel_HiltModules.KeyModule.class,
          LanguageSettingsViewModel_HiltModules.KeyModule.class,
          LessonDetailsViewModel_HiltModules.KeyModule.class,
          LogOutViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MeditationCategoriesViewModel_HiltModules.KeyModule.class,
          MeditationDetailViewModel_HiltModules.KeyModule.class,
          MeditationsListViewModel_HiltModules.KeyModule.class,
          MoodCategoriesViewModel_HiltModules.KeyModule.class,
          MoodDetailViewModel_HiltModules.KeyModule.class,
          MoodsListViewModel_HiltModules.KeyModule.class,
          PdfViewModel_HiltModules.KeyModule.class,
          PhotoEditorViewModel_HiltModules.KeyModule.class,
          PinLockViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileSettingsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReminderEditorViewModel_HiltModules.KeyModule.class,
          RemindersViewModel_HiltModules.KeyModule.class,
          SecondCreatePinViewModel_HiltModules.KeyModule.class,
          SecondRegistrationViewModel_HiltModules.KeyModule.class,
          SubPurchaseViewModel_HiltModules.KeyModule.class,
          ThemesViewModel_HiltModules.KeyModule.class,
          WishBoardViewModel_HiltModules.KeyModule.class,
          WishCreateViewModel_HiltModules.KeyModule.class,
          WishDetailViewModel_HiltModules.KeyModule.class,
          com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel_HiltModules.KeyModule.class,
          WishesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty body; builder methods come from ActivityRetainedComponentBuilder, and the builder
    // itself is obtained from SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per ViewModel plus HiltWrapper_HiltViewModelFactory_ViewModelModule.
   * Through ViewModelFactoriesEntryPoint, HiltViewModelFactory reads the ViewModel providers from
   * a fresh ViewModelC, so a ViewModel's constructor may use bindings from here, ActivityRetainedC
   * and SingletonC but none from ActivityC or below.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          ArticleDetailViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BiometricAccessViewModel_HiltModules.BindsModule.class,
          BookDetailViewModel_HiltModules.BindsModule.class,
          BooksCategoriesViewModel_HiltModules.BindsModule.class,
          CalibrationViewModel_HiltModules.BindsModule.class,
          CategoryDetailViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CreateReminderListViewModel_HiltModules.BindsModule.class,
          CreateReminderViewModel_HiltModules.BindsModule.class,
          CreateWishViewModel_HiltModules.BindsModule.class,
          EditWishViewModel_HiltModules.BindsModule.class,
          FavoriteBooksViewModel_HiltModules.BindsModule.class,
          FavoriteKeysViewModel_HiltModules.BindsModule.class,
          FavoriteMeditationViewModel_HiltModules.BindsModule.class,
          FavoriteMoodsViewModel_HiltModules.BindsModule.class,
          FirstCreatePinViewModel_HiltModules.BindsModule.class,
          FirstRegistrationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KeyDetailsViewModel_HiltModules.BindsModule.class,
          KeysViewModel_HiltModules.BindsModule.class,
          LanguageSettingsViewModel_HiltModules.BindsModule.class,
          LessonDetailsViewModel_HiltModules.BindsModule.class,
          LogOutViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MeditationCategoriesViewModel_HiltModules.BindsModule.class,
          MeditationDetailViewModel_HiltModules.BindsModule.class,
          MeditationsListViewModel_HiltModules.BindsModule.class,
          MoodCategoriesViewModel_HiltModules.BindsModule.class,
          MoodDetailViewModel_HiltModules.BindsModule.class,
          MoodsListViewModel_HiltModules.BindsModule.class,
          PdfViewModel_HiltModules.BindsModule.class,
          PhotoEditorViewModel_HiltModules.BindsModule.class,
          PinLockViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileSettingsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReminderEditorViewModel_HiltModules.BindsModule.class,
          RemindersViewModel_HiltModules.BindsModule.class,
          SecondCreatePinViewModel_HiltModules.BindsModule.class,
          SecondRegistrationViewModel_HiltModules.BindsModule.class,
          SubPurchaseViewModel_HiltModules.BindsModule.class,
          ThemesViewModel_HiltModules.BindsModule.class,
          WishBoardViewModel_HiltModules.BindsModule.class,
          WishCreateViewModel_HiltModules.BindsModule.class,
          WishDetailViewModel_HiltModules.BindsModule.class,
          com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel_HiltModules.BindsModule.class,
          WishesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Empty body; ViewModelComponentBuilder supplies every builder method.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules of its own, so a service sees only root bindings; MediaService_GeneratedInjector
   * gives it the member-injection method for MediaService.
   */
  @Subcomponent
  public abstract static class ServiceC implements MediaService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder obtained from SingletonC; its methods come from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Adds no modules or entry points, so a view injected here uses bindings from ActivityC and its
   * ancestors only.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder obtained from ActivityC; its methods come from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs only the builder module for ViewWithFragmentC;
   * DefaultViewModelFactories.FragmentEntryPoint lets Hilt assemble a fragment's ViewModel factory
   * from this component.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder obtained from ActivityC through FragmentComponentManager's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the tree with no modules; a view inside a fragment sees FragmentC, ActivityC and every
   * higher binding.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder obtained from FragmentC; its methods come from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
