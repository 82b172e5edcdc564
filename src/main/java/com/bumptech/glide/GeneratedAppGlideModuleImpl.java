/*
 * Connects Glide to the app's module. Each configuration call is forwarded to one
 * PartnersGlideModule instance held in a field, no module is excluded, and Glide's request-manager
 * factory points at AppRequestManager's constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.actions.AppRequestManager;
import kr.alreto.partners.PartnersGlideModule;

/**
 * What Glide's annotation processor generates from the app's @GlideModule: Glide loads it by name,
 * applies PartnersGlideModule and builds its request managers as AppRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final PartnersGlideModule appGlideModule = new PartnersGlideModule();

  /**
   * The context is unused; the delegate is already built by its field initializer.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference compiles only if AppRequestManager has a constructor matching the
    // factory method's parameters.
    return AppRequestManager::new;
  }
}
