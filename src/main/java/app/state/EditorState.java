package app.state;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.java.jniwrapper.pojo.Zone;

/**
 * Editor state shared between the frame editor's tasks: the zones of the frame applied last.
 */
public final class EditorState {
    /**
     * The frame's transparent zones as NativeLib found them, in bitmap pixel indices.
     */
    public static List<Zone> zones;

    /**
     * The same zones in sticker view coordinates, one touch zone view each.
     */
    public static ArrayList<Rect> zoneRects;
}
