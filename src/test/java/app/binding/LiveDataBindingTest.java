/*
 * Checks that the works screen's binding follows WorksViewModel's LiveData fields. While loading,
 * the progress bar and the container are both visible; once loading ends and items exist, both are
 * gone.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import works.WorksViewModel;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBindingTest {

    @Test
    public void worksScreenFollowsLoadingAndHasItemsAsTheyChange() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyWorksBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_my_work, null, false);
        // Without a lifecycle owner the binding does not observe LiveData, and later setValue
        // calls would not reach the views.
        binding.setLifecycleOwner(activity);
        WorksViewModel state = new WorksViewModel();
        state.loading.setValue(true);
        binding.setState(state);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.container.getVisibility());

        state.loading.setValue(false);
        state.hasItems.setValue(true);
        // Applies the LiveData changes at once instead of on the next frame.
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.container.getVisibility());
    }
}
