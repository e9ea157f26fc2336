/*
 * Builder over an l1_2 message started from l1_2.y(). Its one mutator, addItem, runs the same c
 * and o() guard as AppInfoBuilder before passing the item to l1_2.z.
 */
package app.analytics;

public final class ItemBuilder
        extends com.google.android.gms.internal.measurement.s2_2<com.google.android.gms.internal.measurement.l1_2, ItemBuilder>
        implements MessageOrBuilder {
    public ItemBuilder() {
        super(com.google.android.gms.internal.measurement.l1_2.y());
    }

    /**
     * A null itemBuilder throws NullPointerException at l(), after c has already been cleared.
     */
    public final ItemBuilder addItem(EntryBuilder itemBuilder) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.l1_2.z((com.google.android.gms.internal.measurement.l1_2) this.b,
                (com.google.android.gms.internal.measurement.g1_2) itemBuilder.l());
        return this;
    }

    public ItemBuilder(app.analytics.SyntheticMarker syntheticMarker) {
        super(com.google.android.gms.internal.measurement.l1_2.y());
    }
}
