package effects;

import androidx.transition.ChangeTransform;

/**
 * The rating dialog's flourish once its stars have lit up: the fifth star turns a full circle.
 */
public final class RatingTransition extends ChangeTransform {
}
