/*
 * Lists ten animation types in a fixed declaration order.
 */
package slider;

public enum AnimationType {
    WORM,
    THIN_WORM,
    COLOR,
    DROP,
    FILL,
    NONE,
    SCALE,
    SCALE_DOWN,
    SLIDE,
    SWAP;

    AnimationType() {
    }
}
