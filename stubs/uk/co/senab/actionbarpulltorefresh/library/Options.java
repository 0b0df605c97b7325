// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): set-up options (the header style).
package uk.co.senab.actionbarpulltorefresh.library;

public final class Options {
    HeaderTransformer headerTransformer;

    public static Builder create() {
        return new Builder();
    }

    public HeaderTransformer getHeaderTransformer() {
        return headerTransformer;
    }

    /**
     * Unlike the library's Builder, only the header style can be set here.
     */
    public static class Builder {
        private final Options mOptions = new Options();

        public Builder headerTransformer(HeaderTransformer headerTransformer) {
            mOptions.headerTransformer = headerTransformer;
            return this;
        }

        public Options build() {
            return mOptions;
        }
    }
}
