/*
 * Abstract self-typed base that links a message type to its builder type through t2_2; each
 * instance starts with unknownFields taken from q2_2.a().
 */
package app.analytics;

abstract public class AbstractMessage<
                MessageType extends AbstractMessage<MessageType, BuilderType>,
                BuilderType>
        extends com.google.android.gms.internal.measurement.t2_2<MessageType, BuilderType> implements MessageOrBuilder {
    public final com.google.android.gms.internal.measurement.q2_2 unknownFields =
            com.google.android.gms.internal.measurement.q2_2.a();
}
