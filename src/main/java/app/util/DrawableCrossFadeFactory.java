/*
 * Builds the Glide transition for drawables: loads from the memory cache appear at once, and all
 * others cross-fade over the set duration. One DrawableCrossFadeTransition is made when first
 * needed and reused for every later request. The nested Builder is the way to create the factory,
 * since its constructor is protected.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {

    private final int duration;
    private final boolean isCrossFadeEnabled;
    /**
     * Created lazily by getResourceTransition and shared by every load this factory serves that
     * does not come from the memory cache.
     */
    private DrawableCrossFadeTransition resourceTransition;

    protected DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean forMemoryCache) {
        // Loads served from the memory cache get no transition
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getResourceTransition();
    }

    private Transition<Drawable> getResourceTransition() {
        // The first call builds the transition from duration and isCrossFadeEnabled, and later
        // calls return that same object.
        if (resourceTransition == null) {
            resourceTransition = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return resourceTransition;
    }

    public static class Builder {

        /**
         * 0x12c is 300, so the no-argument Builder fades over 300 ms.
         */
        private static final int DEFAULT_DURATION_MS = 0x12c;

        private final int durationMillis;
        /**
         * False unless setCrossFadeEnabled is called.
         */
        private boolean isCrossFadeEnabled;

        public Builder(final int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder setCrossFadeEnabled(final boolean isCrossFadeEnabled) {
            this.isCrossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        /**
         * Each call makes a new factory with its own cached transition.
         */
        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(this.durationMillis, this.isCrossFadeEnabled);
        }
    }
}
