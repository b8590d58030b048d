/*
 * Robolectric test that invalidate on a ToolbarActionMode runs the callback's prepare step again
 * but not its create step.
 */
package actionmode;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActionModeTest {

    @Test
    public void invalidatePreparesTheMenuWithoutCreatingItsItemsAgain() {
        // A one-element array lets the anonymous callback count calls through a local it cannot
        // reassign.
        int[] prepared = {0};
        ActionModeBase.Callback callback = new ActionModeBase.Callback() {
            public boolean onCreateActionMode(ActionModeBase mode, MenuBuilder menu) {
                menu.add("Delete");
                return true;
            }

            public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
                return false;
            }

            public boolean onPrepareActionMode(ActionModeBase mode, MenuBuilder menu) {
                prepared[0]++;
                return true;
            }

            public void onDestroyActionMode(ActionModeBase mode) {
            }
        };
        ToolbarActionMode mode = new ToolbarActionMode(RuntimeEnvironment.getApplication(),
                new ActionBarContextView(RuntimeEnvironment.getApplication()), callback);
        // Create is run once by hand and adds one item, so the later checks can tell whether
        // invalidate ran it a second time.
        callback.onCreateActionMode(mode, mode.getMenu());

        mode.invalidate();

        // A single item shows create did not run again, and a count of 1 shows prepare ran exactly
        // once.
        assertEquals(1, mode.getMenu().size());
        assertEquals(1, prepared[0]);
    }
}
