package scaling;

/**
 * The frame scale that BitmapUtils.computeScale last worked out.
 */
public final class ScaleState {
    /**
     * One value for the whole process; 0 until first set.
     */
    public static float scale;
}
