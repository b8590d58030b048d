/*
 * Protocol buffer lite message for one experiment record: two ids, a start time, a trigger event
 * and its timeout, a time to live, five event names to log, an overflow policy and a list of
 * ongoing ExperimentLite entries. The protobuf runtime calls dynamicMethod to get the default
 * instance, merge through a visitor, parse from a stream, freeze the list, create instances and
 * builders, and get the lazily built parser. writeTo and getSerializedSize walk the fields in the
 * same order with the same presence tests. A new field must therefore be added to both of them, to
 * the visitor merge and to the parse switch.
 */
package proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message with twelve scalar fields (numbers 1 to 12) and a repeated ExperimentLite field (number
 * 13). Empty strings and zero numbers mean unset.
 */
public final class ExperimentPayload
extends GeneratedMessageLite<ExperimentPayload, ExperimentPayload.Builder>
implements MessageLiteOrBuilder {
    /**
     * Shared default instance for the parser and for builders. Its makeImmutable call in the
     * static block reaches case 3, which freezes its list.
     */
    public static final ExperimentPayload DEFAULT_INSTANCE = new ExperimentPayload();
    /**
     * Built at most once, in case 7, under the class lock. It is volatile so the unlocked first
     * check sees a fully built parser.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * The three millisecond longs count as unset at 0, so a real zero cannot be told apart from
     * absence on the wire.
     */
    public long timeToLiveMillis;
    public long triggerTimeoutMillis;
    public long experimentStartTimeMillis;
    /**
     * Holds the raw enum number as read by readEnum. 0 is the unset value and is never written.
     */
    public int overflowPolicy;
    public String experimentId = "";
    public String variantId = "";
    public String triggerEvent = "";
    public String setEventToLog = "";
    public String activateEventToLog = "";
    public String clearEventToLog = "";
    public String timeoutEventToLog = "";
    public String ttlExpiryEventToLog = "";
    /**
     * Starts as the shared empty list. Parsing adds to it only after the mutability check at tag
     * 106.
     */
    public Internal.ProtobufList<ExperimentLite> ongoingExperiments = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Runtime operations of the message, selected by the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ExperimentPayload other = (ExperimentPayload) arg1;
                // Each call tells the visitor whether this and other hold a non-default value, and
                // the visitor chooses the result. A default value on one side therefore counts as
                // absent.
                this.experimentId = visitor.visitString(!this.experimentId.isEmpty(), this.experimentId, !other.experimentId.isEmpty(), other.experimentId);
                this.variantId = visitor.visitString(!this.variantId.isEmpty(), this.variantId, !other.variantId.isEmpty(), other.variantId);
                this.experimentStartTimeMillis = visitor.visitLong(this.experimentStartTimeMillis != 0L, this.experimentStartTimeMillis, other.experimentStartTimeMillis != 0L, other.experimentStartTimeMillis);
                this.triggerEvent = visitor.visitString(!this.triggerEvent.isEmpty(), this.triggerEvent, !other.triggerEvent.isEmpty(), other.triggerEvent);
                this.triggerTimeoutMillis = visitor.visitLong(this.triggerTimeoutMillis != 0L, this.triggerTimeoutMillis, other.triggerTimeoutMillis != 0L, other.triggerTimeoutMillis);
                this.timeToLiveMillis = visitor.visitLong(this.timeToLiveMillis != 0L, this.timeToLiveMillis, other.timeToLiveMillis != 0L, other.timeToLiveMillis);
                this.setEventToLog = visitor.visitString(!this.setEventToLog.isEmpty(), this.setEventToLog, !other.setEventToLog.isEmpty(), other.setEventToLog);
                this.activateEventToLog = visitor.visitString(!this.activateEventToLog.isEmpty(), this.activateEventToLog, !other.activateEventToLog.isEmpty(), other.activateEventToLog);
                this.clearEventToLog = visitor.visitString(!this.clearEventToLog.isEmpty(), this.clearEventToLog, !other.clearEventToLog.isEmpty(), other.clearEventToLog);
                this.timeoutEventToLog = visitor.visitString(!this.timeoutEventToLog.isEmpty(), this.timeoutEventToLog, !other.timeoutEventToLog.isEmpty(), other.timeoutEventToLog);
                this.ttlExpiryEventToLog = visitor.visitString(!this.ttlExpiryEventToLog.isEmpty(), this.ttlExpiryEventToLog, !other.ttlExpiryEventToLog.isEmpty(), other.ttlExpiryEventToLog);
                this.overflowPolicy = visitor.visitInt(this.overflowPolicy != 0, this.overflowPolicy, other.overflowPolicy != 0, other.overflowPolicy);
                // Both lists are handed to the visitor whole, so whether they are joined or
                // compared depends on the visitor.
                this.ongoingExperiments = visitor.visitList(this.ongoingExperiments, other.ongoingExperiments);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is the field number times 8 plus the wire type. Strings use wire
                        // type 2 (experimentId 1·8+2 = 10, ttlExpiryEventToLog 11·8+2 = 90). The
                        // longs and overflowPolicy use wire type 0 (experimentStartTimeMillis 3·8 =
                        // 24, overflowPolicy 12·8 = 96).
                        switch (tag) {
                            case 0:
                                // readTag returns 0 at the end of the input, or at the end of the
                                // length limit when this message is parsed nested inside another.
                                done = true;
                                break;
                            case 10:
                                // Scalar fields are overwritten, so if a tag repeats, the last
                                // occurrence in the stream wins.
                                this.experimentId = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.variantId = input.readStringRequireUtf8();
                                break;
                            case 24:
                                // readInt64 reads a plain varint, so a negative value takes ten
                                // bytes on the wire.
                                this.experimentStartTimeMillis = input.readInt64();
                                break;
                            case 34:
                                this.triggerEvent = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.triggerTimeoutMillis = input.readInt64();
                                break;
                            case 48:
                                this.timeToLiveMillis = input.readInt64();
                                break;
                            case 58:
                                this.setEventToLog = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.activateEventToLog = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.clearEventToLog = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.timeoutEventToLog = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.ttlExpiryEventToLog = input.readStringRequireUtf8();
                                break;
                            case 96:
                                // readEnum keeps the number as read, and nothing here checks that
                                // it is a known value.
                                this.overflowPolicy = input.readEnum();
                                break;
                            // Tag 106 is field 13 with wire type 2 (13·8+2). Each occurrence
                            // appends one ExperimentLite parsed with the same registry, so entries
                            // accumulate in input order.
                            case 106: {
                                Internal.ProtobufList<ExperimentLite> list = this.ongoingExperiments;
                                // Copy the list first when it is not mutable.
                                if (!list.isModifiable()) {
                                    this.ongoingExperiments = mutableCopy(list);
                                }
                                // readMessage confines the nested parse to the entry's length
                                // prefix, then lets the ExperimentLite parser fill the new entry.
                                this.ongoingExperiments.add(input.readMessage(ExperimentLite.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            }
                            // Unknown tags are skipped. A false result ends parsing.
                            default:
                                // skipField returns false on an end-group tag, which closes this
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors surface as unchecked exceptions. An IOException is first
                        // wrapped in InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Marks ongoingExperiments as not mutable, so a later parse into this message copies the list
            // before appending.
            case 3:
                this.ongoingExperiments.makeImmutable();
                return null;
            case 4:
                return new ExperimentPayload();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The first, unsynchronized check skips the lock once the parser exists. The
                // second check, under the lock, stops two threads from both building it.
                if (PARSER == null) {
                    synchronized (ExperimentPayload.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field numbers here match the tag cases in the parse switch. For example, field 4 below
        // is tag 34 there (4·8+2).
        if (!this.experimentId.isEmpty()) {
            output.writeString(1, this.experimentId);
        }
        if (!this.variantId.isEmpty()) {
            output.writeString(2, this.variantId);
        }
        // A zero start time is skipped. A start time of 1 costs 2 bytes: the tag 24 and a one-byte
        // varint.
        if (this.experimentStartTimeMillis != 0L) {
            output.writeInt64(3, this.experimentStartTimeMillis);
        }
        if (!this.triggerEvent.isEmpty()) {
            output.writeString(4, this.triggerEvent);
        }
        if (this.triggerTimeoutMillis != 0L) {
            output.writeInt64(5, this.triggerTimeoutMillis);
        }
        if (this.timeToLiveMillis != 0L) {
            output.writeInt64(6, this.timeToLiveMillis);
        }
        if (!this.setEventToLog.isEmpty()) {
            output.writeString(7, this.setEventToLog);
        }
        if (!this.activateEventToLog.isEmpty()) {
            output.writeString(8, this.activateEventToLog);
        }
        if (!this.clearEventToLog.isEmpty()) {
            output.writeString(9, this.clearEventToLog);
        }
        if (!this.timeoutEventToLog.isEmpty()) {
            output.writeString(10, this.timeoutEventToLog);
        }
        if (!this.ttlExpiryEventToLog.isEmpty()) {
            output.writeString(11, this.ttlExpiryEventToLog);
        }
        if (this.overflowPolicy != 0) {
            // writeEnum writes the number as a varint after tag 96.
            output.writeEnum(12, this.overflowPolicy);
        }
        // Entries are written in list order, each as tag 106, a length prefix and its bytes.
        // Parsing appends them back in that same order.
        for (int i = 0; i < this.ongoingExperiments.size(); i++) {
            output.writeMessage(13, this.ongoingExperiments.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // Must count exactly what writeTo writes, field by field, because any length prefix built
        // from this size has to match the bytes actually written.
        int size = 0;
        if (!this.experimentId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.experimentId);
        }
        if (!this.variantId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.variantId);
        }
        if (this.experimentStartTimeMillis != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.experimentStartTimeMillis);
        }
        if (!this.triggerEvent.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.triggerEvent);
        }
        if (this.triggerTimeoutMillis != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.triggerTimeoutMillis);
        }
        if (this.timeToLiveMillis != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.timeToLiveMillis);
        }
        if (!this.setEventToLog.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.setEventToLog);
        }
        if (!this.activateEventToLog.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.activateEventToLog);
        }
        if (!this.clearEventToLog.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.clearEventToLog);
        }
        if (!this.timeoutEventToLog.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.timeoutEventToLog);
        }
        if (!this.ttlExpiryEventToLog.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.ttlExpiryEventToLog);
        }
        if (this.overflowPolicy != 0) {
            size += CodedOutputStream.computeEnumSize(12, this.overflowPolicy);
        }
        for (int i = 0; i < this.ongoingExperiments.size(); i++) {
            // An entry with experimentId "ab" is 4 inner bytes, plus one length byte and one tag
            // byte, 6 in all.
            size += CodedOutputStream.computeMessageSize(13, this.ongoingExperiments.get(i));
        }
        return size;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ExperimentPayload, ExperimentPayload.Builder>
    implements MessageLiteOrBuilder {
        /**
         * Passes the default instance to the base builder, which uses it as the model for the
         * message it builds.
         */
        public Builder() {
            super(ExperimentPayload.DEFAULT_INSTANCE);
        }
    }

}
