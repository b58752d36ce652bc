/*
 * Declares the hook through which a MediaService receives its injected members.
 */
package com.jalnevia.mindpower.core.media.core;

public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
