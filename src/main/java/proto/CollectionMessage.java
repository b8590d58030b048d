package proto;

import java.io.IOException;

import o8.j_2;
import o8.k_2;
import o8.l_2;
import o8.p_2;
import o8.s_2;

/**
 * Message with twelve scalar fields (numbers 1 to 12) and a repeated ItemMessage field (number
 * 13). Empty strings and zero numbers mean unset.
 */
public final class CollectionMessage
extends j_2<CollectionMessage, CollectionMessage.Builder>
implements p_2 {
    public static final CollectionMessage DEFAULT_INSTANCE = new CollectionMessage();
    public static volatile j_2.b_2 PARSER;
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
     * Starts as the shared s_2.r list. Parsing adds to it only after the mutability check at tag
     * 106.
     */
    public k_2.a_2<ItemMessage> items = (k_2.a_2<ItemMessage>) (k_2.a_2) s_2.r;

    static {
        // Runs once on the shared default instance before any other use of it.
        DEFAULT_INSTANCE.h();
    }

    // Runtime operations of the message, selected by the ordinal of the requested method.
    @Override
    public final Object d(j_2.h_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                j_2.i_2 visitor = (j_2.i_2) arg0;
                CollectionMessage other = (CollectionMessage) arg1;
                this.name = visitor.c(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.description = visitor.c(!this.description.isEmpty(), this.description, !other.description.isEmpty(), other.description);
                // For the long fields, zero counts as unset.
                this.startTime = visitor.f(this.startTime != 0L, this.startTime, other.startTime != 0L, other.startTime);
                this.icon = visitor.c(!this.icon.isEmpty(), this.icon, !other.icon.isEmpty(), other.icon);
                this.endTime = visitor.f(this.endTime != 0L, this.endTime, other.endTime != 0L, other.endTime);
                this.duration = visitor.f(this.duration != 0L, this.duration, other.duration != 0L, other.duration);
                this.url = visitor.c(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.imageUrl = visitor.c(!this.imageUrl.isEmpty(), this.imageUrl, !other.imageUrl.isEmpty(), other.imageUrl);
                this.slug = visitor.c(!this.slug.isEmpty(), this.slug, !other.slug.isEmpty(), other.slug);
                this.code = visitor.c(!this.code.isEmpty(), this.code, !other.code.isEmpty(), other.code);
                this.label = visitor.c(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                // visitor.i takes both values first and the presence flags after, unlike c and f.
                // Keep this argument order.
                this.type = visitor.i(this.type, other.type, this.type != 0, other.type != 0);
                // The repeated field is merged without presence flags.
                this.items = visitor.g(this.items, other.items);
                return this;
            }
            case 2: {
                o8.f_2 input = (o8.f_2) arg0;
                o8.h_2 registry = (o8.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.k();
                        // A tag is the field number times 8 plus the wire type. Strings use wire
                        // type 2 (name 1·8+2 = 10, label 11·8+2 = 90). The longs and type use wire
                        // type 0 (startTime 3·8 = 24, type 12·8 = 96).
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name = input.j();
                                break;
                            case 18:
                                this.description = input.j();
                                break;
                            case 24:
                                this.startTime = input.g();
                                break;
                            case 34:
                                this.icon = input.j();
                                break;
                            case 40:
                                this.endTime = input.g();
                                break;
                            case 48:
                                this.duration = input.g();
                                break;
                            case 58:
                                this.url = input.j();
                                break;
                            case 66:
                                this.imageUrl = input.j();
                                break;
                            case 74:
                                this.slug = input.j();
                                break;
                            case 82:
                                this.code = input.j();
                                break;
                            case 90:
                                this.label = input.j();
                                break;
                            case 96:
                                this.type = input.f();
                                break;
                            // Tag 106 is field 13 with wire type 2 (13·8+2). Each occurrence
                            // appends one ItemMessage parsed with the same registry, so entries
                            // accumulate in input order.
                            case 106: {
                                k_2.a_2<ItemMessage> list = this.items;
                                // Copy the list first when it is not mutable.
                                if (!((o8.c_2) list).p) {
                                    this.items = j_2.i(list);
                                }
                                this.items.add(input.d(ItemMessage.DEFAULT_INSTANCE.e(), registry));
                                break;
                            }
                            // Unknown tags go to input.n. A false result ends parsing.
                            default:
                                if (!input.n(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (l_2 e) {
                        // Parse errors surface as unchecked exceptions. An IOException is first
                        // wrapped in l_2.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new l_2(e.getMessage()));
                    }
                }
                break;
            }
            // Marks items as not mutable, so a later parse into this message copies the list
            // before appending.
            case 3:
                ((o8.c_2) this.items).p = false;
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
                            PARSER = new j_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
    extends j_2.a_2<CollectionMessage, CollectionMessage.Builder>
    implements p_2 {
        public Builder() {
            super(CollectionMessage.DEFAULT_INSTANCE);
        }
    }

}
