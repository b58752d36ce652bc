/*
 * Builds VideoRepository objects for Dagger from a VideoService provider and a VideoDao provider.
 * The service comes before the DAO, matching the VideoRepository constructor, and get() keeps that
 * order when it resolves both providers and calls newInstance. Because the two types differ,
 * swapping them would not compile.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.VideoDao;
import com.jalnevia.mindpower.core.network.service.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<VideoService> serviceProvider;

  private final Provider<VideoDao> daoProvider;

  public VideoRepository_Factory(Provider<VideoService> serviceProvider,
      Provider<VideoDao> daoProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public VideoRepository get() {
    // Each call resolves both providers anew and returns a distinct VideoRepository.
    return newInstance(serviceProvider.get(), daoProvider.get());
  }

  public static VideoRepository_Factory create(Provider<VideoService> serviceProvider,
      Provider<VideoDao> daoProvider) {
    return new VideoRepository_Factory(serviceProvider, daoProvider);
  }

  public static VideoRepository newInstance(VideoService serviceArg, VideoDao daoArg) {
    return new VideoRepository(serviceArg, daoArg);
  }
}
