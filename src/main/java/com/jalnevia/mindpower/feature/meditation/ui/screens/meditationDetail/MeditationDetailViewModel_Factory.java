/*
 * Dagger factory for MeditationDetailViewModel, which needs four dependencies: an Application, a
 * MeditationRepository, a MediaServiceConnection and a WorkHelper. The constructor stores one
 * provider for each. get reads all four providers and passes the values to newInstance, which
 * calls the view model constructor with the arguments in that same order. create wraps the four
 * providers in a new factory on each call, with no caching.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail;

import android.app.Application;

import com.jalnevia.mindpower.core.data.repository.MeditationRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeditationDetailViewModel_Factory implements Factory<MeditationDetailViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<MeditationRepository> repositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  /**
   * Only stores the four providers; no dependency is fetched until get runs.
   */
  public MeditationDetailViewModel_Factory(Provider<Application> appProvider,
      Provider<MeditationRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public MeditationDetailViewModel get() {
    // Each get reads all four providers in declaration order and builds a new view model from the
    // results, so two calls give two separate view models.
    return newInstance(appProvider.get(), repositoryProvider.get(), mediaServiceConnectionProvider.get(), workHelperProvider.get());
  }

  public static MeditationDetailViewModel_Factory create(Provider<Application> appProvider,
      Provider<MeditationRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new MeditationDetailViewModel_Factory(appProvider, repositoryProvider, mediaServiceConnectionProvider, workHelperProvider);
  }

  /**
   * The parameter order is application, repository, media connection, work helper, and it must
   * match the view model constructor.
   */
  public static MeditationDetailViewModel newInstance(Application app,
      MeditationRepository repository, MediaServiceConnection mediaServiceConnection,
      WorkHelper workHelper) {
    return new MeditationDetailViewModel(app, repository, mediaServiceConnection, workHelper);
  }
}
