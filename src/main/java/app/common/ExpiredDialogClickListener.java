package app.common;

import android.view.Window;

/** The window callback a ToolbarActionBar reports its menu and panel events to. */
public interface ExpiredDialogClickListener extends Window.Callback {
}
