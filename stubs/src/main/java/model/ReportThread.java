// Stand-in for a Crashlytics report thread: its name, importance and frames.
package model;

public final class ReportThread {
    public final String name;
    public final int importance;
    public final ReportFrameList frames;

    public ReportThread(String name, int importance, ReportFrameList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
