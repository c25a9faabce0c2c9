package com.lorvolia.jihao.loader;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options in the shape of Glide's generated GlideOptions; GlideRequests stores its options
 * as this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
