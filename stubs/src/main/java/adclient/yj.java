// Stand-in for the ads SDK's class that R8 named yj: y.a, a switch that is off until set.
package adclient;

public final class yj {
    public static final yj y = new yj();

    public volatile boolean a;
}
