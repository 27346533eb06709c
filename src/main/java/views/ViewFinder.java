/*
 * Searches a view tree for an id, skipping the root.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    /**
     * The descendant of root with the id, or null; root itself is not a candidate.
     */
    public static View findChildById(int id, View root) {
        // A root that is not a group has no descendants, so the result is null.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // findViewById checks the child and then its subtree, so children are searched in
                // index order and the first match wins.
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
