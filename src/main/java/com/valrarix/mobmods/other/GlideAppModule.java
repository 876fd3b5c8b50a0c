/*
 * Glide setup that appends a model loader factory, DisplayUtils(19), so Glide can load
 * DownloadTask models as InputStream data. The loader is appended after Glide's built-in loaders
 * rather than replacing them.
 */
package com.valrarix.mobmods.other;

import utils.DisplayUtils;
import storage.DownloadTask;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class GlideAppModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(DownloadTask.class, InputStream.class, new DisplayUtils(19));
    }
}
