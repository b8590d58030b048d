/*
 * Glide app module that adds two loading paths to the registry: FileSource models load as
 * ByteBuffers, and input streams decode to SVG, which is then transcoded to a PictureDrawable.
 */
package com.drabevik.photoframe.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.google.android.gms.internal.ads.SvgDrawableTranscoder;

import app.glide.filedata.FileSource;
import app.glide.filedata.FileSourceLoaderFactory;
import app.glide.filedata.SvgStreamDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The annotation lets Glide's annotation processor find and apply this module.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule
{
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry)
    {
        super.registerComponents(context, glide, registry);
        // prepend puts this loader ahead of any existing FileSource loaders, so it is tried first.
        registry.prepend(FileSource.class, ByteBuffer.class, new FileSourceLoaderFactory());
        // append places the SVG decoder after the built-in InputStream decoders.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder()).append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }
}
