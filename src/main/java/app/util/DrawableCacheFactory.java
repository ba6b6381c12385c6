package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableCacheFactory implements TransitionFactory<Drawable> {

    private final int size;
    private final boolean keepAlive;
    private DrawableCrossFadeTransition cache;

    protected DrawableCacheFactory(int size, boolean keepAlive) {
        this.size = size;
        this.keepAlive = keepAlive;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean forMemoryCache) {
        // Loads served from the memory cache get no transition
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : createCache();
    }

    private Transition<Drawable> createCache() {
        if (cache == null) {
            cache = new DrawableCrossFadeTransition(size, keepAlive);
        }
        return cache;
    }

    public static class Builder {

        private static final int DEFAULT_SIZE = 0x12c;

        private final int size;
        private boolean keepAlive;

        public Builder(final int size) {
            this.size = size;
        }

        public Builder() {
            this(DEFAULT_SIZE);
        }

        public Builder setKeepAlive(final boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public DrawableCacheFactory build() {
            return new DrawableCacheFactory(this.size, this.keepAlive);
        }
    }
}
