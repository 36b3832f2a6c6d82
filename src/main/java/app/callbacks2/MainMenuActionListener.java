/*
 * BooleanCallback for Main2Activity whose action depends only on the type given at construction,
 * not on the confirmed flag. Type 0 opens HelpActivity. Any other type resets two option-menu
 * items to the same icon and to the title "Add To Favourite".
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import app.backup.BooleanCallback;

import com.pelrerel.easyaccountskt.view.HelpActivity;
import com.pelrerel.easyaccountskt.view.Main2Activity;

public final class MainMenuActionListener implements BooleanCallback {
    public final int type;
    public final Main2Activity activity;

    public MainMenuActionListener(Main2Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean result) {
        MenuItem item;
        Menu menu;
        switch(this.type) {
            case 0:
                Context context = this.activity;
                context.startActivity(new Intent(context, HelpActivity.class));
                break;
            default:
                // optionsMenu is re-read and null-checked before each update, so a menu that does
                // not exist yet is skipped without error.
                menu = this.activity.optionsMenu;
                if(menu != null) {
                    // Both item IDs get the same icon and, below, the same title; each lookup is
                    // null-checked, so a menu holding only one of them still updates that one.
                    item = menu.findItem(2131361897);
                    if(item != null) {
                        item.setIcon(2131230975);
                    }
                }

                menu = this.activity.optionsMenu;
                if(menu != null) {
                    item = menu.findItem(2131361881);
                    if(item != null) {
                        item.setIcon(2131230975);
                    }
                }

                menu = this.activity.optionsMenu;
                if(menu != null) {
                    item = menu.findItem(2131361897);
                    if(item != null) {
                        item.setTitle("Add To Favourite");
                    }
                }

                menu = this.activity.optionsMenu;
                if(menu != null) {
                    item = menu.findItem(2131361881);
                    if(item != null) {
                        item.setTitle("Add To Favourite");
                    }
                }
                break;
        }

    }
}
