/*
 * Builds SyncWorker instances from the Context and WorkerParameters that WorkManager supplies at
 * run time plus twelve injected dependencies taken from Dagger providers. The providers are
 * captured once, through the constructor or the static create method, and kept in final fields.
 * Nothing is resolved until get is called. Each get call asks every provider for a value and
 * passes the results, with the run-time pair, to newInstance, which calls the SyncWorker
 * constructor directly.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository;
import com.jalnevia.mindpower.core.data.repository.ArticleRepository;
import com.jalnevia.mindpower.core.data.repository.BookRepository;
import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.data.repository.KeyRepository;
import com.jalnevia.mindpower.core.data.repository.MeditationRepository;
import com.jalnevia.mindpower.core.data.repository.MoodRepository;
import com.jalnevia.mindpower.core.data.repository.RemindersRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository;
import com.jalnevia.mindpower.core.data.repository.WishesRepository;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import javax.inject.Provider;

public final class SyncWorker_Factory {
  /**
   * Provider for the DataStoreManager given to the worker. Like the other eleven provider fields,
   * it is read only inside get, so whether a call yields a fresh or a shared object depends on the
   * binding that supplied it.
   */
  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<MeditationRepository> meditationRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<WishBoardRepository> wishBoardRepositoryProvider;

  private final Provider<WishesRepository> wishesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KeyRepository> keyRepositoryProvider;

  private final Provider<RemindersRepository> remindersRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails only later, with a
   * NullPointerException, when get calls it.
   */
  public SyncWorker_Factory(Provider<DataStoreManager> dataStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<WishBoardRepository> wishBoardRepositoryProvider,
      Provider<WishesRepository> wishesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<RemindersRepository> remindersRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.meditationRepositoryProvider = meditationRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.wishBoardRepositoryProvider = wishBoardRepositoryProvider;
    this.wishesRepositoryProvider = wishesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.keyRepositoryProvider = keyRepositoryProvider;
    this.remindersRepositoryProvider = remindersRepositoryProvider;
  }

  /**
   * Resolves all twelve providers on every call, left to right in argument order, so each worker
   * receives values obtained at that moment. If any provider throws, no SyncWorker is built. The
   * Context and WorkerParameters pass through untouched as the first two arguments.
   */
  public SyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, dataStoreProvider.get(), appSettingsRepositoryProvider.get(), categoryRepositoryProvider.get(), meditationRepositoryProvider.get(), moodRepositoryProvider.get(), articleRepositoryProvider.get(), bookRepositoryProvider.get(), wishBoardRepositoryProvider.get(), wishesRepositoryProvider.get(), userRepositoryProvider.get(), keyRepositoryProvider.get(), remindersRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same twelve providers in the same order and
   * returns a new factory on each call.
   */
  public static SyncWorker_Factory create(Provider<DataStoreManager> dataStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<WishBoardRepository> wishBoardRepositoryProvider,
      Provider<WishesRepository> wishesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<RemindersRepository> remindersRepositoryProvider) {
    return new SyncWorker_Factory(dataStoreProvider, appSettingsRepositoryProvider, categoryRepositoryProvider, meditationRepositoryProvider, moodRepositoryProvider, articleRepositoryProvider, bookRepositoryProvider, wishBoardRepositoryProvider, wishesRepositoryProvider, userRepositoryProvider, keyRepositoryProvider, remindersRepositoryProvider);
  }

  /**
   * Builds the worker from dependencies that are already resolved, with no provider lookups, so it
   * matches what get produces for the same values. Argument order follows the SyncWorker
   * constructor.
   */
  public static SyncWorker newInstance(Context context, WorkerParameters workerParams,
      DataStoreManager dataStore, AppSettingsRepository appSettingsRepository,
      CategoryRepository categoryRepository, MeditationRepository meditationRepository,
      MoodRepository moodRepository, ArticleRepository articleRepository,
      BookRepository bookRepository, WishBoardRepository wishBoardRepository,
      WishesRepository wishesRepository, UserRepository userRepository,
      KeyRepository keyRepository, RemindersRepository remindersRepository) {
    return new SyncWorker(context, workerParams, dataStore, appSettingsRepository, categoryRepository, meditationRepository, moodRepository, articleRepository, bookRepository, wishBoardRepository, wishesRepository, userRepository, keyRepository, remindersRepository);
  }
}
