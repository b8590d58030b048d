// Stand-in for an R8-merged class in androidx.activity's package (not in the library): u0 is Lottie's PointFParser.
package androidx.activity;

import com.airbnb.lottie.parser.PointFParser;

public final class k_2 {
    public static final PointFParser u0 = PointFParser.INSTANCE;
}
