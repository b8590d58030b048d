package app.repository;

import android.view.LayoutInflater;

/**
 * Gives the list cells of a screen the inflater they are made from.
 */
public final class InflaterHolder {
    public final LayoutInflater inflater;

    public InflaterHolder(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
