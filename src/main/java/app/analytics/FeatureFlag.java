package app.analytics;

/**
 * Two-method flag contract: whether a feature is enabled and whether it is available.
 */
public interface FeatureFlag {
    boolean isEnabled();
    boolean isAvailable();
}
