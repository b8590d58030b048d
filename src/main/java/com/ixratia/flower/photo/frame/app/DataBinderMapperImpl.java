/*
 * Turns an inflated layout's root view into its binding object for the sixteen layouts listed
 * below. It also answers reverse lookups from a root tag to a layout id and from a BR id to its
 * name. The lookup runs in two steps: layoutIds turns a layout resource id into a small local
 * number, and getDataBinder switches on that number, checks the root view's tag string and
 * constructs the matching binding class. The three static tables are filled once in static
 * initializers and only read afterwards. collectDependencies names one more mapper, the data
 * binding library's base adapters mapper.
 */
package com.ixratia.flower.photo.frame.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.FontItemBindingImpl;
import app.binding.HomeScreenBindingImpl;
import app.binding.ImageItemBindingImpl;
import app.binding.StickerItemBindingImpl;
import app.binding.MyWorksBinding;
import app.binding.ShareScreenBindingImpl;
import app.binding.ProgressItemBindingImpl;
import app.binding.SearchBarBindingImpl;
import app.binding.AlignToolBindingImpl;
import app.binding.RecyclerListBinding;
import app.binding.SliderTextBindingImpl;
import app.binding.ControlTextBindingImpl;
import app.binding.DualSliderBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.TabPagerSwappedBindingImpl;
import app.binding.ColorViewBindingImpl;

/**
 * Every layout in layoutIds also has a switch case in getDataBinder, a tag entry in layoutIdsByTag
 * and a binding class. Adding a layout means touching all three places with the same number and
 * tag string, or lookups by id and by tag will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local case number from 1 to 16. SparseIntArray.get returns 0
     * for an absent key, so 0 is never used as a case number and callers test for a positive value
     * instead.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 16 equals the number of entries put below, so filling the table needs no
        // growth.
        layoutIds = new SparseIntArray(16);
        layoutIds.put(R.layout.activity_home, 1);
        layoutIds.put(R.layout.activity_my_work, 2);
        layoutIds.put(R.layout.activity_share, 3);
        layoutIds.put(R.layout.activity_splash, 4);
        layoutIds.put(R.layout.dialog_text_input, 5);
        layoutIds.put(R.layout.fragment_alignment, 6);
        layoutIds.put(R.layout.fragment_list, 7);
        layoutIds.put(R.layout.fragment_opacity, 8);
        layoutIds.put(R.layout.fragment_shadow, 9);
        layoutIds.put(R.layout.fragment_spacing, 10);
        layoutIds.put(R.layout.fragment_sticker, 11);
        layoutIds.put(R.layout.fragment_text, 12);
        layoutIds.put(R.layout.item_color, 13);
        layoutIds.put(R.layout.item_font, 14);
        layoutIds.put(R.layout.item_my_work, 15);
        layoutIds.put(R.layout.item_sticker, 16);
    }

    /**
     * Keys are the root tags of the layouts above and values their layout resource ids.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);

    /**
     * Keys are the BR ids and values their names.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(23);

    static {
        // Each tag is "layout/" plus the layout name plus "_0". getDataBinder compares the root
        // view's tag against these same literal strings, so a renamed layout must be changed in
        // both places.
        layoutIdsByTag.put("layout/activity_home_0", R.layout.activity_home);
        layoutIdsByTag.put("layout/activity_my_work_0", R.layout.activity_my_work);
        layoutIdsByTag.put("layout/activity_share_0", R.layout.activity_share);
        layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIdsByTag.put("layout/dialog_text_input_0", R.layout.dialog_text_input);
        layoutIdsByTag.put("layout/fragment_alignment_0", R.layout.fragment_alignment);
        layoutIdsByTag.put("layout/fragment_list_0", R.layout.fragment_list);
        layoutIdsByTag.put("layout/fragment_opacity_0", R.layout.fragment_opacity);
        layoutIdsByTag.put("layout/fragment_shadow_0", R.layout.fragment_shadow);
        layoutIdsByTag.put("layout/fragment_spacing_0", R.layout.fragment_spacing);
        layoutIdsByTag.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
        layoutIdsByTag.put("layout/fragment_text_0", R.layout.fragment_text);
        layoutIdsByTag.put("layout/item_color_0", R.layout.item_color);
        layoutIdsByTag.put("layout/item_font_0", R.layout.item_font);
        layoutIdsByTag.put("layout/item_my_work_0", R.layout.item_my_work);
        layoutIdsByTag.put("layout/item_sticker_0", R.layout.item_sticker);
        // BR._all is entered alongside the named properties, so convertBrIdToString resolves that
        // id as well as the 22 named ones.
        brNames.put(BR._all, "_all");
        brNames.put(BR.workListener, "workListener");
        brNames.put(BR.colorValue, "colorValue");
        brNames.put(BR.font, "font");
        brNames.put(BR.leftProgress, "leftProgress");
        brNames.put(BR.model, "model");
        brNames.put(BR.colorListener, "colorListener");
        brNames.put(BR.fontListener, "fontListener");
        brNames.put(BR.stickerListener, "stickerListener");
        brNames.put(BR.tabState, "tabState");
        brNames.put(BR.presenter, "presenter");
        brNames.put(BR.imagePath, "imagePath");
        brNames.put(BR.query, "query");
        brNames.put(BR.typeface, "typeface");
        brNames.put(BR.sliderState, "sliderState");
        brNames.put(BR.progress, "progress");
        brNames.put(BR.label, "label");
        brNames.put(BR.controlState, "controlState");
        brNames.put(BR.labels, "labels");
        brNames.put(BR.sticker, "sticker");
        brNames.put(BR.dualSliderState, "dualSliderState");
        brNames.put(BR.rightProgress, "rightProgress");
        brNames.put(BR.viewModel, "viewModel");
    }

    /**
     * Single-root variant. It looks up the layout, insists that the root view carries a tag, and
     * returns a new binding only when the tag equals that layout's expected string. A wrong tag
     * throws IllegalArgumentException naming the layout and the tag received. A layout id missing
     * from layoutIds returns null without touching the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0 here and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to this mapper, so views from other
            // layouts are never required to carry a tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each of the sixteen numbers 1 to 16 has a case that either returns a binding or
                // throws. Since layoutIds holds no other values, no path leaves this switch and
                // reaches the final return.
                switch (localizedLayoutId) {
                    case 1: {
                        // The literal is the receiver of equals, so a tag that is not a String, or
                        // is a different string, just fails the test and falls to the throw rather
                        // than raising a ClassCastException.
                        if ("layout/activity_home_0".equals(tag)) {
                            return new HomeScreenBindingImpl(view);
                        }
                        // The message includes the received tag, which shows which layout the view
                        // actually came from when the wrong layout id was passed.
                        throw new IllegalArgumentException(
                                "The tag for activity_home is invalid. Received: "
                                        + tag);
                    }
                    case 2: {
                        if ("layout/activity_my_work_0".equals(tag)) {
                            return new MyWorksBinding(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for activity_my_work is invalid. Received: "
                                        + tag);
                    }
                    // activity_share is bound with ShareScreenBindingImpl, so the class name
                    // does not follow the layout name here.
                    case 3: {
                        if ("layout/activity_share_0".equals(tag)) {
                            return new ShareScreenBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for activity_share is invalid. Received: "
                                        + tag);
                    }
                    case 4: {
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new ProgressItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for activity_splash is invalid. Received: "
                                        + tag);
                    }
                    // The binding class chosen for a layout is fixed by this case alone. Changing
                    // a layout's binding means editing the constructor call here, while the tag
                    // string stays the same.
                    case 5: {
                        if ("layout/dialog_text_input_0".equals(tag)) {
                            return new SearchBarBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for dialog_text_input is invalid. Received: "
                                        + tag);
                    }
                    case 6: {
                        if ("layout/fragment_alignment_0".equals(tag)) {
                            return new AlignToolBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_alignment is invalid. Received: "
                                        + tag);
                    }
                    case 7: {
                        if ("layout/fragment_list_0".equals(tag)) {
                            return new RecyclerListBinding(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_list is invalid. Received: "
                                        + tag);
                    }
                    case 8: {
                        if ("layout/fragment_opacity_0".equals(tag)) {
                            return new SliderTextBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_opacity is invalid. Received: "
                                        + tag);
                    }
                    case 9: {
                        if ("layout/fragment_shadow_0".equals(tag)) {
                            return new ControlTextBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_shadow is invalid. Received: "
                                        + tag);
                    }
                    case 10: {
                        if ("layout/fragment_spacing_0".equals(tag)) {
                            return new DualSliderBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_spacing is invalid. Received: "
                                        + tag);
                    }
                    case 11: {
                        if ("layout/fragment_sticker_0".equals(tag)) {
                            return new TabPagerBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_sticker is invalid. Received: "
                                        + tag);
                    }
                    case 12: {
                        if ("layout/fragment_text_0".equals(tag)) {
                            return new TabPagerSwappedBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for fragment_text is invalid. Received: "
                                        + tag);
                    }
                    // Example: for R.layout.item_color, layoutIds gives 13. A root tagged
                    // "layout/item_color_0" yields a ColorViewBindingImpl. A root tagged
                    // "layout/item_font_0" throws with a message ending "Received:
                    // layout/item_font_0".
                    case 13: {
                        if ("layout/item_color_0".equals(tag)) {
                            return new ColorViewBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for item_color is invalid. Received: "
                                        + tag);
                    }
                    case 14: {
                        if ("layout/item_font_0".equals(tag)) {
                            return new FontItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for item_font is invalid. Received: "
                                        + tag);
                    }
                    case 15: {
                        if ("layout/item_my_work_0".equals(tag)) {
                            return new ImageItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for item_my_work is invalid. Received: "
                                        + tag);
                    }
                    case 16: {
                        if ("layout/item_sticker_0".equals(tag)) {
                            return new StickerItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for item_sticker is invalid. Received: "
                                        + tag);
                    }
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId.
        return null;
    }

    /**
     * Builds a fresh one-element list on each call, holding a new instance of the library's base
     * adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is indexed, so that index cannot go out of
        // bounds.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag on a known layout throws the same
            // RuntimeException as the single-view variant.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the layout id for a root tag such as "layout/item_color_0", or 0 when the tag is not
     * one of this module's.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map lookup. This matches the 0 returned for any
        // tag not present in layoutIdsByTag.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, so the Integer is unboxed only after that
        // check; unboxing null would throw NullPointerException.
        Integer layoutId = layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns the name of a BR id, or null when the id is not one of this module's.
     */
    @Override
    public final String convertBrIdToString(int brId) {
        // SparseArray.get yields null for any id not entered in the static block.
        return brNames.get(brId);
    }
}
