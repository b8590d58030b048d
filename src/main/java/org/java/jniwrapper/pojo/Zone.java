/*
 * An immutable holder of three int indices (upper-left, bottom-right and center) set in the
 * constructor and exposed through getters and a framed multi-line toString.
 */
package org.java.jniwrapper.pojo;

public class Zone {


    /**
     * No range checks are made, so the values are stored exactly as given, including negatives.
     */
    private int upperLeftIndex, bottomRightIndex, centerIndex;

    public Zone(int upperLeftIndex, int bottomRightIndex, int centerIndex) {
        this.upperLeftIndex = upperLeftIndex;
        this.bottomRightIndex = bottomRightIndex;
        this.centerIndex = centerIndex;
    }

    public int getBottomRightIndex() {
        return bottomRightIndex;
    }

    public int getCenterIndex() {
        return centerIndex;
    }

    public int getUpperLeftIndex() {
        return upperLeftIndex;
    }

    @Override
    public String toString() {
        // For example, Zone(1, 9, 5) prints five lines, with 1, 9 and 5 filled in in field order
        // between separator rows.
        return String.format("===================================\n" +
                "======upperleft index %d=========\n" +
                "======bottomright index %d=======\n" +
                "======center index %d============\n" +
                "=================================", upperLeftIndex, bottomRightIndex, centerIndex);
    }
}
