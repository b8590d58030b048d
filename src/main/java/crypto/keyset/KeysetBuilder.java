/*
 * One class plays several roles chosen by kind, and its three untyped slots mean different things
 * in each. In kind 4 (no-argument constructor), first is a list of keyset entries, second the
 * annotations and third an optional primary key ID; build() checks the ID, wraps these in a keyset
 * info and clears the list. In kind 3 (String constructor), first is a name and second heads a
 * chain of value holders that toString() prints as name{v1, v2}. Kind 0 stores two adapters and a
 * listener, and the four-argument constructor takes any kind with its slots.
 */
package crypto.keyset;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.MonitoringAnnotations;
import com.google.android.gms.internal.ads.MonitoringKeysetInfoEntry;
import com.google.android.gms.internal.ads.MonitoringKeysetInfo;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import mediation.AdEventListener;

import strings.ValueHolder;

public final class KeysetBuilder implements KeyProvider {
    // Selects which role this instance plays; the three slots are read according to it.
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public KeysetBuilder() {
        kind = 4;
        first = new ArrayList<>();
        second = MonitoringAnnotations.EMPTY;
        third = null;
    }

    public final MonitoringKeysetInfo build() throws GeneralSecurityException {
        // A null list means this builder has already been built.
        ArrayList<MonitoringKeysetInfoEntry> entries = (ArrayList<MonitoringKeysetInfoEntry>) this.first;
        if (entries == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        // Without a primary ID nothing is checked. With one, some entry must carry that key ID:
        // entries with IDs 7 and 9 and primary 9 pass, while primary 8 throws.
        Integer primary = (Integer) this.third;
        if (primary != null) {
            int primaryId = primary.intValue();
            Iterator<MonitoringKeysetInfoEntry> it = entries.iterator();
            boolean found = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (it.next().keyId == primaryId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new GeneralSecurityException("primary key ID is not present in entries");
            }
        }
        // The list is wrapped in an unmodifiable view rather than copied, and first is cleared
        // right after, so a second build() throws IllegalStateException.
        MonitoringKeysetInfo keyset = new MonitoringKeysetInfo((MonitoringAnnotations) this.second, Collections.unmodifiableList((ArrayList<MonitoringKeysetInfoEntry>) this.first), (Integer) this.third);
        this.first = null;
        return keyset;
    }

    @Override
    public final String toString() {
        // Only kind 3 has its own text; every other kind falls back to Object.toString.
        switch (kind) {
            case 3: {
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) first);
                builder.append('{');
                // Printing starts at the node after second, so the head node itself is never
                // printed.
                ValueHolder holder = (ValueHolder) ((ValueHolder) second).next;
                String separator = "";
                while (holder != null) {
                    Object value = holder.value;
                    builder.append(separator);
                    // An array value is wrapped in a one-element array so deepToString shows its
                    // contents, and the outer brackets are then cut off. For example, int[]{1, 2}
                    // prints as [1, 2], and a null value prints as null.
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    holder = (ValueHolder) holder.next;
                    // The separator turns into a comma only after the first value, so no comma
                    // leads the list.
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public KeysetBuilder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public KeysetBuilder(CustomEventAdapter adapter, CustomEventAdapter eventAdapter, AdEventListener listener) {
        kind = 0;
        // Note the order: adapter goes to second and eventAdapter to first.
        second = adapter;
        this.first = eventAdapter;
        this.third = listener;
    }

    public KeysetBuilder(String name) {
        kind = 3;
        // second and third begin as the same head node.
        third = second = new ValueHolder(0);
        this.first = name;
    }
}
