/*
 * Defines the contract for a contextual action mode: title and subtitle text, an optional custom
 * view, a menu with its inflater, invalidation and finishing. Client code builds, prepares,
 * handles and tears down the menu through the nested Callback. Subclasses supply all behaviour,
 * and the two public fields hold per-mode state.
 */
package actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionModeBase {

    /**
     * ToolbarActionMode writes this in its setter, but its getter reads the context view, not this
     * field.
     */
    public boolean titleOptional;

    public Object tag;

    public abstract boolean isTitleOptional();

    public abstract void setTitleOptional(boolean titleOptional);

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    /**
     * ToolbarActionMode calls onPrepareActionMode from invalidate and onActionItemClicked on
     * selection. It calls onDestroyActionMode once from finish.
     */
    public interface Callback {
        boolean onCreateActionMode(ActionModeBase mode, MenuBuilder menu);

        /**
         * ToolbarActionMode returns this result as the outcome of the menu's item selection.
         */
        boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

        boolean onPrepareActionMode(ActionModeBase mode, MenuBuilder menu);

        void onDestroyActionMode(ActionModeBase mode);
    }
}
