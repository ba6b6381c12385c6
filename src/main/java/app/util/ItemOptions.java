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
        title = builder.name;
        subtitle = builder.tags;
        enabled = builder.enabled;
    }

    public static class ItemOptionsBuilder {
        private String name;
        private String tags;
        private Boolean enabled;

        public ItemOptionsBuilder setEnabled(boolean enabled){
            this.enabled = enabled;
            return this;
        }

        public ItemOptionsBuilder setSubtitle(String tags) {
            this.tags = tags;
            return this;
        }

        public ItemOptionsBuilder setTitle(String name) {
            this.name = name;
            return this;
        }

        public ItemOptions build() {
            return new ItemOptions(this);
        }
    }
}
