package app.repository;

import android.view.LayoutInflater;

/**
 * Gives the list cells of a screen the inflater they are made from.
 */
public final class FilterRepository {
    public final LayoutInflater inflater;

    public FilterRepository(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
