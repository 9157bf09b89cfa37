// Stand-in for Fragmentation's Fragmentation (not served): install() keeps the settings; there is no fragment stack view to show.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int BUBBLE = 2;

    private static Fragmentation sDefault;
    private final int mode;
    private final ExceptionHandler handler;

    private Fragmentation(int mode, ExceptionHandler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int mode;
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sDefault = new Fragmentation(mode, handler);
            return sDefault;
        }
    }
}
