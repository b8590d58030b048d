package proto;

import java.io.IOException;

import o8.j_2;
import o8.l_2;
import o8.p_2;

/**
 * Message with a single string field, number 1. The empty string means unset.
 */
public final class ItemMessage
extends j_2<ItemMessage, ItemMessage.Builder>
implements p_2 {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    public static volatile j_2.b_2 PARSER;
    /**
     * Empty means unset, so merging treats an empty value as absent.
     */
    public String value = "";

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
                ItemMessage other = (ItemMessage) arg1;
                // Presence for a string field is "non-empty" on each side.
                this.value = visitor.c(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                return this;
            }
            case 2: {
                o8.f_2 input = (o8.f_2) arg0;
                o8.h_2 registry = (o8.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.k();
                        // Tag 0 marks the end of the input.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), read as a
                            // string.
                            if (tag == 10) {
                                this.value = input.j();
                                continue;
                            }
                            // Other tags go to input.n. A false result ends parsing.
                            if (input.n(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (l_2 e) {
                        // Parse errors surface as unchecked exceptions. An IOException is first
                        // wrapped in l_2, so callers always find l_2 as the cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new l_2(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new ItemMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // PARSER is volatile and checked again under the class lock, so only one parser is
                // created and other threads see it once it is fully built.
                if (PARSER == null) {
                    synchronized (ItemMessage.class) {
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
    extends j_2.a_2<ItemMessage, ItemMessage.Builder>
    implements p_2 {
        public Builder() {
            super(ItemMessage.DEFAULT_INSTANCE);
        }
    }
}
