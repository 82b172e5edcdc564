/*
 * Wraps Glide's request builder so that each chained option call keeps returning this subclass
 * type instead of the parent type. Each override forwards to the parent implementation and casts
 * the result back. A chain such as as(...).override(...).priority(...).load(...) therefore stays
 * on AppRequestBuilder. Builders of this type are created by AppRequestManager.as().
 */
package app.actions;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The transcode class fixes the result type the request yields, for example Bitmap when the
     * builder comes from AppRequestManager.asBitmap(); everything is handed unchanged to Glide.
     */
    public AppRequestBuilder(Glide glide,
                             RequestManager requestManager,
                             Class<TranscodeType> transcodeClass,
                             Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds because the parent's clone copies this object, and the copy keeps its
        // AppRequestBuilder runtime class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this builder's options; the cast back keeps chaining on
        // the subclass.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key value) {
        return (AppRequestBuilder<TranscodeType>) super.signature(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // The listener is typed to the same TranscodeType, so its callbacks receive the decoded
        // resource type this builder was created for.
        return (AppRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // The model is the source to load and is taken as a plain Object, so any model type Glide
        // can load may be passed.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }
}
