/*
 * Shows the user's saved images in a list with loading, content and empty states. onCreate builds
 * the WorksScreen and a MyWorkTask, which gets a main-looper Handler and the name and format
 * strings. Each onStart shows the loading view and calls loadWorks; the task reports back through
 * onWorkItemLoaded or onEmptyWorks, which switch the visible view. Picking an item opens
 * ImageShareActivity. onStop detaches this activity from the task, but not from the screen.
 */
package com.drabevik.photoframe.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.repository.InflaterHolder;
import app.repository.ContextHolder;
import app.activity.BaseActivity;

import com.google.android.gms.internal.ads.ScreenHost;
import com.ixratia.flower.photo.frame.app.R;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.MyWorkTask;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

import java.util.List;

import items.WorksScreen;
import items.WorksView;

public class MyWorksActivity extends BaseActivity implements MyWorkTask.Listener, WorksView
{
    /**
     * Holds the inflated layout, the three state views and the list adapter that these callbacks
     * drive.
     */
    public WorksScreen screen;
    /**
     * Created in onCreate and given listener registrations in onStart and onStop, so it lives as
     * long as the activity.
     */
    public MyWorkTask   workTask;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ScreenHost host = this.getScreenHost();
        LayoutInflater inflater = host.layoutInflater;
        InflaterHolder inflaterHolder = new InflaterHolder(inflater);
        ContextHolder contextHolder = new ContextHolder(host.activity);
        screen = new WorksScreen(inflater, contextHolder, inflaterHolder);
        this.workTask = new MyWorkTask(new Handler(Looper.getMainLooper()), this.getResources().getString(R.string.app_name),
                                       this.getResources().getString(com.ixratia.flower.photo.frame.app.R.string.saved_image_format),
                                       this.getResources().getString(com.ixratia.flower.photo.frame.app.R.string.format_png),
                                       this.getResources().getString(com.ixratia.flower.photo.frame.app.R.string.format_jpeg));
        // The content must be set before the toolbar is looked up, or findViewById would not find
        // it in the window.
        this.setContentView(screen.rootView);
        Toolbar toolbar = (Toolbar) screen.findViewById(com.ixratia.flower.photo.frame.app.R.id.toolbar);
        // The toolbar must be set as the action bar before getSupportActionBar, which would
        // otherwise not return this toolbar's bar.
        this.getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionbar = this.getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setTitle(this.getResources().getString(com.ixratia.flower.photo.frame.app.R.string.menu_my_work));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(com.ixratia.flower.photo.frame.app.R.menu.menu_my_works, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();

        // The up arrow goes to onBackPressed, which only finishes. Rate Us opens the store, and
        // any other item goes to the superclass.
        if(itemId != android.R.id.home)
        {
            if(itemId != com.ixratia.flower.photo.frame.app.R.id.menuRateUs)
            {
                return super.onOptionsItemSelected(item);
            }

            // It tries the market scheme first; if no app handles it, ActivityNotFoundException
            // leads to the web store page.
            try
            {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixratia.flower.photo.frame.app")));
            }

            catch(ActivityNotFoundException e)
            {
                this.startActivity(new Intent(Intent.ACTION_VIEW,
                                              Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.flower.photo.frame.app")));
            }

            return true;
        }

        this.onBackPressed();
        return true;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        screen.registerListener(this);
        workTask.registerListener(this);
        // Loading is shown again on every start, so returning to the screen reloads the list.
        screen.loadingView.setVisibility(View.VISIBLE);
        screen.contentView.setVisibility(View.GONE);
        screen.emptyView.setVisibility(View.GONE);
        workTask.loadWorks();
    }

    @Override
    public final void onBackPressed()
    {
        this.finish();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Only the task listener is removed; the screen listener registered in onStart is not.
        workTask.unregisterListener(this);
    }

    @Override
    public final void onWorkItemLoaded(List<String> imageList)
    {
        screen.loadingView.setVisibility(View.GONE);
        screen.contentView.setVisibility(View.VISIBLE);
        screen.emptyView.setVisibility(View.GONE);
        // Called with a non-empty list; the adapter gets the paths as given.
        screen.adapter.setPaths(imageList);
    }

    @Override
    public final void onItemSelected(String workPath)
    {
        // Each opened work counts as a click in the app-wide frame click store.
        GlobalApplication.instance.getFrameClickStore().incrementClickCount();
        Bundle bundle = new Bundle();
        // The share screen gets the path and flags telling it the image comes from My Works and
        // must not offer download.
        bundle.putString("_image_location_", workPath);
        bundle.putBoolean("_from_my_works_", true);
        bundle.putBoolean("_enable_download_", false);
        Intent intent = getScreenHost().intentFactory.newIntent(bundle, ImageShareActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onEmptyWorks()
    {
        screen.loadingView.setVisibility(View.GONE);
        screen.contentView.setVisibility(View.GONE);
        screen.emptyView.setVisibility(View.VISIBLE);
    }
}
