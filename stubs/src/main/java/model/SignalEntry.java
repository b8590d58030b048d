// Stand-in for a Crashlytics report thread: its name, importance and frames.
package model;

public final class SignalEntry {
    public final String name;
    public final int importance;
    public final SignalFrameList frames;

    public SignalEntry(String name, int importance, SignalFrameList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
