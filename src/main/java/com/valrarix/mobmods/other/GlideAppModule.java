package com.valrarix.mobmods.other;

import utils.DisplayUtils;
import storage.DownloadTask;

import android.content.Context;

import java.io.InputStream;

/**
 * Glide module that wires DownloadTask as a source type and InputStream as a data type into the
 * registry, with a DisplayUtils instance built from 19.
 */
public class GlideAppModule extends com.bumptech.glide.e_2 {
    @Override
    public final void R(Context context, com.bumptech.glide.b_2 glide, com.bumptech.glide.m_2 registry) {
        registry.c(DownloadTask.class, InputStream.class, new DisplayUtils(19));
    }
}
