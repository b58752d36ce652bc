/*
 * Builds the app's dependency graph. A singleton component is created once from the application
 * context. Child components serve retained activities, activities, fragments, views, services and
 * ViewModels, and each child holds references to its ancestors. Children read singleton providers
 * and helper methods through the shared singletonCImpl reference. Bindings come from
 * SwitchingProvider objects whose integer id picks a switch case; these are wrapped in DoubleCheck
 * for shared instances or SingleCheck for worker factories, while plain helper methods build a new
 * object per call. Workers and ViewModels are created through maps keyed by class name, which are
 * handed to the App and to Hilt's ViewModel factory.
 */
package com.jalnevia.mindpower;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.di_v.simple_epub_reader.Readium;
import app.di_v.simple_epub_reader.data.local.BookDatabase;
import app.di_v.simple_epub_reader.data.repository.BookRepository;
import app.di_v.simple_epub_reader.data.repository.ReaderRepository;
import app.di_v.simple_epub_reader.di.DatabaseModule;
import app.di_v.simple_epub_reader.di.DatabaseModule_ProvideBookDatabaseFactory;
import app.di_v.simple_epub_reader.di.DatastoreModule;
import app.di_v.simple_epub_reader.di.DatastoreModule_ProvidePreferencesDataStoreFactory;
import app.di_v.simple_epub_reader.di.ReadiumModule;
import app.di_v.simple_epub_reader.di.ReadiumModule_ProvideReadiumFactory;
import app.di_v.simple_epub_reader.ui.screens.ReaderActivity;
import app.di_v.simple_epub_reader.ui.screens.ReaderActivity_MembersInjector;
import app.di_v.simple_epub_reader.ui.screens.ReaderViewModel;

import com.jalnevia.mindpower.core.common.utils.analytics.di.AnalyticsModule;
import com.jalnevia.mindpower.core.common.utils.analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.jalnevia.mindpower.core.common.utils.resource.FileResourceProviderImpl;
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl;
import com.jalnevia.mindpower.core.data.di.DataModule;
import com.jalnevia.mindpower.core.data.di.DataModule_ProvideContextFactory;
import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository;
import com.jalnevia.mindpower.core.data.repository.ArticleRepository;
import com.jalnevia.mindpower.core.data.repository.AudioRepository;
import com.jalnevia.mindpower.core.data.repository.AuthRepository;
import com.jalnevia.mindpower.core.data.repository.CalibrationRepository;
import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.data.repository.KeyRepository;
import com.jalnevia.mindpower.core.data.repository.LessonRepository;
import com.jalnevia.mindpower.core.data.repository.MeditationRepository;
import com.jalnevia.mindpower.core.data.repository.MoodRepository;
import com.jalnevia.mindpower.core.data.repository.NotificationsRepository;
import com.jalnevia.mindpower.core.data.repository.RemindersRepository;
import com.jalnevia.mindpower.core.data.repository.ThemeRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.data.repository.VideoRepository;
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository;
import com.jalnevia.mindpower.core.data.repository.WishesRepository;
import com.jalnevia.mindpower.core.database.AppDatabase;
import com.jalnevia.mindpower.core.database.dao.ArticleDao;
import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.BookDao;
import com.jalnevia.mindpower.core.database.dao.CategoryDao;
import com.jalnevia.mindpower.core.database.dao.KeyDao;
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao;
import com.jalnevia.mindpower.core.database.dao.KindDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonDao;
import com.jalnevia.mindpower.core.database.dao.LevelDao;
import com.jalnevia.mindpower.core.database.dao.MeditationDao;
import com.jalnevia.mindpower.core.database.dao.ModuleDao;
import com.jalnevia.mindpower.core.database.dao.MoodDao;
import com.jalnevia.mindpower.core.database.dao.PdfDao;
import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao;
import com.jalnevia.mindpower.core.database.dao.ReminderDao;
import com.jalnevia.mindpower.core.database.dao.TermDao;
import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.database.dao.TrailerDao;
import com.jalnevia.mindpower.core.database.dao.UserDao;
import com.jalnevia.mindpower.core.database.dao.VideoDao;
import com.jalnevia.mindpower.core.database.dao.WishBoardDao;
import com.jalnevia.mindpower.core.database.dao.WishDao;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideArticleDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideAudioDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideBookDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideCategoriesDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideClearHelperFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideDatabaseFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideKeyDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideKeyDetailsDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideKindDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideLessonAudioDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideLessonDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideLevelDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideMeditationDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideModuleDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideMoodDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvidePdfDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideReminderActivityDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideReminderDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideTermDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideThemeDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideTrailerDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideUserDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideVideoDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideWishBoardDaoFactory;
import com.jalnevia.mindpower.core.database.di.DatabaseModule_ProvideWishDaoFactory;
import com.jalnevia.mindpower.core.database.utils.ClearDatabase;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.datastore.di.DataStoreModule;
import com.jalnevia.mindpower.core.datastore.di.DataStoreModule_ProvideDataStoreManagerFactory;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.media.core.MediaService;
import com.jalnevia.mindpower.core.media.core.MediaService_MembersInjector;
import com.jalnevia.mindpower.core.media.core.MediaSource;
import com.jalnevia.mindpower.core.media.di.MediaModule;
import com.jalnevia.mindpower.core.media.di.MediaModule_ProvideMediaSourceFactory;
import com.jalnevia.mindpower.core.media.di.MediaModule_ProvideMusicServiceConnectionFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideArticlesServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideAudiosServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideAuthServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideBillingServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideBooksServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideCategoriesServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideFavoriteServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideFileServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideGoogleApiServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideKeyServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideKindServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideLevelServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideMeditationServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideMetricsServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideMoodServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideNotificationsServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideOkHttpClientFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideRemindersServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideRetrofitFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideThemeServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideUserServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideVideoServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideWishBoardServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvideWishesServiceFactory;
import com.jalnevia.mindpower.core.network.di.NetworkModule_ProvidesBaseAPIUrlFactory;
import com.jalnevia.mindpower.core.network.service.ArticleService;
import com.jalnevia.mindpower.core.network.service.AudioService;
import com.jalnevia.mindpower.core.network.service.AuthService;
import com.jalnevia.mindpower.core.network.service.BillingService;
import com.jalnevia.mindpower.core.network.service.BookService;
import com.jalnevia.mindpower.core.network.service.CategoryService;
import com.jalnevia.mindpower.core.network.service.FavoriteService;
import com.jalnevia.mindpower.core.network.service.FileService;
import com.jalnevia.mindpower.core.network.service.GoogleApiService;
import com.jalnevia.mindpower.core.network.service.KeyService;
import com.jalnevia.mindpower.core.network.service.KindService;
import com.jalnevia.mindpower.core.network.service.LevelService;
import com.jalnevia.mindpower.core.network.service.MeditationService;
import com.jalnevia.mindpower.core.network.service.MetricsService;
import com.jalnevia.mindpower.core.network.service.MoodService;
import com.jalnevia.mindpower.core.network.service.NotificationsService;
import com.jalnevia.mindpower.core.network.service.RemindersService;
import com.jalnevia.mindpower.core.network.service.ThemeService;
import com.jalnevia.mindpower.core.network.service.UserService;
import com.jalnevia.mindpower.core.network.service.VideoService;
import com.jalnevia.mindpower.core.network.service.WishBoardService;
import com.jalnevia.mindpower.core.network.service.WishesService;
import com.jalnevia.mindpower.core.work.WorkHelper;
import com.jalnevia.mindpower.core.work.di.WorkModule;
import com.jalnevia.mindpower.core.work.di.WorkModule_ProvideWorkHelperFactory;
import com.jalnevia.mindpower.core.work.workers.BookDownloadWorker;
import com.jalnevia.mindpower.core.work.workers.BookDownloadWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.CompletedAudioWorker;
import com.jalnevia.mindpower.core.work.workers.CompletedAudioWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.DeleteWorker;
import com.jalnevia.mindpower.core.work.workers.DeleteWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.DownloadThemeWorker;
import com.jalnevia.mindpower.core.work.workers.DownloadThemeWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.DownloadWorker;
import com.jalnevia.mindpower.core.work.workers.DownloadWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.KeysWorker;
import com.jalnevia.mindpower.core.work.workers.KeysWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker;
import com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker;
import com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.PdfSavingWorker;
import com.jalnevia.mindpower.core.work.workers.PdfSavingWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.ProgressTimeWorker;
import com.jalnevia.mindpower.core.work.workers.ProgressTimeWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.RemindersWorker;
import com.jalnevia.mindpower.core.work.workers.RemindersWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.SyncWorker;
import com.jalnevia.mindpower.core.work.workers.SyncWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.WishBoardWorker;
import com.jalnevia.mindpower.core.work.workers.WishBoardWorker_AssistedFactory;
import com.jalnevia.mindpower.core.work.workers.WishCollageWorker;
import com.jalnevia.mindpower.core.work.workers.WishCollageWorker_AssistedFactory;
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel;
import com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel;
import com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel;
import com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.billing.BillingClientWrapper;
import com.jalnevia.mindpower.feature.billing.data.SubscriptionDataRepository;
import com.jalnevia.mindpower.feature.billing.di.BillingModule;
import com.jalnevia.mindpower.feature.billing.di.BillingModule_ProvideBillingFactory;
import com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel;
import com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel;
import com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel;
import com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel;
import com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel;
import com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel;
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel;
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel;
import com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel;
import com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel;
import com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel;
import com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel;
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel;
import com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinViewModel;
import com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel;
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel;
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.mood.ui.screens.categories.MoodCategoriesViewModel;
import com.jalnevia.mindpower.feature.mood.ui.screens.categories.MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel;
import com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.mood.ui.screens.moods.MoodsListViewModel;
import com.jalnevia.mindpower.feature.mood.ui.screens.moods.MoodsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel;
import com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel;
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateViewModel;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel;
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel;
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel;
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesViewModel;
import com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for the whole graph: get a Builder, supply the ApplicationContextModule, and call
 * build(). Everything else is reached through the returned singleton component and the child
 * builders it hands out. The suppressed warnings cover the raw Provider casts that fit typed
 * providers into maps whose values are wildcard-typed providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // No instances are made; the class only groups the builder and the nested component types.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two separate builds produce two unrelated graphs, each
  // with its own copy of every DoubleCheck singleton, such as the database and the HTTP client.
  public static Builder builder() {
    return new Builder();
  }

  // Collects modules for the singleton component. Only ApplicationContextModule is stored. Every
  // other module setter checks its argument for null and then discards it, because those modules'
  // provisions are reached through static factory calls.
  public static final class Builder {
    /**
     * Required before build() and null until applicationContextModule(...) is called. It is the
     * only source of the application Context and Application used throughout the graph.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // The argument is ignored, but a null still fails here with NullPointerException, the same
      // contract as the stored module.
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument is rejected at once with NullPointerException. Calling the setter again
      // replaces the earlier module, and build() uses the last one set.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder billingModule(BillingModule billingModule) {
      Preconditions.checkNotNull(billingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(
        com.jalnevia.mindpower.core.database.di.DatabaseModule databaseModule) {
      // Two overloads share the name databaseModule and differ only in parameter type. The one
      // above takes the reader package's DatabaseModule; this one takes the core database
      // DatabaseModule. Both do nothing beyond the null check.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder datastoreModule(DatastoreModule datastoreModule) {
      Preconditions.checkNotNull(datastoreModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder mediaModule(MediaModule mediaModule) {
      Preconditions.checkNotNull(mediaModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder readiumModule(ReadiumModule readiumModule) {
      Preconditions.checkNotNull(readiumModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder workModule(WorkModule workModule) {
      Preconditions.checkNotNull(workModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called. A missing module therefore fails at build time rather than at the first Context
      // lookup.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Returns the implementation typed as App_HiltComponents.SingletonC, so callers see only the
      // declared methods such as injectApp and the child builders.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component. It holds one provider field per shared binding and a helper method per
  // unscoped one. Child components keep a reference to this object and read its fields and helpers
  // directly, so a singleton here is shared by every activity, service, worker and ViewModel built
  // from it.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Kept so that the Context and Application can be pulled from it at any time through the
     * static ApplicationContextModule factories.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder. They resolve
     * dependencies through it lazily, when get() runs, not when they are constructed.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field is null until initialize() assigns it, which the constructor does before
     * returning. A DoubleCheck-wrapped provider creates its object on the first get() and returns
     * that same object afterwards, with locking so concurrent first callers still share one
     * instance.
     */
    private Provider<DataStoreManager> provideDataStoreManagerProvider;

    /**
     * The HTTP client sits between DataStoreManager and Retrofit in the network chain. Every
     * Retrofit-based service shares this one client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * A single Retrofit instance. Most service interfaces in this class are built from it, so they
     * share its base URL and client.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<FileService> provideFileServiceProvider;

    /**
     * Shared by every DAO helper method and by ClearDatabase; it is created on the first DAO
     * request.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Worker factory providers use SingleCheck instead of DoubleCheck. SingleCheck also caches the
     * first factory but takes no lock, so concurrent first calls may each run the switch case and
     * get different factory objects. These factories keep no state besides the singletonCImpl
     * reference, so the only cost is an extra allocation.
     */
    private Provider<BookDownloadWorker_AssistedFactory> bookDownloadWorker_AssistedFactoryProvider;

    private Provider<MeditationService> provideMeditationServiceProvider;

    private Provider<CompletedAudioWorker_AssistedFactory> completedAudioWorker_AssistedFactoryProvider;

    private Provider<DeleteWorker_AssistedFactory> deleteWorker_AssistedFactoryProvider;

    private Provider<DownloadThemeWorker_AssistedFactory> downloadThemeWorker_AssistedFactoryProvider;

    private Provider<DownloadWorker_AssistedFactory> downloadWorker_AssistedFactoryProvider;

    private Provider<KeyService> provideKeyServiceProvider;

    private Provider<KeysWorker_AssistedFactory> keysWorker_AssistedFactoryProvider;

    private Provider<LessonPresentationDownloadWorker_AssistedFactory> lessonPresentationDownloadWorker_AssistedFactoryProvider;

    private Provider<PdfDownloadWorker_AssistedFactory> pdfDownloadWorker_AssistedFactoryProvider;

    private Provider<PdfSavingWorker_AssistedFactory> pdfSavingWorker_AssistedFactoryProvider;

    private Provider<MetricsService> provideMetricsServiceProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<ProgressTimeWorker_AssistedFactory> progressTimeWorker_AssistedFactoryProvider;

    /**
     * A Context bound through DataModule on top of the application Context. Other bindings in this
     * class call the ApplicationContextModule factory directly, so the two paths are separate
     * bindings with separate caching.
     */
    private Provider<Context> provideContextProvider;

    private Provider<RemindersService> provideRemindersServiceProvider;

    private Provider<RemindersWorker_AssistedFactory> remindersWorker_AssistedFactoryProvider;

    private Provider<BillingService> provideBillingServiceProvider;

    private Provider<CategoryService> provideCategoriesServiceProvider;

    private Provider<LevelService> provideLevelServiceProvider;

    private Provider<KindService> provideKindServiceProvider;

    private Provider<AudioService> provideAudiosServiceProvider;

    private Provider<FavoriteService> provideFavoriteServiceProvider;

    /**
     * Most repositories in this class are rebuilt on each helper call. The meditation and mood
     * repositories are held in DoubleCheck providers instead, so every worker and ViewModel shares
     * one instance of each, together with any state those instances keep.
     */
    private Provider<MeditationRepository> meditationRepositoryProvider;

    private Provider<MoodService> provideMoodServiceProvider;

    private Provider<MoodRepository> moodRepositoryProvider;

    private Provider<ArticleService> provideArticlesServiceProvider;

    private Provider<BookService> provideBooksServiceProvider;

    private Provider<WishBoardService> provideWishBoardServiceProvider;

    private Provider<WishesService> provideWishesServiceProvider;

    private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    private Provider<WishBoardWorker_AssistedFactory> wishBoardWorker_AssistedFactoryProvider;

    private Provider<WishCollageWorker_AssistedFactory> wishCollageWorker_AssistedFactoryProvider;

    /**
     * Reached only through the firebaseAnalytics() entry point below.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    /**
     * Separate database for the reader package. The reader's DAO and repositories draw from it,
     * not from AppDatabase.
     */
    private Provider<BookDatabase> provideBookDatabaseProvider;

    private Provider<Readium> provideReadiumProvider;

    /**
     * Preferences DataStore used by the reader's ReaderRepository. It is a different binding from
     * DataStoreManager, which the core repositories and the HTTP client use.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<ThemeService> provideThemeServiceProvider;

    private Provider<NotificationsService> provideNotificationsServiceProvider;

    /**
     * A single MediaServiceConnection shared by AppViewModel and every ViewModel that takes one,
     * so they all receive the same object.
     */
    private Provider<MediaServiceConnection> provideMusicServiceConnectionProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<GoogleApiService> provideGoogleApiServiceProvider;

    private Provider<VideoService> provideVideoServiceProvider;

    /**
     * Billing wrapper shared by all SubscriptionDataRepository instances.
     */
    private Provider<BillingClientWrapper> provideBillingProvider;

    /**
     * Shared MediaSource. Its only consumer in this class is MediaService, which is injected
     * through the service component.
     */
    private Provider<MediaSource> provideMediaSourceProvider;

    /**
     * Stores the module before initialize() runs, because provider cases later read
     * applicationContextModule through singletonCImpl.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // After this call every provider field is set. No object has been created yet, because all
      // providers are lazy.
      initialize(applicationContextModuleParam);

    }

    /**
     * Each DAO helper asks the single AppDatabase for its DAO on every call. The database is
     * created once by provideDatabaseProvider, but the DAO objects returned by these helpers are
     * not cached by this class.
     */
    private BookDao bookDao() {
      return DatabaseModule_ProvideBookDaoFactory.provideBookDao(provideDatabaseProvider.get());
    }

    private MeditationDao meditationDao() {
      return DatabaseModule_ProvideMeditationDaoFactory.provideMeditationDao(provideDatabaseProvider.get());
    }

    private ThemeDao themeDao() {
      return DatabaseModule_ProvideThemeDaoFactory.provideThemeDao(provideDatabaseProvider.get());
    }

    private AudioDao audioDao() {
      return DatabaseModule_ProvideAudioDaoFactory.provideAudioDao(provideDatabaseProvider.get());
    }

    private LessonAudioDao lessonAudioDao() {
      return DatabaseModule_ProvideLessonAudioDaoFactory.provideLessonAudioDao(provideDatabaseProvider.get());
    }

    private KeyDao keyDao() {
      return DatabaseModule_ProvideKeyDaoFactory.provideKeyDao(provideDatabaseProvider.get());
    }

    private KeyDetailsDao keyDetailsDao() {
      return DatabaseModule_ProvideKeyDetailsDaoFactory.provideKeyDetailsDao(provideDatabaseProvider.get());
    }

    private TrailerDao trailerDao() {
      return DatabaseModule_ProvideTrailerDaoFactory.provideTrailerDao(provideDatabaseProvider.get());
    }

    private ModuleDao moduleDao() {
      return DatabaseModule_ProvideModuleDaoFactory.provideModuleDao(provideDatabaseProvider.get());
    }

    private LessonDao lessonDao() {
      return DatabaseModule_ProvideLessonDaoFactory.provideLessonDao(provideDatabaseProvider.get());
    }

    private PdfDao pdfDao() {
      return DatabaseModule_ProvidePdfDaoFactory.providePdfDao(provideDatabaseProvider.get());
    }

    private TermDao termDao() {
      return DatabaseModule_ProvideTermDaoFactory.provideTermDao(provideDatabaseProvider.get());
    }

    /**
     * Builds a new KeyRepository on each call from the shared KeyService and eight DAOs taken from
     * the same database. KeysWorker, SyncWorker and several ViewModels each get their own
     * instance.
     */
    private KeyRepository keyRepository() {
      return new KeyRepository(provideKeyServiceProvider.get(), keyDao(), keyDetailsDao(), trailerDao(), moduleDao(), lessonDao(), lessonAudioDao(), pdfDao(), termDao());
    }

    private ReminderDao reminderDao() {
      return DatabaseModule_ProvideReminderDaoFactory.provideReminderDao(provideDatabaseProvider.get());
    }

    private ReminderActivityDao reminderActivityDao() {
      return DatabaseModule_ProvideReminderActivityDaoFactory.provideReminderActivityDao(provideDatabaseProvider.get());
    }

    /**
     * New RemindersRepository per call. It uses the DataModule Context provider, the shared
     * RemindersService and two reminder DAOs.
     */
    private RemindersRepository remindersRepository() {
      return new RemindersRepository(provideContextProvider.get(), provideRemindersServiceProvider.get(), reminderDao(), reminderActivityDao());
    }

    /**
     * Combines the shared BillingService with the shared DataStoreManager. It is rebuilt on each
     * call and used by SyncWorker and SubPurchaseViewModel.
     */
    private AppSettingsRepository appSettingsRepository() {
      return new AppSettingsRepository(provideBillingServiceProvider.get(), provideDataStoreManagerProvider.get());
    }

    private CategoryDao categoryDao() {
      return DatabaseModule_ProvideCategoriesDaoFactory.provideCategoriesDao(provideDatabaseProvider.get());
    }

    private LevelDao levelDao() {
      return DatabaseModule_ProvideLevelDaoFactory.provideLevelDao(provideDatabaseProvider.get());
    }

    private KindDao kindDao() {
      return DatabaseModule_ProvideKindDaoFactory.provideKindDao(provideDatabaseProvider.get());
    }

    /**
     * Rebuilt on each call from three DAOs and three services (categories, levels, kinds). It is
     * the repository taken by the most ViewModels here, and by SyncWorker and AppViewModel as
     * well.
     */
    private CategoryRepository categoryRepository() {
      return new CategoryRepository(categoryDao(), levelDao(), kindDao(), provideCategoriesServiceProvider.get(), provideLevelServiceProvider.get(), provideKindServiceProvider.get());
    }

    private MoodDao moodDao() {
      return DatabaseModule_ProvideMoodDaoFactory.provideMoodDao(provideDatabaseProvider.get());
    }

    private ArticleDao articleDao() {
      return DatabaseModule_ProvideArticleDaoFactory.provideArticleDao(provideDatabaseProvider.get());
    }

    /**
     * New ArticleRepository per call, built from the shared ArticleService and the article DAO.
     */
    private ArticleRepository articleRepository() {
      return new ArticleRepository(provideArticlesServiceProvider.get(), articleDao());
    }

    /**
     * Written with its full package name because the imported BookRepository refers to the reader
     * package's class. This one pairs the shared BookService with the core BookDao.
     */
    private com.jalnevia.mindpower.core.data.repository.BookRepository bookRepository() {
      return new com.jalnevia.mindpower.core.data.repository.BookRepository(provideBooksServiceProvider.get(), bookDao());
    }

    private WishBoardDao wishBoardDao() {
      return DatabaseModule_ProvideWishBoardDaoFactory.provideWishBoardDao(provideDatabaseProvider.get());
    }

    /**
     * New per call. It takes the wish board DAO and service, the shared FileService, the
     * DataModule Context and DataStoreManager.
     */
    private WishBoardRepository wishBoardRepository() {
      return new WishBoardRepository(wishBoardDao(), provideWishBoardServiceProvider.get(), provideFileServiceProvider.get(), provideContextProvider.get(), provideDataStoreManagerProvider.get());
    }

    private WishDao wishDao() {
      return DatabaseModule_ProvideWishDaoFactory.provideWishDao(provideDatabaseProvider.get());
    }

    /**
     * Draws on categoryDao as well as wishDao, so wish data and categories come from the same
     * AppDatabase.
     */
    private WishesRepository wishesRepository() {
      return new WishesRepository(categoryDao(), wishDao(), provideWishesServiceProvider.get(), provideDataStoreManagerProvider.get());
    }

    private UserDao userDao() {
      return DatabaseModule_ProvideUserDaoFactory.provideUserDao(provideDatabaseProvider.get());
    }

    /**
     * New UserRepository per call, built from the user DAO and the shared UserService. Each
     * ViewModel that takes one gets a separate instance.
     */
    private UserRepository userRepository() {
      return new UserRepository(userDao(), provideUserServiceProvider.get());
    }

    /**
     * Builds the lookup table that HiltWorkerFactory uses to create workers, keyed by each
     * worker's fully qualified class name. Building a new ImmutableMap per call is cheap because
     * the values are the cached SingleCheck providers; only the map object itself is new.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Fourteen entries, matching builderWithExpectedSize(14). A key must equal the worker's
      // class name exactly, or that worker is not found in this map. A duplicate key would make
      // build() throw IllegalArgumentException. The raw Provider cast lets a provider of a
      // concrete factory type sit in a map of wildcard-typed providers.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(14).put("com.jalnevia.mindpower.core.work.workers.BookDownloadWorker", ((Provider) bookDownloadWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.CompletedAudioWorker", ((Provider) completedAudioWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.DeleteWorker", ((Provider) deleteWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.DownloadThemeWorker", ((Provider) downloadThemeWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.DownloadWorker", ((Provider) downloadWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.KeysWorker", ((Provider) keysWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker", ((Provider) lessonPresentationDownloadWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker", ((Provider) pdfDownloadWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.PdfSavingWorker", ((Provider) pdfSavingWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.ProgressTimeWorker", ((Provider) progressTimeWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.RemindersWorker", ((Provider) remindersWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.WishBoardWorker", ((Provider) wishBoardWorker_AssistedFactoryProvider)).put("com.jalnevia.mindpower.core.work.workers.WishCollageWorker", ((Provider) wishCollageWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Wraps the map in the factory that WorkManager calls. It is called from injectApp2, so each
     * injectApp call hands the App a new HiltWorkerFactory over the same cached worker factory
     * providers.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Reader-side BookDao taken from BookDatabase rather than AppDatabase. Both the activity and
     * the ViewModel components build their reader BookRepository from it.
     */
    private app.di_v.simple_epub_reader.data.local.dao.BookDao bookDao2() {
      return app.di_v.simple_epub_reader.di.DatabaseModule_ProvideWishBoardDaoFactory.provideWishBoardDao(provideBookDatabaseProvider.get());
    }

    /**
     * Unscoped: every caller gets a new WorkHelper built from the application Context, so the
     * instances held by different ViewModels are distinct objects.
     */
    private WorkHelper workHelper() {
      return WorkModule_ProvideWorkHelperFactory.provideWorkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Helper built over the shared AppDatabase. In this class it is used only by AuthRepository.
     */
    private ClearDatabase clearDatabase() {
      return DatabaseModule_ProvideClearHelperFactory.provideClearHelper(provideDatabaseProvider.get());
    }

    /**
     * New per call; used by AuthRepository and FirstRegistrationViewModel.
     */
    private StringResourceProviderImpl stringResourceProviderImpl() {
      return new StringResourceProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Video DAO from AppDatabase; its only consumer is VideoRepository.
     */
    private VideoDao videoDao() {
      return DatabaseModule_ProvideVideoDaoFactory.provideVideoDao(provideDatabaseProvider.get());
    }

    /**
     * New per call; PhotoEditorViewModel is its only consumer here.
     */
    private FileResourceProviderImpl fileResourceProviderImpl() {
      return new FileResourceProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Assigns every singleton-level provider. Each SwitchingProvider only stores an id and reads
     * other providers when its get() runs. The order of assignment therefore does not matter, as
     * long as all fields are set before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids 4, 3, 2 and 1 form the network chain: DataStoreManager feeds OkHttpClient, which feeds
      // Retrofit, which feeds FileService. For example, the first provideFileServiceProvider.get()
      // runs case 1. That asks for Retrofit (case 2), which asks for OkHttpClient (case 3), which
      // asks for DataStoreManager (case 4). A later get() on any of them returns the cached object
      // without running its case again.
      this.provideDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideFileServiceProvider = DoubleCheck.provider(new SwitchingProvider<FileService>(singletonCImpl, 1));
      // AppDatabase is created once, on first use, and shared by every DAO helper in this class.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5));
      // Id 0 builds BookDownloadWorker's factory, which SingleCheck caches for the worker map.
      this.bookDownloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<BookDownloadWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideMeditationServiceProvider = DoubleCheck.provider(new SwitchingProvider<MeditationService>(singletonCImpl, 7));
      this.completedAudioWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CompletedAudioWorker_AssistedFactory>(singletonCImpl, 6));
      this.deleteWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeleteWorker_AssistedFactory>(singletonCImpl, 8));
      this.downloadThemeWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DownloadThemeWorker_AssistedFactory>(singletonCImpl, 9));
      this.downloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DownloadWorker_AssistedFactory>(singletonCImpl, 10));
      // KeyService has id 12 while its worker factory has 11. Ids only need to be unique and to
      // match the switch cases; they need not be consecutive per field.
      this.provideKeyServiceProvider = DoubleCheck.provider(new SwitchingProvider<KeyService>(singletonCImpl, 12));
      this.keysWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<KeysWorker_AssistedFactory>(singletonCImpl, 11));
      this.lessonPresentationDownloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<LessonPresentationDownloadWorker_AssistedFactory>(singletonCImpl, 13));
      this.pdfDownloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PdfDownloadWorker_AssistedFactory>(singletonCImpl, 14));
      this.pdfSavingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PdfSavingWorker_AssistedFactory>(singletonCImpl, 15));
      this.provideMetricsServiceProvider = DoubleCheck.provider(new SwitchingProvider<MetricsService>(singletonCImpl, 17));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 18));
      this.progressTimeWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ProgressTimeWorker_AssistedFactory>(singletonCImpl, 16));
      // Id 20 is the DataModule Context, separate from the direct ApplicationContextModule calls
      // made elsewhere.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 20));
      this.provideRemindersServiceProvider = DoubleCheck.provider(new SwitchingProvider<RemindersService>(singletonCImpl, 21));
      this.remindersWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RemindersWorker_AssistedFactory>(singletonCImpl, 19));
      this.provideBillingServiceProvider = DoubleCheck.provider(new SwitchingProvider<BillingService>(singletonCImpl, 23));
      this.provideCategoriesServiceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryService>(singletonCImpl, 24));
      this.provideLevelServiceProvider = DoubleCheck.provider(new SwitchingProvider<LevelService>(singletonCImpl, 25));
      this.provideKindServiceProvider = DoubleCheck.provider(new SwitchingProvider<KindService>(singletonCImpl, 26));
      this.provideAudiosServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudioService>(singletonCImpl, 28));
      this.provideFavoriteServiceProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteService>(singletonCImpl, 29));
      // MeditationRepository (27) and MoodRepository (30) are wrapped in DoubleCheck. The other
      // repositories are built by plain helper methods.
      this.meditationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeditationRepository>(singletonCImpl, 27));
      this.provideMoodServiceProvider = DoubleCheck.provider(new SwitchingProvider<MoodService>(singletonCImpl, 31));
      this.moodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MoodRepository>(singletonCImpl, 30));
      this.provideArticlesServiceProvider = DoubleCheck.provider(new SwitchingProvider<ArticleService>(singletonCImpl, 32));
      this.provideBooksServiceProvider = DoubleCheck.provider(new SwitchingProvider<BookService>(singletonCImpl, 33));
      this.provideWishBoardServiceProvider = DoubleCheck.provider(new SwitchingProvider<WishBoardService>(singletonCImpl, 34));
      this.provideWishesServiceProvider = DoubleCheck.provider(new SwitchingProvider<WishesService>(singletonCImpl, 35));
      // SyncWorker's factory has id 22 but is assigned after providers with ids up to 35. Lazy
      // lookup makes this position harmless.
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 22));
      this.wishBoardWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<WishBoardWorker_AssistedFactory>(singletonCImpl, 36));
      this.wishCollageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<WishCollageWorker_AssistedFactory>(singletonCImpl, 37));
      // Ids 38 to 49 are singletons used outside the worker map: analytics, the reader's database,
      // Readium and DataStore, network services used by ViewModels, billing, and media.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 38));
      this.provideBookDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<BookDatabase>(singletonCImpl, 39));
      this.provideReadiumProvider = DoubleCheck.provider(new SwitchingProvider<Readium>(singletonCImpl, 40));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 41));
      this.provideThemeServiceProvider = DoubleCheck.provider(new SwitchingProvider<ThemeService>(singletonCImpl, 42));
      this.provideNotificationsServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsService>(singletonCImpl, 43));
      this.provideMusicServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<MediaServiceConnection>(singletonCImpl, 44));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 45));
      this.provideGoogleApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GoogleApiService>(singletonCImpl, 46));
      this.provideVideoServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoService>(singletonCImpl, 47));
      this.provideBillingProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientWrapper>(singletonCImpl, 48));
      this.provideMediaSourceProvider = DoubleCheck.provider(new SwitchingProvider<MediaSource>(singletonCImpl, 49));
    }

    /**
     * The only member injected into App is the HiltWorkerFactory.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Entry point that returns the single FirebaseAnalytics instance, created from the application
     * Context on the first call.
     */
    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return provideFirebaseAnalyticsProvider.get();
    }

    /**
     * Returns an empty set: no module contributes a value to this multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder. Every ActivityRetainedCImpl it builds shares this singleton
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns builders for service components; the only service injection here is for
     * MediaService.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the field through App_MembersInjector and returns the same instance.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * One Provider class serves every singleton-level binding: the id fixed at construction picks
     * which switch case runs in get(). No caching happens here; it comes from the DoubleCheck or
     * SingleCheck wrapper around each instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must match one of the cases 0 to 49; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case resolves its dependencies through singletonCImpl at call time. Cached
        // providers return shared objects, while helper methods build new ones.
        switch (id) {
          case 0: // BookDownloadWorker_AssistedFactory
          // Worker factories are anonymous classes. WorkManager supplies the Context and
          // WorkerParameters for each worker. The other constructor arguments are fetched when
          // create() runs, so each new worker gets a fresh BookDao but shares the single
          // FileService.
          return (T) new BookDownloadWorker_AssistedFactory() {
            @Override
            public BookDownloadWorker create(Context appContext, WorkerParameters workerParams) {
              return new BookDownloadWorker(appContext, workerParams, singletonCImpl.provideFileServiceProvider.get(), singletonCImpl.bookDao());
            }
          };

          case 1: // FileService
          // The services with ids 1, 7, 12, 17, 18, 21, 23 to 26, 28, 29, 31 to 35, 42, 43, 45 and
          // 47 are all built from the one shared Retrofit, so they share its client and base URL.
          return (T) NetworkModule_ProvideFileServiceFactory.provideFileService(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // The base URL comes from a static provision each time this case runs. Because Retrofit
          // is wrapped in DoubleCheck, that happens once here and once more for OkHttpClient in
          // case 3.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), NetworkModule_ProvidesBaseAPIUrlFactory.providesBaseAPIUrl());

          case 3: // okhttp3.OkHttpClient 
          // The client depends on DataStoreManager, so the first request for any network service
          // also creates DataStoreManager if nothing else has.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideDataStoreManagerProvider.get(), NetworkModule_ProvidesBaseAPIUrlFactory.providesBaseAPIUrl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // DataStoreManager
          // Built from the application Context. It is a dependency of the HTTP client, of several
          // repositories, of several ViewModels and of the media source.
          return (T) DataStoreModule_ProvideDataStoreManagerFactory.provideDataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // AppDatabase
          // Runs once, on the first DAO request; every DAO helper and ClearDatabase go through
          // this provider.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // CompletedAudioWorker_AssistedFactory
          return (T) new CompletedAudioWorker_AssistedFactory() {
            @Override
            public CompletedAudioWorker create(Context appContext2, WorkerParameters workerParams2) {
              // Each CompletedAudioWorker gets the shared MeditationService and a meditation DAO
              // from AppDatabase.
              return new CompletedAudioWorker(appContext2, workerParams2, singletonCImpl.provideMeditationServiceProvider.get(), singletonCImpl.meditationDao());
            }
          };

          case 7: // MeditationService
          return (T) NetworkModule_ProvideMeditationServiceFactory.provideMeditationService(singletonCImpl.provideRetrofitProvider.get());

          case 8: // DeleteWorker_AssistedFactory
          return (T) new DeleteWorker_AssistedFactory() {
            @Override
            public DeleteWorker create(Context appContext3, WorkerParameters workerParams3) {
              // DeleteWorker needs nothing beyond what WorkManager passes in.
              return new DeleteWorker(appContext3, workerParams3);
            }
          };

          case 9: // DownloadThemeWorker_AssistedFactory
          return (T) new DownloadThemeWorker_AssistedFactory() {
            @Override
            public DownloadThemeWorker create(Context appContext4, WorkerParameters workerParams4) {
              // Gets a theme DAO and the shared FileService.
              return new DownloadThemeWorker(appContext4, workerParams4, singletonCImpl.themeDao(), singletonCImpl.provideFileServiceProvider.get());
            }
          };

          case 10: // DownloadWorker_AssistedFactory
          return (T) new DownloadWorker_AssistedFactory() {
            @Override
            public DownloadWorker create(Context appContext5, WorkerParameters workerParams5) {
              // Takes both audio DAOs and the shared FileService.
              return new DownloadWorker(appContext5, workerParams5, singletonCImpl.audioDao(), singletonCImpl.lessonAudioDao(), singletonCImpl.provideFileServiceProvider.get());
            }
          };

          case 11: // KeysWorker_AssistedFactory
          return (T) new KeysWorker_AssistedFactory() {
            @Override
            public KeysWorker create(Context appContext6, WorkerParameters workerParams6) {
              // A new KeyRepository is assembled for each KeysWorker instance, with all nine of
              // its dependencies.
              return new KeysWorker(appContext6, workerParams6, singletonCImpl.keyRepository());
            }
          };

          case 12: // KeyService
          return (T) NetworkModule_ProvideKeyServiceFactory.provideKeyService(singletonCImpl.provideRetrofitProvider.get());

          case 13: // LessonPresentationDownloadWorker_AssistedFactory
          return (T) new LessonPresentationDownloadWorker_AssistedFactory() {
            @Override
            public LessonPresentationDownloadWorker create(Context appContext7,
                WorkerParameters workerParams7) {
              // Takes the shared FileService and a lesson DAO.
              return new LessonPresentationDownloadWorker(appContext7, workerParams7, singletonCImpl.provideFileServiceProvider.get(), singletonCImpl.lessonDao());
            }
          };

          case 14: // PdfDownloadWorker_AssistedFactory
          return (T) new PdfDownloadWorker_AssistedFactory() {
            @Override
            public PdfDownloadWorker create(Context appContext8, WorkerParameters workerParams8) {
              // Takes the shared FileService and a PDF DAO.
              return new PdfDownloadWorker(appContext8, workerParams8, singletonCImpl.provideFileServiceProvider.get(), singletonCImpl.pdfDao());
            }
          };

          case 15: // PdfSavingWorker_AssistedFactory
          return (T) new PdfSavingWorker_AssistedFactory() {
            @Override
            public PdfSavingWorker create(Context appContext9, WorkerParameters workerParams9) {
              // Only a PDF DAO besides the WorkManager arguments; unlike PdfDownloadWorker, no
              // service is passed.
              return new PdfSavingWorker(appContext9, workerParams9, singletonCImpl.pdfDao());
            }
          };

          case 16: // ProgressTimeWorker_AssistedFactory
          return (T) new ProgressTimeWorker_AssistedFactory() {
            @Override
            public ProgressTimeWorker create(Context appContext10, WorkerParameters workerParams10) {
              // Both services come from the shared Retrofit; no DAO is involved.
              return new ProgressTimeWorker(appContext10, workerParams10, singletonCImpl.provideMetricsServiceProvider.get(), singletonCImpl.provideUserServiceProvider.get());
            }
          };

          case 17: // MetricsService
          return (T) NetworkModule_ProvideMetricsServiceFactory.provideMetricsService(singletonCImpl.provideRetrofitProvider.get());

          case 18: // UserService
          return (T) NetworkModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.provideRetrofitProvider.get());

          case 19: // RemindersWorker_AssistedFactory
          return (T) new RemindersWorker_AssistedFactory() {
            @Override
            public RemindersWorker create(Context appContext11, WorkerParameters workerParams11) {
              // Builds a fresh RemindersRepository for each worker.
              return new RemindersWorker(appContext11, workerParams11, singletonCImpl.remindersRepository());
            }
          };

          case 20: // android.content.Context
          // Passes the application Context through DataModule's provision; provideContextProvider
          // caches the result.
          return (T) DataModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // RemindersService
          return (T) NetworkModule_ProvideRemindersServiceFactory.provideRemindersService(singletonCImpl.provideRetrofitProvider.get());

          case 22: // SyncWorker_AssistedFactory
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context appContext12, WorkerParameters workerParams12) {
              // The widest worker factory: each SyncWorker receives eleven repositories plus
              // DataStoreManager. Nine of the repositories are built new for each worker;
              // MeditationRepository and MoodRepository are the shared singletons. Creating one
              // SyncWorker therefore runs many DAO lookups against the one AppDatabase.
              return new SyncWorker(appContext12, workerParams12, singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.appSettingsRepository(), singletonCImpl.categoryRepository(), singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.moodRepositoryProvider.get(), singletonCImpl.articleRepository(), singletonCImpl.bookRepository(), singletonCImpl.wishBoardRepository(), singletonCImpl.wishesRepository(), singletonCImpl.userRepository(), singletonCImpl.keyRepository(), singletonCImpl.remindersRepository());
            }
          };

          case 23: // BillingService
          return (T) NetworkModule_ProvideBillingServiceFactory.provideBillingService(singletonCImpl.provideRetrofitProvider.get());

          case 24: // CategoryService
          return (T) NetworkModule_ProvideCategoriesServiceFactory.provideCategoriesService(singletonCImpl.provideRetrofitProvider.get());

          case 25: // LevelService
          return (T) NetworkModule_ProvideLevelServiceFactory.provideLevelService(singletonCImpl.provideRetrofitProvider.get());

          case 26: // KindService
          return (T) NetworkModule_ProvideKindServiceFactory.provideKindService(singletonCImpl.provideRetrofitProvider.get());

          case 27: // MeditationRepository
          // Built once and shared by all consumers. It combines the meditation and audio DAOs with
          // three services, and its AudioService and FavoriteService are the same instances
          // MoodRepository gets.
          return (T) new MeditationRepository(singletonCImpl.meditationDao(), singletonCImpl.audioDao(), singletonCImpl.provideMeditationServiceProvider.get(), singletonCImpl.provideAudiosServiceProvider.get(), singletonCImpl.provideFavoriteServiceProvider.get());

          case 28: // AudioService
          return (T) NetworkModule_ProvideAudiosServiceFactory.provideAudiosService(singletonCImpl.provideRetrofitProvider.get());

          case 29: // FavoriteService
          return (T) NetworkModule_ProvideFavoriteServiceFactory.provideFavoriteService(singletonCImpl.provideRetrofitProvider.get());

          case 30: // MoodRepository
          // Same shape as MeditationRepository, with MoodService in place of MeditationService.
          return (T) new MoodRepository(singletonCImpl.moodDao(), singletonCImpl.audioDao(), singletonCImpl.provideMoodServiceProvider.get(), singletonCImpl.provideAudiosServiceProvider.get(), singletonCImpl.provideFavoriteServiceProvider.get());

          case 31: // MoodService
          return (T) NetworkModule_ProvideMoodServiceFactory.provideMoodService(singletonCImpl.provideRetrofitProvider.get());

          case 32: // ArticleService
          return (T) NetworkModule_ProvideArticlesServiceFactory.provideArticlesService(singletonCImpl.provideRetrofitProvider.get());

          case 33: // BookService
          return (T) NetworkModule_ProvideBooksServiceFactory.provideBooksService(singletonCImpl.provideRetrofitProvider.get());

          case 34: // WishBoardService
          return (T) NetworkModule_ProvideWishBoardServiceFactory.provideWishBoardService(singletonCImpl.provideRetrofitProvider.get());

          case 35: // WishesService
          return (T) NetworkModule_ProvideWishesServiceFactory.provideWishesService(singletonCImpl.provideRetrofitProvider.get());

          case 36: // WishBoardWorker_AssistedFactory
          return (T) new WishBoardWorker_AssistedFactory() {
            @Override
            public WishBoardWorker create(Context appContext13, WorkerParameters workerParams13) {
              // Takes a wish board DAO and the shared WishBoardService.
              return new WishBoardWorker(appContext13, workerParams13, singletonCImpl.wishBoardDao(), singletonCImpl.provideWishBoardServiceProvider.get());
            }
          };

          case 37: // WishCollageWorker_AssistedFactory
          return (T) new WishCollageWorker_AssistedFactory() {
            @Override
            public WishCollageWorker create(Context appContext14, WorkerParameters workerParams14) {
              // Only a wish board DAO besides the WorkManager arguments.
              return new WishCollageWorker(appContext14, workerParams14, singletonCImpl.wishBoardDao());
            }
          };

          case 38: // com.google.firebase.analytics.FirebaseAnalytics 
          // Created from the application Context on the first firebaseAnalytics() call and reused
          // after that.
          return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // app.di_v.simple_epub_reader.data.local.BookDatabase 
          // The reader package's own database, built once on first use through bookDao2().
          return (T) DatabaseModule_ProvideBookDatabaseFactory.provideBookDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // app.di_v.simple_epub_reader.Readium 
          // Used by ReaderRepository in the activity component.
          return (T) ReadiumModule_ProvideReadiumFactory.provideReadium(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Preferences store for the reader; it is unrelated to DataStoreManager in case 4.
          return (T) DatastoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // ThemeService
          return (T) NetworkModule_ProvideThemeServiceFactory.provideThemeService(singletonCImpl.provideRetrofitProvider.get());

          case 43: // NotificationsService
          return (T) NetworkModule_ProvideNotificationsServiceFactory.provideNotificationsService(singletonCImpl.provideRetrofitProvider.get());

          case 44: // MediaServiceConnection
          // Connection object shared by AppViewModel and the other ViewModels that take a
          // MediaServiceConnection.
          return (T) MediaModule_ProvideMusicServiceConnectionFactory.provideMusicServiceConnection(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // AuthService
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.provideRetrofitProvider.get());

          case 46: // GoogleApiService
          // The only service built from OkHttpClient directly rather than from Retrofit, so this
          // class does not give it the Retrofit base URL.
          return (T) NetworkModule_ProvideGoogleApiServiceFactory.provideGoogleApiService(singletonCImpl.provideOkHttpClientProvider.get());

          case 47: // VideoService
          return (T) NetworkModule_ProvideVideoServiceFactory.provideVideoService(singletonCImpl.provideRetrofitProvider.get());

          case 48: // BillingClientWrapper
          // Billing wrapper built once from the application Context; SubscriptionDataRepository
          // reads it.
          return (T) BillingModule_ProvideBillingFactory.provideBilling(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // MediaSource
          // Built once, from three DAOs, DataStoreManager and a WorkHelper created for it alone.
          return (T) MediaModule_ProvideMediaSourceFactory.provideMediaSource(singletonCImpl.audioDao(), singletonCImpl.lessonAudioDao(), singletonCImpl.themeDao(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.workHelper());

          // Reached only if a provider was assigned an id outside 0 to 49; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds one retained component per request; it needs nothing beyond the singleton.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Each build() makes a new ActivityRetainedCImpl with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Sits between the singleton and the activity components. Its only binding of its own is
  // ActivityRetainedLifecycle, one per instance of this class.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to activity and ViewModel builders.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Sets the lifecycle provider before any builder or getter can use it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps one lifecycle per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call, sharing this retained component and the singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call for this component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the singleton SwitchingProvider, here with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static factory with no arguments; the DoubleCheck wrapper
          // does the caching.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is invalid for this component.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The Service must be set before build().
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null argument throws NullPointerException here rather than later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for Android services. It adds no providers and resolves service members from the
  // singleton.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMediaService(MediaService mediaService) {
      // Delegates to the helper below, which returns the instance.
      injectMediaService2(mediaService);
    }

    private MediaService injectMediaService2(MediaService instance) {
      // MediaService gets the singleton MediaSource, so every MediaService injected within one
      // process receives the same MediaSource object.
      MediaService_MembersInjector.injectMediaSource(instance, singletonCImpl.provideMediaSourceProvider.get());
      return instance;
    }
  }

  // Builder for views inside fragments. It carries every ancestor component and requires a View.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View throws NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Adds no bindings; it only keeps its ancestors.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment builder. The ancestors are fixed at construction; the Fragment is supplied per build.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null Fragment throws NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment component. It has no bindings of its own; it delegates ViewModel factory creation and
  // hands out view builders.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Uses the activity's factory, so ViewModels requested from a fragment are resolved from the
      // same key set and map as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call that keeps this fragment component as its parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builder for views attached directly under an activity, with no fragment in between.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null View throws NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Adds no bindings; it only keeps its ancestors.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity builder; the Activity is required before build().
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity throws NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity component. Its own binding serves ReaderActivity through an assisted ReaderViewModel
  // factory. It also hands out ViewModel, fragment and view builders.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Wrapped in SingleCheck, so one factory is normally kept per activity component.
     */
    private Provider<ReaderViewModel.ReaderViewModelFactory> readerViewModelFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Sets the factory provider before the injection methods use it.
      initialize(activityParam);

    }

    /**
     * Built per call from the reader BookDao.
     */
    private BookRepository bookRepository() {
      return new BookRepository(singletonCImpl.bookDao2());
    }

    /**
     * Calls bookRepository() again, so the ReaderRepository holds a different BookRepository
     * instance from the one passed directly to ReaderViewModel.
     */
    private ReaderRepository readerRepository() {
      return new ReaderRepository(singletonCImpl.provideReadiumProvider.get(), bookRepository(), singletonCImpl.providePreferencesDataStoreProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 is the only case in this component's SwitchingProvider.
      this.readerViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReaderViewModel.ReaderViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectReaderActivity(ReaderActivity readerActivity) {
      // ReaderActivity receives the factory through a setter.
      injectReaderActivity2(readerActivity);
    }

    /**
     * MainActivity has no injected members, so this does nothing.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the ViewModel key set with a new ViewModelCBuilder. Hilt builds one
      // ViewModel component per ViewModel it creates from that builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists 49 keys: six passed as fixed arguments and 43 in the trailing array, matching the 49
      // entries of getHiltViewModelMap. Adding a ViewModel means adding its key here as well as
      // its map entry. ImmutableSet.of drops duplicates without error.
      return ImmutableSet.of(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          BookDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          new String[]{CalibrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CreateWishViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          EditWishViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FavoriteBooksViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FirstCreatePinViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          KeysViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          LanguageSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          LogOutViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MeditationCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MoodsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          PdfViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          PinLockViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          RemindersViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          ThemesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          WishBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          WishCreateViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          WishDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          WishesViewModel_HiltModules_KeyModule_ProvideFactory.provide()});
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call, not shared between callers.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call with this activity as the parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder per call with this activity as the parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ReaderActivity injectReaderActivity2(ReaderActivity instance) {
      // Uses the cached factory. SingleCheck may build more than one factory under concurrent
      // first access.
      ReaderActivity_MembersInjector.injectSetReaderViewModelFactory$reader_release(instance, readerViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Activity-level switch provider. It keeps activityCImpl so the factory can reach the
     * activity's repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.di_v.simple_epub_reader.ui.screens.ReaderViewModel.ReaderViewModelFactory 
          // Assisted factory: bookPath and bookId come from the caller at create() time, and the
          // repositories come from this activity component. Each create call returns a new
          // ReaderViewModel with new repositories.
          return (T) new ReaderViewModel.ReaderViewModelFactory() {
            @Override
            public ReaderViewModel create(String bookPath, long bookId) {
              return new ReaderViewModel(bookPath, bookId, activityCImpl.bookRepository(), activityCImpl.readerRepository());
            }
          };

          // Any id other than 0 is invalid here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the two runtime inputs that Hilt passes for each ViewModel: its SavedStateHandle and
  // its ViewModelLifecycle.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both inputs must be set. The SavedStateHandle is checked first, and IllegalStateException
      // names whichever is missing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One instance per created ViewModel. Its providers are unscoped, so each get() builds a new
  // ViewModel with new unscoped repositories. Singleton bindings still come from singletonCImpl.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept because SubPurchaseViewModel in case 42 takes the handle directly.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider field per ViewModel, 49 in all. The ids assigned in initialize() index the
     * switch below.
     */
    private Provider<AppViewModel> appViewModelProvider;

    private Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BiometricAccessViewModel> biometricAccessViewModelProvider;

    private Provider<BookDetailViewModel> bookDetailViewModelProvider;

    private Provider<BooksCategoriesViewModel> booksCategoriesViewModelProvider;

    private Provider<CalibrationViewModel> calibrationViewModelProvider;

    private Provider<CategoryDetailViewModel> categoryDetailViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<CreateReminderListViewModel> createReminderListViewModelProvider;

    private Provider<CreateReminderViewModel> createReminderViewModelProvider;

    private Provider<CreateWishViewModel> createWishViewModelProvider;

    private Provider<EditWishViewModel> editWishViewModelProvider;

    private Provider<FavoriteBooksViewModel> favoriteBooksViewModelProvider;

    private Provider<FavoriteKeysViewModel> favoriteKeysViewModelProvider;

    private Provider<FavoriteMeditationViewModel> favoriteMeditationViewModelProvider;

    private Provider<FavoriteMoodsViewModel> favoriteMoodsViewModelProvider;

    private Provider<FirstCreatePinViewModel> firstCreatePinViewModelProvider;

    private Provider<FirstRegistrationViewModel> firstRegistrationViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<KeyDetailsViewModel> keyDetailsViewModelProvider;

    private Provider<KeysViewModel> keysViewModelProvider;

    private Provider<LanguageSettingsViewModel> languageSettingsViewModelProvider;

    private Provider<LessonDetailsViewModel> lessonDetailsViewModelProvider;

    private Provider<LogOutViewModel> logOutViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MeditationCategoriesViewModel> meditationCategoriesViewModelProvider;

    private Provider<MeditationDetailViewModel> meditationDetailViewModelProvider;

    private Provider<MeditationsListViewModel> meditationsListViewModelProvider;

    private Provider<MoodCategoriesViewModel> moodCategoriesViewModelProvider;

    private Provider<MoodDetailViewModel> moodDetailViewModelProvider;

    private Provider<MoodsListViewModel> moodsListViewModelProvider;

    private Provider<PdfViewModel> pdfViewModelProvider;

    private Provider<PhotoEditorViewModel> photoEditorViewModelProvider;

    private Provider<PinLockViewModel> pinLockViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReminderEditorViewModel> reminderEditorViewModelProvider;

    private Provider<RemindersViewModel> remindersViewModelProvider;

    private Provider<SecondCreatePinViewModel> secondCreatePinViewModelProvider;

    private Provider<SecondRegistrationViewModel> secondRegistrationViewModelProvider;

    private Provider<SubPurchaseViewModel> subPurchaseViewModelProvider;

    private Provider<ThemesViewModel> themesViewModelProvider;

    private Provider<WishBoardViewModel> wishBoardViewModelProvider;

    private Provider<WishCreateViewModel> wishCreateViewModelProvider;

    private Provider<WishDetailViewModel> wishDetailViewModelProvider;

    private Provider<com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel> wishDetailViewModelProvider2;

    private Provider<WishesViewModel> wishesViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Assigns all 49 providers; none builds anything until its get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * New per call, built from the theme DAO and the shared ThemeService and DataStoreManager.
     * AppViewModel and ThemesViewModel use it.
     */
    private ThemeRepository themeRepository() {
      return new ThemeRepository(singletonCImpl.themeDao(), singletonCImpl.provideThemeServiceProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get());
    }

    /**
     * Wraps the shared NotificationsService; only AppViewModel takes it.
     */
    private NotificationsRepository notificationsRepository() {
      return new NotificationsRepository(singletonCImpl.provideNotificationsServiceProvider.get());
    }

    /**
     * Combines the ClearDatabase helper, the user DAO, AuthService, GoogleApiService,
     * DataStoreManager and the string resources. The Auth, FirstRegistration, SecondRegistration
     * and LogOut ViewModels each get their own instance.
     */
    private AuthRepository authRepository() {
      return new AuthRepository(singletonCImpl.clearDatabase(), singletonCImpl.userDao(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideGoogleApiServiceProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.stringResourceProviderImpl());
    }

    /**
     * Same construction as the activity component's helper: a reader BookRepository over
     * bookDao2(). BookDetailViewModel gets both this and the core BookRepository.
     */
    private BookRepository bookRepository() {
      return new BookRepository(singletonCImpl.bookDao2());
    }

    /**
     * Built from the categories DAO with the category and user services.
     */
    private CalibrationRepository calibrationRepository() {
      return new CalibrationRepository(singletonCImpl.categoryDao(), singletonCImpl.provideCategoriesServiceProvider.get(), singletonCImpl.provideUserServiceProvider.get());
    }

    /**
     * Built from both audio DAOs with the shared KeyService.
     */
    private AudioRepository audioRepository() {
      return new AudioRepository(singletonCImpl.audioDao(), singletonCImpl.lessonAudioDao(), singletonCImpl.provideKeyServiceProvider.get());
    }

    /**
     * Used by the KeyDetails, Keys and LessonDetails ViewModels.
     */
    private VideoRepository videoRepository() {
      return new VideoRepository(singletonCImpl.provideVideoServiceProvider.get(), singletonCImpl.videoDao());
    }

    /**
     * Built from DAOs only, with no network service.
     */
    private LessonRepository lessonRepository() {
      return new LessonRepository(singletonCImpl.lessonDao(), singletonCImpl.pdfDao());
    }

    /**
     * Pairs the shared BillingClientWrapper with the user DAO and BillingService; only
     * SubPurchaseViewModel uses it.
     */
    private SubscriptionDataRepository subscriptionDataRepository() {
      return new SubscriptionDataRepository(singletonCImpl.provideBillingProvider.get(), singletonCImpl.userDao(), singletonCImpl.provideBillingServiceProvider.get());
    }

    /**
     * The ViewModel providers are assigned without a DoubleCheck or SingleCheck wrapper.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow the alphabetical order of the ViewModel fields, from 0 for AppViewModel to 48
      // for WishesViewModel. Each id must match its switch case, and each field must be the one
      // stored under the matching key in getHiltViewModelMap.
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.biometricAccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bookDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.booksCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.calibrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.categoryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.createReminderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.createReminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.createWishViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.editWishViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.favoriteBooksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.favoriteKeysViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.favoriteMeditationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.favoriteMoodsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.firstCreatePinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.firstRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.keyDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.keysViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.languageSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.lessonDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.logOutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.meditationCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.meditationDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.meditationsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.moodCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.moodDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.moodsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.pdfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.photoEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.pinLockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.profileSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.reminderEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.remindersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.secondCreatePinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.secondRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.subPurchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.themesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.wishBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.wishCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.wishDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.wishDetailViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.wishesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
    }

    /**
     * Map that Hilt's factory reads to find a provider by ViewModel class name.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // 49 entries keyed by fully qualified class name. The two WishDetailViewModel classes share
      // a simple name, so their keys differ only by package and map to wishDetailViewModelProvider
      // and wishDetailViewModelProvider2. Swapping those values would give a screen the other
      // ViewModel type. A duplicate key makes build() throw IllegalArgumentException.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(49).put("com.jalnevia.mindpower.AppViewModel", ((Provider) appViewModelProvider)).put("com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel", ((Provider) articleDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel", ((Provider) authViewModelProvider)).put("com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel", ((Provider) biometricAccessViewModelProvider)).put("com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel", ((Provider) bookDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel", ((Provider) booksCategoriesViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel", ((Provider) calibrationViewModelProvider)).put("com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel", ((Provider) categoryDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel", ((Provider) createReminderListViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel", ((Provider) createReminderViewModelProvider)).put("com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel", ((Provider) createWishViewModelProvider)).put("com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel", ((Provider) editWishViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel", ((Provider) favoriteBooksViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel", ((Provider) favoriteKeysViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel", ((Provider) favoriteMeditationViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel", ((Provider) favoriteMoodsViewModelProvider)).put("com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin.FirstCreatePinViewModel", ((Provider) firstCreatePinViewModelProvider)).put("com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel", ((Provider) firstRegistrationViewModelProvider)).put("com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel", ((Provider) keyDetailsViewModelProvider)).put("com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel", ((Provider) keysViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel", ((Provider) languageSettingsViewModelProvider)).put("com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel", ((Provider) lessonDetailsViewModelProvider)).put("com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel", ((Provider) logOutViewModelProvider)).put("com.jalnevia.mindpower.MainViewModel", ((Provider) mainViewModelProvider)).put("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel", ((Provider) meditationCategoriesViewModelProvider)).put("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel", ((Provider) meditationDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel", ((Provider) meditationsListViewModelProvider)).put("com.jalnevia.mindpower.feature.mood.ui.screens.categories.MoodCategoriesViewModel", ((Provider) moodCategoriesViewModelProvider)).put("com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel", ((Provider) moodDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.mood.ui.screens.moods.MoodsListViewModel", ((Provider) moodsListViewModelProvider)).put("com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel", ((Provider) pdfViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel", ((Provider) photoEditorViewModelProvider)).put("com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel", ((Provider) pinLockViewModelProvider)).put("com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel", ((Provider) profileSettingsViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel", ((Provider) reminderEditorViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel", ((Provider) remindersViewModelProvider)).put("com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel", ((Provider) secondCreatePinViewModelProvider)).put("com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel", ((Provider) secondRegistrationViewModelProvider)).put("com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel", ((Provider) subPurchaseViewModelProvider)).put("com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel", ((Provider) themesViewModelProvider)).put("com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel", ((Provider) wishBoardViewModelProvider)).put("com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateViewModel", ((Provider) wishCreateViewModelProvider)).put("com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel", ((Provider) wishDetailViewModelProvider)).put("com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel", ((Provider) wishDetailViewModelProvider2)).put("com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesViewModel", ((Provider) wishesViewModelProvider)).build();
    }

    /**
     * ViewModel-level switch. Holding viewModelCImpl lets the cases reach this component's
     * repository helpers and its savedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case returns a new ViewModel. Arguments come from viewModelCImpl helpers, from
        // singleton helpers that build new objects, or from singleton providers that return shared
        // ones.
        switch (id) {
          case 0: // AppViewModel
          // AppViewModel takes seven dependencies. It mixes per-call repositories for themes,
          // users, categories and notifications with the shared DataStoreManager and
          // MediaServiceConnection and a new WorkHelper.
          return (T) new AppViewModel(viewModelCImpl.themeRepository(), singletonCImpl.userRepository(), singletonCImpl.categoryRepository(), viewModelCImpl.notificationsRepository(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 1: // ArticleDetailViewModel
          // A new ArticleRepository for each ViewModel.
          return (T) new ArticleDetailViewModel(singletonCImpl.articleRepository());

          case 2: // AuthViewModel
          // Takes a fresh AuthRepository and a fresh WorkHelper.
          return (T) new AuthViewModel(viewModelCImpl.authRepository(), singletonCImpl.workHelper());

          case 3: // BiometricAccessViewModel
          // Only the shared DataStoreManager is needed.
          return (T) new BiometricAccessViewModel(singletonCImpl.provideDataStoreManagerProvider.get());

          case 4: // BookDetailViewModel
          // Takes both book repositories: the core one first, the reader one last.
          return (T) new BookDetailViewModel(singletonCImpl.bookRepository(), singletonCImpl.workHelper(), singletonCImpl.userRepository(), viewModelCImpl.bookRepository());

          case 5: // BooksCategoriesViewModel
          return (T) new BooksCategoriesViewModel(singletonCImpl.categoryRepository());

          case 6: // CalibrationViewModel
          // Its repository is built in this ViewModel component rather than in the singleton.
          return (T) new CalibrationViewModel(viewModelCImpl.calibrationRepository());

          case 7: // CategoryDetailViewModel
          return (T) new CategoryDetailViewModel(singletonCImpl.categoryRepository());

          case 8: // CategoryViewModel
          return (T) new CategoryViewModel(singletonCImpl.categoryRepository());

          case 9: // CreateReminderListViewModel
          return (T) new CreateReminderListViewModel(singletonCImpl.remindersRepository());

          case 10: // CreateReminderViewModel
          // The Application comes straight from ApplicationContextModule, not from a provider
          // field.
          return (T) new CreateReminderViewModel(singletonCImpl.remindersRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // CreateWishViewModel
          return (T) new CreateWishViewModel(singletonCImpl.wishesRepository());

          case 12: // EditWishViewModel
          return (T) new EditWishViewModel(singletonCImpl.wishesRepository());

          case 13: // FavoriteBooksViewModel
          return (T) new FavoriteBooksViewModel(singletonCImpl.articleRepository(), singletonCImpl.bookRepository());

          case 14: // FavoriteKeysViewModel
          // Takes the audio repository from this component and the key and user repositories from
          // the singleton helpers.
          return (T) new FavoriteKeysViewModel(viewModelCImpl.audioRepository(), singletonCImpl.keyRepository(), singletonCImpl.userRepository());

          case 15: // FavoriteMeditationViewModel
          // Gets the shared MeditationRepository, so favorites seen here and in the player use one
          // instance.
          return (T) new FavoriteMeditationViewModel(singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.workHelper());

          case 16: // FavoriteMoodsViewModel
          return (T) new FavoriteMoodsViewModel(singletonCImpl.moodRepositoryProvider.get(), singletonCImpl.workHelper());

          case 17: // FirstCreatePinViewModel
          // No dependencies.
          return (T) new FirstCreatePinViewModel();

          case 18: // FirstRegistrationViewModel
          return (T) new FirstRegistrationViewModel(viewModelCImpl.authRepository(), singletonCImpl.stringResourceProviderImpl());

          case 19: // HomeViewModel
          return (T) new HomeViewModel(singletonCImpl.categoryRepository(), singletonCImpl.workHelper());

          case 20: // KeyDetailsViewModel
          // Shares the MediaServiceConnection with the other media ViewModels.
          return (T) new KeyDetailsViewModel(singletonCImpl.keyRepository(), viewModelCImpl.videoRepository(), singletonCImpl.userRepository(), singletonCImpl.provideMusicServiceConnectionProvider.get());

          case 21: // KeysViewModel
          // The first argument is the Application, taken from ApplicationContextModule.
          return (T) new KeysViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.videoRepository(), singletonCImpl.keyRepository(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 22: // LanguageSettingsViewModel
          return (T) new LanguageSettingsViewModel(singletonCImpl.workHelper());

          case 23: // LessonDetailsViewModel
          return (T) new LessonDetailsViewModel(viewModelCImpl.lessonRepository(), viewModelCImpl.videoRepository(), singletonCImpl.provideMusicServiceConnectionProvider.get());

          case 24: // LogOutViewModel
          return (T) new LogOutViewModel(viewModelCImpl.authRepository());

          case 25: // MainViewModel
          // Shared DataStoreManager plus a new UserRepository.
          return (T) new MainViewModel(singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.userRepository());

          case 26: // MeditationCategoriesViewModel
          return (T) new MeditationCategoriesViewModel(singletonCImpl.categoryRepository(), singletonCImpl.userRepository());

          case 27: // MeditationDetailViewModel
          // Combines the shared meditation repository and media connection with a new WorkHelper.
          return (T) new MeditationDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 28: // MeditationsListViewModel
          return (T) new MeditationsListViewModel(singletonCImpl.categoryRepository());

          case 29: // MoodCategoriesViewModel
          return (T) new MoodCategoriesViewModel(singletonCImpl.categoryRepository(), singletonCImpl.userRepository());

          case 30: // MoodDetailViewModel
          // Mood counterpart of MeditationDetailViewModel, without the Application argument.
          return (T) new MoodDetailViewModel(singletonCImpl.moodRepositoryProvider.get(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 31: // MoodsListViewModel
          return (T) new MoodsListViewModel(singletonCImpl.categoryRepository());

          case 32: // PdfViewModel
          return (T) new PdfViewModel(viewModelCImpl.lessonRepository(), singletonCImpl.workHelper());

          case 33: // PhotoEditorViewModel
          // The only ViewModel here that takes FileResourceProviderImpl.
          return (T) new PhotoEditorViewModel(singletonCImpl.userRepository(), singletonCImpl.fileResourceProviderImpl(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 34: // PinLockViewModel
          // Application plus the shared DataStoreManager, the same pair SecondCreatePinViewModel
          // takes.
          return (T) new PinLockViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreManagerProvider.get());

          case 35: // PlayerViewModel
          // Takes both shared content repositories and the shared media connection, with a
          // per-ViewModel AudioRepository.
          return (T) new PlayerViewModel(viewModelCImpl.audioRepository(), singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.moodRepositoryProvider.get(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 36: // ProfileSettingsViewModel
          return (T) new ProfileSettingsViewModel(singletonCImpl.userRepository());

          case 37: // ProfileViewModel
          return (T) new ProfileViewModel(singletonCImpl.userRepository());

          case 38: // ReminderEditorViewModel
          return (T) new ReminderEditorViewModel(singletonCImpl.remindersRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 39: // RemindersViewModel
          // Like the other reminder ViewModels, it gets a new RemindersRepository and the
          // Application.
          return (T) new RemindersViewModel(singletonCImpl.remindersRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 40: // SecondCreatePinViewModel
          return (T) new SecondCreatePinViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreManagerProvider.get());

          case 41: // SecondRegistrationViewModel
          return (T) new SecondRegistrationViewModel(viewModelCImpl.authRepository());

          case 42: // SubPurchaseViewModel
          // The only case that passes savedStateHandle on to a ViewModel.
          return (T) new SubPurchaseViewModel(viewModelCImpl.subscriptionDataRepository(), singletonCImpl.appSettingsRepository(), viewModelCImpl.savedStateHandle);

          case 43: // ThemesViewModel
          // Takes the per-call ThemeRepository plus the shared media connection.
          return (T) new ThemesViewModel(viewModelCImpl.themeRepository(), singletonCImpl.provideMusicServiceConnectionProvider.get(), singletonCImpl.workHelper());

          case 44: // WishBoardViewModel
          // The wish board ViewModels each get a fresh WishBoardRepository and WorkHelper.
          return (T) new WishBoardViewModel(singletonCImpl.wishBoardRepository(), singletonCImpl.workHelper());

          case 45: // WishCreateViewModel
          return (T) new WishCreateViewModel(singletonCImpl.wishBoardRepository(), singletonCImpl.workHelper());

          case 46: // WishDetailViewModel (wish board)
          return (T) new WishDetailViewModel(singletonCImpl.wishBoardRepository(), singletonCImpl.workHelper());

          case 47: // WishDetailViewModel (wishes)
          // Built from a new WishesRepository only, unlike the wish board detail ViewModel in case
          // 46.
          return (T) new com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel(singletonCImpl.wishesRepository());

          case 48: // WishesViewModel
          return (T) new WishesViewModel(singletonCImpl.wishesRepository());

          // Reached only for an id outside 0 to 48.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
