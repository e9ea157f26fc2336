/*
 * Flag source whose isEnabled reads, through e(), the z1_2 flag built by x1_2.b from the name
 * measurement.module.pixie.ees and false; isAvailable always returns true.
 */
package app.analytics;

public final class PixieFeature implements app.analytics.FeatureFlagSource {
    public static final com.google.android.gms.internal.measurement.z1_2<Boolean> pixieEesFlag = new com.google.android.gms.internal.measurement.x1_2(ConfigUri.of("com.google.android.gms.measurement")).b("measurement.module.pixie.ees", false);

    @Override
    public final boolean isEnabled() {
        return pixieEesFlag.e().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
