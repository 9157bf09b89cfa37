// Stand-in for Fragmentation's Fragmentation (not served): there is no fragment stack view to show and nothing reads the settings, so install() keeps none.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int BUBBLE = 2;

    private Fragmentation() {
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
