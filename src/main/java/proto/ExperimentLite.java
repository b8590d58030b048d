/*
 * Protocol buffer lite message with a single string, experimentId, stored as field 1. The protobuf
 * runtime drives it through dynamicMethod, which returns the default instance, merges through a
 * visitor, parses from a stream, creates instances and builders, and lazily builds the shared
 * parser. writeTo writes the field only when it is non-empty, and getSerializedSize applies the
 * same check, so the two must change together.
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

public final class ExperimentLite
extends GeneratedMessageLite<ExperimentLite, ExperimentLite.Builder>
implements MessageLiteOrBuilder {
    /**
     * Shared default instance, frozen in the static block below, that builders and the parser
     * start from.
     */
    public static final ExperimentLite DEFAULT_INSTANCE = new ExperimentLite();
    /**
     * Built at most once, in case 7, under the class lock. It is volatile so the unlocked first
     * check of the double-checked locking sees a fully built parser.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public String experimentId = "";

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
                ExperimentLite other = (ExperimentLite) arg1;
                // The non-empty checks tell the visitor whether each side holds a value, and the
                // visitor picks the result.
                this.experimentId = visitor.visitString(!this.experimentId.isEmpty(), this.experimentId, !other.experimentId.isEmpty(), other.experimentId);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of input, which ends the loop through done.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1·8+2). A repeated occurrence
                            // overwrites the earlier value, so the last one in the stream wins.
                            if (tag == 10) {
                                this.experimentId = input.readStringRequireUtf8();
                                continue;
                            }
                            // Other tags are skipped. A false result ends parsing.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors surface as unchecked exceptions. An IOException is first
                        // wrapped in InvalidProtocolBufferException, so callers always find it as
                        // the cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // There is no list or sub-message to freeze here, so this step does nothing and
            // returns null.
            case 3:
                return null;
            case 4:
                return new ExperimentLite();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ExperimentLite.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing (case 2) and case 6 leave the switch here and return the default instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty id is left out, so an unset id and an empty id both serialize to zero bytes.
        if (!this.experimentId.isEmpty()) {
            output.writeString(1, this.experimentId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (!this.experimentId.isEmpty()) {
            // For id "ab" this adds one tag byte, one length byte and two data bytes, 4 in all.
            size += CodedOutputStream.computeStringSize(1, this.experimentId);
        }
        return size;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ExperimentLite, ExperimentLite.Builder>
    implements MessageLiteOrBuilder {
        public Builder() {
            super(ExperimentLite.DEFAULT_INSTANCE);
        }
    }
}
