package unnamed;

public final class NullCastReporter {
    public static void raise(String name) {
        // A null parameter that must not be null.
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
