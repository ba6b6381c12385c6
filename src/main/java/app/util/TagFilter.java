/*
 * Holds a name and a set of tags gathered by the nested builder; build copies the builder's tags,
 * so later builder calls leave an already built filter unchanged. Tags are kept in HashSets, so
 * duplicates collapse and insertion order is not kept.
 */
package app.util;

import java.util.HashSet;
import java.util.Set;

public final class TagFilter {

    private final String name;
    private final Set<String> tags = new HashSet<>();

    /**
     * Returns the filter's own set, so callers that change it change the filter.
     */
    public Set<String> getTags() {
        return tags;
    }

    public String getName() {
        return name;
    }

    private TagFilter(TagFilterBuilder builder) {
        this.name = builder.name;
        tags.addAll(builder.tags);
    }

    public static class TagFilterBuilder {
        private String name;
        private final Set<String> tags = new HashSet<>();

        public TagFilterBuilder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public TagFilterBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TagFilterBuilder addTags(String[] tags) {
            for (String tag : tags)
                this.tags.add(tag);
            return this;
        }

        public TagFilter build() {
            return new TagFilter(this);
        }
    }
}
