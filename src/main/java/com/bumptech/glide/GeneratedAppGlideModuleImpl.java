/*
 * Glide's start-up hook for this app. It forwards option and component setup to one GlideAppModule
 * instance and makes Glide build AppGlideRequests as its request managers. Manifest parsing is off
 * and no module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.valrarix.mobmods.other.AppGlideRequests;
import com.valrarix.mobmods.other.GlideAppModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module class Glide looks up by name at start: it hands on to the app's GlideAppModule and
 * makes AppGlideRequests the request managers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppModule appGlideModule = new GlideAppModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory's build method, so each request manager Glide
        // creates is an AppGlideRequests.
        return AppGlideRequests::new;
    }
}
