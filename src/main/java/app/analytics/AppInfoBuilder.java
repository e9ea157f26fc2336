/*
 * Chained setters, adders, clearers and getters over a j1_2 message, starting from the value of
 * j1_2.I0() that both constructors hand to the superclass. Every method that is not a getter or
 * constructor begins with the same guard on the inherited flag c. When c is true the guard calls
 * o() and then sets c to false. Only after that does the method pass b, cast to j1_2, and its
 * argument to one static j1_2 method. Getters skip the guard and read b directly. Builder
 * arguments are passed on as the result of their own l() call, cast to the type the static method
 * takes.
 */
package app.analytics;

import java.util.Collections;
import java.util.List;

/**
 * The superclass is parameterized with j1_2 and with AppInfoBuilder itself, the same pairing
 * ItemBuilder uses with l1_2.
 */
public final class AppInfoBuilder extends com.google.android.gms.internal.measurement.s2_2<com.google.android.gms.internal.measurement.j1_2, AppInfoBuilder> implements MessageOrBuilder {
    /**
     * The SyntheticMarker overload at the end of the class makes the identical super call.
     */
    public AppInfoBuilder() {
        super(com.google.android.gms.internal.measurement.j1_2.I0());
    }

    /**
     * Worked trace: new AppInfoBuilder().setSessionId(5).setDuration(10) runs o() at most once,
     * because this call clears c and setDuration then finds it false.
     */
    public final AppInfoBuilder setSessionId(long value) {
        // The guard must stay ahead of the j1_2 call so that o() runs while c is still true,
        // before anything acts on b. Clearing c afterwards keeps later calls from repeating o().
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.i0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Routes through j1_2.R0, the same static call setEventBuilder uses, so the two differ only in
     * taking a ready o1_2 versus an EventBuilder.
     */
    public final AppInfoBuilder addEvent(com.google.android.gms.internal.measurement.o1_2 event) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.R0((com.google.android.gms.internal.measurement.j1_2) this.b, event);
        return this;
    }

    /**
     * Forwards the long to j1_2.j0 unchanged; no range check is made here, so zero or negative
     * values are passed on as given.
     */
    public final AppInfoBuilder setDuration(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.j0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * A null event throws NullPointerException at event.l(), after the guard has already run and
     * cleared c.
     */
    public final AppInfoBuilder setEventBuilder(EventBuilder event) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.R0((com.google.android.gms.internal.measurement.j1_2) this.b, (com.google.android.gms.internal.measurement.o1_2) event.l());
        return this;
    }

    /**
     * The string goes to k0 as given; this class makes no empty or null check.
     */
    public final AppInfoBuilder setPackageName(String name) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.k0((com.google.android.gms.internal.measurement.j1_2) this.b, name);
        return this;
    }

    /**
     * Bulk companion to addEvent: the whole Iterable of o1_2 is handed to S0 in one call, so the
     * guard runs once for the batch rather than once per element.
     */
    public final AppInfoBuilder addAllEvents(Iterable<? extends com.google.android.gms.internal.measurement.o1_2> iterable) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.S0((com.google.android.gms.internal.measurement.j1_2) this.b, iterable);
        return this;
    }

    /**
     * Clearer with no argument. Like the other clear methods it returns this, so it can sit
     * anywhere in a chain.
     */
    public final AppInfoBuilder clearDeviceInfo() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.l0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * The int is forwarded to T0 unchanged; negative counts are not rejected in this class.
     */
    public final AppInfoBuilder setRetryCount(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.T0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * The boolean goes to m0; this class has no clearDebug counterpart.
     */
    public final AppInfoBuilder setDebug(boolean value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.m0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * getStartTime reads the message through B1() and, because it lacks the guard, never triggers
     * o().
     */
    public final AppInfoBuilder setStartTime(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.U0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Counterpart of setAppVersion, which goes through o0 where this method calls n0.
     */
    public final AppInfoBuilder clearAppVersion() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.n0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * Reads b without the guard, so it never calls o() and never changes c.
     */
    public final long getStartTime() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).B1();
    }

    public final AppInfoBuilder setAppVersion(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.o0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Set independently of setStartTime: W0 receives the value with no comparison against the
     * start.
     */
    public final AppInfoBuilder setEndTime(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.W0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Even an argument-free clear runs the guard first, so it can be the call that invokes o().
     */
    public final AppInfoBuilder clearOsVersion() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.p0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * Returns D1() of the current message; like getStartTime, it can be read mid-chain without
     * affecting c.
     */
    public final long getEndTime() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).D1();
    }

    public final AppInfoBuilder setUserId(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.q0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * The count is supplied by the caller and sent to X0; it is not derived from getEventsCount or
     * from the events added.
     */
    public final AppInfoBuilder setEventCount(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.X0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Takes a raw int code, passed to r0 without validation.
     */
    public final AppInfoBuilder setPlatform(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.r0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * setOs writes a separate string through a0, so the two methods are not interchangeable.
     */
    public final AppInfoBuilder setOsName(String name) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.s0((com.google.android.gms.internal.measurement.j1_2) this.b, name);
        return this;
    }

    /**
     * Distinct from setBatch and clearBatch: this method takes a long and calls Y0, while setBatch
     * takes an int and calls K0, and clearBatch calls Z0.
     */
    public final AppInfoBuilder setBatchId(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Y0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Clears through t0, while setLocale writes through u0.
     */
    public final AppInfoBuilder clearLocale() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.t0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    public final AppInfoBuilder clearBatch() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Z0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * Guard-free: if c is true it stays true, and o() waits for the next mutating call.
     */
    public final String getPackageName() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).M();
    }

    /**
     * setSequence calls Y and clearSequence calls Z, while setBatchId and clearBatch use Y0 and
     * Z0; keep the two pairs apart when editing.
     */
    public final AppInfoBuilder setSequence(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Y((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder clearSequence() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Z((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    public final AppInfoBuilder setLocale(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.u0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * To drop the setting, use clearOptOut, which calls x0; calling this method with false goes
     * through v0 instead.
     */
    public final AppInfoBuilder setOptOut(boolean value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.v0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Takes d1_2 elements, unlike getDevicesList, which returns o1_2, and hands the Iterable whole
     * to w0.
     */
    public final AppInfoBuilder addAllDevices(Iterable<? extends com.google.android.gms.internal.measurement.d1_2> iterable) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.w0((com.google.android.gms.internal.measurement.j1_2) this.b, iterable);
        return this;
    }

    public final AppInfoBuilder clearOptOut() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.x0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    public final AppInfoBuilder setBatch(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.K0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * setRegion goes through e1 and clearRegion through g1.
     */
    public final AppInfoBuilder setRegion(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.e1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * The int build number goes to f1, while setBuildId sets a separate String through c0.
     */
    public final AppInfoBuilder setBuild(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.f1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder clearRegion() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.g1((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * The time zone is taken as a long and passed to h1 without conversion.
     */
    public final AppInfoBuilder setTimeZone(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.h1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setInstallTime(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.i1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setTag(String name) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2 message = (com.google.android.gms.internal.measurement.j1_2) this.b;
        int bitField = com.google.android.gms.internal.measurement.j1_2.zza;
        throw null;
    }

    public final AppInfoBuilder clearTag() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.j1((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    /**
     * The int level is forwarded to k1 without a range check.
     */
    public final AppInfoBuilder setLevel(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.k1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * getSdkVersion reads the message back through E0() without the guard.
     */
    public final AppInfoBuilder setSdkVersion(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.l1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * The cast to l1_2 matches the message type ItemBuilder declares for its superclass. A null
     * itemBuilder throws NullPointerException before m1 is reached.
     */
    public final AppInfoBuilder setConfig(ItemBuilder itemBuilder) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.m1((com.google.android.gms.internal.measurement.j1_2) this.b, (com.google.android.gms.internal.measurement.l1_2) itemBuilder.l());
        return this;
    }

    /**
     * Accepts any Iterable of Integer and passes it whole to n1; nothing here checks for null
     * elements.
     */
    public final AppInfoBuilder addAllFlags(Iterable<? extends Integer> iterable) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.n1((com.google.android.gms.internal.measurement.j1_2) this.b, iterable);
        return this;
    }

    /**
     * First and last seen are set independently, through o1 here and p1 in setLastSeen, with no
     * comparison between them.
     */
    public final AppInfoBuilder setFirstSeen(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.o1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setLastSeen(long value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.p1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final String getSdkVersion() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).E0();
    }

    /**
     * setDeviceModel calls q1 and setModel calls h0, so they are not interchangeable.
     */
    public final AppInfoBuilder setDeviceModel(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.q1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setDeviceBrand(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.r1((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Wraps s1() in Collections.unmodifiableList, so add, remove or set on the result throws
     * UnsupportedOperationException; the elements are f1_2.
     */
    public final List<com.google.android.gms.internal.measurement.f1_2> getEventsList() {
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.j1_2) this.b).s1());
    }

    /**
     * Reads t1() directly rather than counting getEventsList.
     */
    public final int getEventsCount() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).t1();
    }

    /**
     * The index goes to u1 unchanged; nothing here checks it against getEventsCount.
     */
    public final com.google.android.gms.internal.measurement.f1_2 getEvent(int index) {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).u1(index);
    }

    /**
     * Passes the index and the DeviceBuilder's l() result, cast to f1_2 (the element type
     * getEventsList returns), to L0. addDevice hands the same kind of value to M0.
     */
    public final AppInfoBuilder setEventAt(int index, DeviceBuilder deviceBuilder) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.L0((com.google.android.gms.internal.measurement.j1_2) this.b, index, (com.google.android.gms.internal.measurement.f1_2) deviceBuilder.l());
        return this;
    }

    /**
     * Separate from setOsName: this method writes through a0, setOsName through s0.
     */
    public final AppInfoBuilder setOs(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.a0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * A null deviceBuilder throws NullPointerException at l() once the guard has run.
     */
    public final AppInfoBuilder addDevice(DeviceBuilder deviceBuilder) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.M0((com.google.android.gms.internal.measurement.j1_2) this.b, (com.google.android.gms.internal.measurement.f1_2) deviceBuilder.l());
        return this;
    }

    /**
     * The string version name goes through b0, while the numeric code goes separately through
     * setVersionCode and e0.
     */
    public final AppInfoBuilder setVersionName(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.b0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Takes f1_2 elements and calls N0, whereas addAllFlags takes Integers and calls n1.
     */
    public final AppInfoBuilder addAllFlagsList(Iterable<? extends com.google.android.gms.internal.measurement.f1_2> iterable) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.N0((com.google.android.gms.internal.measurement.j1_2) this.b, iterable);
        return this;
    }

    public final AppInfoBuilder setBuildId(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.c0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * O0 acts on the message; the guard runs even though there is no argument.
     */
    public final AppInfoBuilder clearDevices() {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.O0((com.google.android.gms.internal.measurement.j1_2) this.b);
        return this;
    }

    public final AppInfoBuilder setQueue(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.P0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setInstallerId(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.d0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setVersionCode(int value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.e0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Same read-only wrapping as getEventsList, over v1() with o1_2 elements, the type that
     * addEvent and setDeviceAt accept.
     */
    public final List<com.google.android.gms.internal.measurement.o1_2> getDevicesList() {
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.j1_2) this.b).v1());
    }

    /**
     * getAppId reads the value back through x() without the guard.
     */
    public final AppInfoBuilder setAppId(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.f0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * Reads w1() directly rather than counting getDevicesList.
     */
    public final int getDevicesCount() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).w1();
    }

    public final String getAppId() {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).x();
    }

    /**
     * The index goes to x1 unchanged, with no check against getDevicesCount.
     */
    public final com.google.android.gms.internal.measurement.o1_2 getDevice(int index) {
        return ((com.google.android.gms.internal.measurement.j1_2) this.b).x1(index);
    }

    public final AppInfoBuilder setCarrier(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.g0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    public final AppInfoBuilder setModel(String value) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.h0((com.google.android.gms.internal.measurement.j1_2) this.b, value);
        return this;
    }

    /**
     * The index and o1_2 go together to Q0. Unlike setEventAt, this takes a built element rather
     * than a builder, so there is no l() call here.
     */
    public final AppInfoBuilder setDeviceAt(int index, com.google.android.gms.internal.measurement.o1_2 deviceInfo) {
        if (this.c) {
            o();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Q0((com.google.android.gms.internal.measurement.j1_2) this.b, index, deviceInfo);
        return this;
    }

    /**
     * Makes the same super call as the no-argument constructor.
     */
    public AppInfoBuilder(SyntheticMarker syntheticMarker) {
        super(com.google.android.gms.internal.measurement.j1_2.I0());
    }
}
