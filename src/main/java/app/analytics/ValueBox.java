/*
 * Mutable type code plus long and object slots, bound at construction to a required non-null
 * owner.
 */
package app.analytics;

import java.util.Objects;

public final class ValueBox {
    public int type;
    public final ValueOwner owner;
    public long longValue;
    public Object objectValue;

    public ValueBox(ValueOwner owner) {
        this.owner = Objects.requireNonNull(owner);
    }
}
