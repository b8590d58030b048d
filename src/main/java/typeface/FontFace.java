package typeface;

/**
 * A font the text panel offers; the font list shows it and hands it to the editor.
 */
public interface FontFace {
}
