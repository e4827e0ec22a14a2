/*
 * Small wrappers that adjust an AppCompatActivity's support action bar and inflate a menu resource
 * into a given Menu.
 */
package com.galbedex.helperlib.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;

public class ActionBarHelper {
    /**
     * remove Actionbar padding
     * @param context
     */
    public static void removePadding(AppCompatActivity context) {
        //Remove toolbar padding
        Toolbar parent = (Toolbar) context.getSupportActionBar().getCustomView().getParent();
        // Assumes a custom view is set on the action bar and that its parent is a Toolbar;
        // otherwise the lookup or the cast throws. Content insets are zeroed as well, because they
        // are separate from padding.
        parent.setPadding(0,0,0,0);
        parent.setContentInsetsAbsolute(0,0);
    }

    /**
     * set Actionbar Title
     * @param context
     * @param title
     */
    public static void setTitle(AppCompatActivity context, String title) {
        context.getSupportActionBar().setTitle(title);
    }

    public static void initMenu(AppCompatActivity context, Menu menu, int layoutId) {
        MenuInflater inflater = context.getMenuInflater();
        inflater.inflate(layoutId, menu);
    }

}
