/*
 * Marks the app's Glide module, which uses Glide's default configuration.
 */
package vn.soltavel.app;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class LiveGlideModule extends AppGlideModule {
}
