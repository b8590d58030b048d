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
 * Message with twelve scalar fields (numbers 1 to 12) and a repeated ItemMessage field (number
 * 13). Empty strings and zero numbers mean unset.
 */
public final class CollectionMessage
extends GeneratedMessageLite<CollectionMessage, CollectionMessage.Builder>
implements MessageLiteOrBuilder {
    public static final CollectionMessage DEFAULT_INSTANCE = new CollectionMessage();
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public long duration;
    public long endTime;
    public long startTime;
    public int type;
    public String name = "";
    public String description = "";
    public String icon = "";
    public String url = "";
    public String imageUrl = "";
    public String slug = "";
    public String code = "";
    public String label = "";
    /**
     * Starts as the shared empty list. Parsing adds to it only after the mutability check at tag
     * 106.
     */
    public Internal.ProtobufList<ItemMessage> items = emptyProtobufList();

    static {
        // Runs once on the shared default instance before any other use of it.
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
                CollectionMessage other = (CollectionMessage) arg1;
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.description = visitor.visitString(!this.description.isEmpty(), this.description, !other.description.isEmpty(), other.description);
                // For the long fields, zero counts as unset.
                this.startTime = visitor.visitLong(this.startTime != 0L, this.startTime, other.startTime != 0L, other.startTime);
                this.icon = visitor.visitString(!this.icon.isEmpty(), this.icon, !other.icon.isEmpty(), other.icon);
                this.endTime = visitor.visitLong(this.endTime != 0L, this.endTime, other.endTime != 0L, other.endTime);
                this.duration = visitor.visitLong(this.duration != 0L, this.duration, other.duration != 0L, other.duration);
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.imageUrl = visitor.visitString(!this.imageUrl.isEmpty(), this.imageUrl, !other.imageUrl.isEmpty(), other.imageUrl);
                this.slug = visitor.visitString(!this.slug.isEmpty(), this.slug, !other.slug.isEmpty(), other.slug);
                this.code = visitor.visitString(!this.code.isEmpty(), this.code, !other.code.isEmpty(), other.code);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
                // The repeated field is merged without presence flags.
                this.items = visitor.visitList(this.items, other.items);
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
                        // type 2 (name 1·8+2 = 10, label 11·8+2 = 90). The longs and type use wire
                        // type 0 (startTime 3·8 = 24, type 12·8 = 96).
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.description = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.startTime = input.readInt64();
                                break;
                            case 34:
                                this.icon = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.endTime = input.readInt64();
                                break;
                            case 48:
                                this.duration = input.readInt64();
                                break;
                            case 58:
                                this.url = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.imageUrl = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.slug = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.code = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.label = input.readStringRequireUtf8();
                                break;
                            case 96:
                                this.type = input.readEnum();
                                break;
                            // Tag 106 is field 13 with wire type 2 (13·8+2). Each occurrence
                            // appends one ItemMessage parsed with the same registry, so entries
                            // accumulate in input order.
                            case 106: {
                                Internal.ProtobufList<ItemMessage> list = this.items;
                                // Copy the list first when it is not mutable.
                                if (!list.isModifiable()) {
                                    this.items = mutableCopy(list);
                                }
                                this.items.add(input.readMessage(ItemMessage.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            }
                            // Unknown tags are skipped. A false result ends parsing.
                            default:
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
            // Marks items as not mutable, so a later parse into this message copies the list
            // before appending.
            case 3:
                this.items.makeImmutable();
                return null;
            case 4:
                return new CollectionMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // PARSER is volatile and checked again under the class lock, so only one parser is
                // created and other threads see it fully built.
                if (PARSER == null) {
                    synchronized (CollectionMessage.class) {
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
        if (!this.name.isEmpty()) {
            output.writeString(1, this.name);
        }
        if (!this.description.isEmpty()) {
            output.writeString(2, this.description);
        }
        if (this.startTime != 0L) {
            output.writeInt64(3, this.startTime);
        }
        if (!this.icon.isEmpty()) {
            output.writeString(4, this.icon);
        }
        if (this.endTime != 0L) {
            output.writeInt64(5, this.endTime);
        }
        if (this.duration != 0L) {
            output.writeInt64(6, this.duration);
        }
        if (!this.url.isEmpty()) {
            output.writeString(7, this.url);
        }
        if (!this.imageUrl.isEmpty()) {
            output.writeString(8, this.imageUrl);
        }
        if (!this.slug.isEmpty()) {
            output.writeString(9, this.slug);
        }
        if (!this.code.isEmpty()) {
            output.writeString(10, this.code);
        }
        if (!this.label.isEmpty()) {
            output.writeString(11, this.label);
        }
        if (this.type != 0) {
            output.writeEnum(12, this.type);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(13, this.items.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name);
        }
        if (!this.description.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.description);
        }
        if (this.startTime != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.startTime);
        }
        if (!this.icon.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.icon);
        }
        if (this.endTime != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.endTime);
        }
        if (this.duration != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.duration);
        }
        if (!this.url.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.url);
        }
        if (!this.imageUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.imageUrl);
        }
        if (!this.slug.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.slug);
        }
        if (!this.code.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.code);
        }
        if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.label);
        }
        if (this.type != 0) {
            size += CodedOutputStream.computeEnumSize(12, this.type);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, this.items.get(i));
        }
        return size;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<CollectionMessage, CollectionMessage.Builder>
    implements MessageLiteOrBuilder {
        public Builder() {
            super(CollectionMessage.DEFAULT_INSTANCE);
        }
    }

}
