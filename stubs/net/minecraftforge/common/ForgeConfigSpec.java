// Stand-in for Forge's config spec: values held in memory, readable once the spec is registered.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private boolean loaded;

    public void load() {
        loaded = true;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        // Sections and comments only shape the config file, which this stand-in doesn't write.
        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String... lines) {
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return new BooleanValue(spec, defaultValue);
        }

        /**
         * In this stub min and max are ignored and any value is kept, unlike Forge, which corrects
         * a value outside the range when the config loads.
         */
        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return new DoubleValue(spec, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private T value;

        ConfigValue(ForgeConfigSpec spec, T defaultValue) {
            this.spec = spec;
            this.value = defaultValue;
        }

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Config not loaded yet");
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, boolean defaultValue) {
            super(spec, defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, double defaultValue) {
            super(spec, defaultValue);
        }
    }
}
