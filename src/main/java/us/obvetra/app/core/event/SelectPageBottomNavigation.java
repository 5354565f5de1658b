/*
 * Carries a fragment class that MainActivity instantiates and places in the content area,
 * replacing the page that is currently shown.
 */
package us.obvetra.app.core.event;

import androidx.fragment.app.Fragment;

public class SelectPageBottomNavigation {
    private final Class<? extends Fragment> page;

    public SelectPageBottomNavigation(Class<? extends Fragment> page) {
        this.page = page;
    }

    public Class<? extends Fragment> getPage() {
        return page;
    }
}
