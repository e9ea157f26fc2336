/*
 * Static singleton that supplies FlagValues. The constructor wraps a new FlagValuesSupplier with
 * f2_2.b and then f2_2.a, and both get and the static isEnabled read through that wrapped
 * supplier.
 */
package app.analytics;

public final class FeatureFlags implements app.analytics.WordGroupBinding<app.analytics.FlagValues> {
    public static final app.analytics.FeatureFlags instance = new FeatureFlags();
    public final app.analytics.WordGroupBinding<app.analytics.FlagValues> supplier;

    public FeatureFlags() {
        app.analytics.WordGroupBinding provider = com.google.android.gms.internal.measurement.f2_2.b(new app.analytics.FlagValuesSupplier());
        this.supplier = com.google.android.gms.internal.measurement.f2_2.a(provider);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final app.analytics.FlagValues get() {
        return this.supplier.get();
    }
}
