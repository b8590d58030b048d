package app.ads2;

/**
 * Base of DialogHelper, whose dialogs are all built by static methods; it holds nothing itself.
 */
public class BaseDialogHelper {
}
