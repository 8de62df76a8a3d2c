package com.galsaro.betcodes.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type of the generated API; GlideRequests stores its default options as this
 * type. No {@link com.bumptech.glide.annotation.GlideExtension} adds options to it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
