/*
 * Holds a title, subtitle and enabled flag that are set through the nested builder and fixed once
 * build copies them. Fields never set on the builder stay null, enabled included, since it is a
 * boxed Boolean, so getEnabled can return null.
 */
package app.util;

public class ItemOptions {
    private final String title;
    private final String subtitle;
    private final Boolean enabled;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    private ItemOptions(ItemOptionsBuilder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        enabled = builder.enabled;
    }

    public static class ItemOptionsBuilder {
        private String title;
        private String subtitle;
        private Boolean enabled;

        /**
         * The primitive argument is boxed, so after this call enabled is never null.
         */
        public ItemOptionsBuilder setEnabled(boolean enabled){
            this.enabled = enabled;
            return this;
        }

        public ItemOptionsBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ItemOptionsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ItemOptions build() {
            return new ItemOptions(this);
        }
    }
}
