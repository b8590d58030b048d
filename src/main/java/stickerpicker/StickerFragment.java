/*
 * Builds the sticker picker. When its view is created, it binds the host activity as the TabState,
 * registers itself with a BrowseStickerTask and asks the task to load the folder named by
 * assets_sticker_folder. When stickersLoaded arrives, it sets a ViewPager2 page per StickerItems
 * and a tab titled with that folder's name. Each page is a four-column grid backed by a
 * StickerAdapter. The host activity must implement both TabState and StickerListener, or the casts
 * throw ClassCastException.
 */
package stickerpicker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.model.BrowseStickerTask;
import com.drabevik.photoframe.model.pojo.StickerItems;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixratia.flower.photo.frame.app.R;

import java.util.List;

import app.binding.RecyclerBinding;
import app.binding.TabBaseBinding;
import stickers.StickerListener;
import tab.TabState;

/**
 * The sticker picker in the editor's content holder: a tab per sticker folder of the assets, each
 * a grid of its stickers. The activity takes the tapped sticker (StickerListener) and the cancel
 * and done buttons (TabState).
 */
public class StickerFragment extends Fragment implements BrowseStickerTask.Listener {

    public TabBaseBinding binding;
    /**
     * Belongs to the fragment rather than to its view, so one task serves every view the fragment
     * creates, while listeners are added and removed per view.
     */
    public final BrowseStickerTask browseStickerTask = new BrowseStickerTask(new Handler(Looper.getMainLooper()));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, container, false);
        binding.setTabState((TabState) requireActivity());
        // Registering before loading means no result can be delivered while the task has no
        // listener.
        browseStickerTask.registerListener(this);
        browseStickerTask.loadSticker(requireContext(), getString(R.string.assets_sticker_folder));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener with the view, so that a later stickersLoaded does not reach a
        // binding whose view is gone.
        browseStickerTask.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public void stickersLoaded(final List<StickerItems> items) {
        // requireActivity throws if the fragment is detached when the result arrives.
        binding.viewPager.setAdapter(new PageAdapter(items, (StickerListener) requireActivity()));
        // attach builds one tab per page of the adapter and keeps tabs and pages in step, so the
        // adapter has to be set first; the strategy gives tab n the folder name of items[n].
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(items.get(position).getFolderName());
            }
        }).attach();
    }

    /**
     * One page per folder: a grid of the folder's stickers.
     */
    public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

        /**
         * Kept by reference; the page count follows the list's size.
         */
        public final List<StickerItems> items;
        public final StickerListener listener;

        public static final class PageViewHolder extends RecyclerView.ViewHolder {

            public final RecyclerBinding binding;

            public PageViewHolder(RecyclerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public PageAdapter(List<StickerItems> items, StickerListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public final PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            RecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.fragment_list, viewGroup, false);
            // ViewPager2 takes only pages that fill it.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Four stickers per row.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(), 4));
            return new PageViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(PageViewHolder holder, int position) {
            // Each bind gives the page's grid a new StickerAdapter for its folder, replacing
            // whatever a recycled page showed before.
            holder.binding.recyclerView.setAdapter(new StickerAdapter(items.get(position).getItems(), listener));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }
}
