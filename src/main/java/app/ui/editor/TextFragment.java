/*
 * Builds the editor's text panel as a pager of six pages tied to a TabLayout whose tab titles come
 * from a string array, while a font loader fills the first page's list. onCreateView inflates the
 * layout, hands the activity over as TabState, creates the shared FontListAdapter, attaches the
 * tabs and starts loading fonts from the assets folder. fontsLoaded later swaps the list that
 * adapter shows. PageAdapter builds each page once, by a view type equal to its position, and
 * casts the host activity to that page's listener. The activity must therefore implement TabState
 * and all four listener interfaces, or a ClassCastException is thrown when the page is built.
 */
package app.ui.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.model.BrowseFontTask;
import com.drabevik.photoframe.model.pojo.FontItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixratia.flower.photo.frame.app.R;

import java.util.List;

import app.binding.AlignToolBinding;
import app.binding.ControlTextBinding;
import app.binding.DualSliderBinding;
import app.binding.RecyclerBinding;
import app.binding.SliderTextBinding;
import app.binding.TabPagerBaseBinding;
import app.fonts.FontListAdapter;
import colorpicker.ColorAdapter;
import observable.ControlState;
import observable.DualSliderState;
import observable.SliderState;
import tab.TabState;

/**
 * The text panel in the editor's content holder: tabs for the font, colour, alignment, opacity,
 * shadow and spacing of the current text sticker. Every page reports to the activity, which
 * implements their listeners and takes the cancel and done buttons (TabState).
 */
public class TextFragment extends Fragment implements BrowseFontTask.Listener {

    /**
     * Nine opaque colours for the colour page, where the alpha byte FF is what makes each hex
     * value opaque; in the six-column grid they fill one full row and three cells of a second.
     */
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0, Color.GRAY};

    /**
     * Set in onCreateView and replaced each time the fragment creates a new view.
     */
    public TabPagerBaseBinding binding;
    public FontListAdapter fontListAdapter;
    /**
     * Created once per fragment instance, so every view the fragment creates registers with the
     * same task; it is given a Handler on the main looper.
     */
    public final BrowseFontTask browseFontTask = new BrowseFontTask(new Handler(Looper.getMainLooper()));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text, container, false);
        // Throws ClassCastException if the activity does not implement TabState, which takes the
        // cancel and done buttons.
        binding.setTabState((TabState) requireActivity());
        // One adapter serves two roles: fontsLoaded fills it and page 0 displays it, so both must
        // see the same instance.
        fontListAdapter = new FontListAdapter(requireActivity());
        binding.viewPager.setAdapter(new PageAdapter(requireActivity(), fontListAdapter));
        // Tab titles are read by position in onConfigureTab, so the array needs at least six
        // entries in page order; with fewer, a tab past the end throws
        // ArrayIndexOutOfBoundsException.
        final String[] titles = getResources().getStringArray(R.array.text_tabs);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        // The listener is registered before the load is started.
        browseFontTask.registerListener(this);
        browseFontTask.loadFont(requireContext(), getString(R.string.assets_font_folder));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs the registration in onCreateView; a later view registers again.
        browseFontTask.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public void fontsLoaded(List<FontItem> items) {
        // The whole list is replaced and redrawn, since the new list may differ from the old one
        // in any position and in size.
        fontListAdapter.fonts = items;
        fontListAdapter.notifyDataSetChanged();
    }

    /**
     * The six pages, in the order of the tab titles; each is built once, bound to the activity.
     */
    public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

        /**
         * Used as the Context for layout managers and adapters, and cast to the listener each page
         * reports to.
         */
        public final FragmentActivity activity;
        public final FontListAdapter fontListAdapter;

        public static final class PageViewHolder extends RecyclerView.ViewHolder {

            public PageViewHolder(View page) {
                super(page);
            }
        }

        public PageAdapter(FragmentActivity activity, FontListAdapter fontListAdapter) {
            this.activity = activity;
            this.fontListAdapter = fontListAdapter;
        }

        /**
         * Each position is its own view type, so RecyclerView never hands a page built for one
         * position to another, and onCreateViewHolder receives the page index as its viewType.
         */
        @Override
        public final int getItemViewType(int position) {
            return position;
        }

        @Override
        public final PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int page) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            ViewDataBinding binding;
            // Page order must match the tab titles: 0 fonts, 1 colours, 2 alignment, 3 opacity, 4
            // shadow, and anything else spacing.
            if (page == 0) {
                RecyclerBinding fonts = DataBindingUtil.inflate(inflater, R.layout.fragment_list, viewGroup, false);
                fonts.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                fonts.recyclerView.setAdapter(fontListAdapter);
                binding = fonts;
            } else if (page == 1) {
                RecyclerBinding colors = DataBindingUtil.inflate(inflater, R.layout.fragment_list, viewGroup, false);
                ColorAdapter colorAdapter = new ColorAdapter(activity);
                colorAdapter.colors = COLORS;
                // Six columns: the nine COLORS lay out as a row of 6 and a row of 3.
                colors.recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
                colors.recyclerView.setAdapter(colorAdapter);
                binding = colors;
            } else if (page == 2) {
                AlignToolBinding alignment = DataBindingUtil.inflate(inflater, R.layout.fragment_alignment, viewGroup, false);
                alignment.setModel((AlignmentListener) activity);
                binding = alignment;
            } else if (page == 3) {
                SliderTextBinding opacity = DataBindingUtil.inflate(inflater, R.layout.fragment_opacity, viewGroup, false);
                // The opacity slider starts at 255, the top of the 0 to 255 range OpacityListener
                // receives, which is full opacity.
                opacity.setSliderState(new SliderState(255, (OpacityListener) activity));
                binding = opacity;
            } else if (page == 4) {
                ControlTextBinding shadow = DataBindingUtil.inflate(inflater, R.layout.fragment_shadow, viewGroup, false);
                shadow.setControlState(new ControlState((ShadowListener) activity));
                binding = shadow;
            } else {
                // The final else catches index 5 and any other index, so an added page needs its
                // own branch before it.
                DualSliderBinding spacing = DataBindingUtil.inflate(inflater, R.layout.fragment_spacing, viewGroup, false);
                spacing.setDualSliderState(new DualSliderState((SpacingListener) activity));
                binding = spacing;
            }
            // ViewPager2 takes only pages that fill it.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageViewHolder(binding.getRoot());
        }

        /**
         * Nothing to bind: each page is complete when onCreateViewHolder builds it, and its
         * position never changes.
         */
        @Override
        public final void onBindViewHolder(PageViewHolder holder, int position) {
        }

        @Override
        public final int getItemCount() {
            // Must equal the number of branches and titles; a seventh page would fall into the
            // spacing branch.
            return 6;
        }
    }
}
