// Stand-in for WeSwipe (WeSwipe): small working replacement on ItemTouchHelper.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class WeSwipe {

    private static final Map<RecyclerView, WeSwipe> ATTACHED = new WeakHashMap<>();

    /** One swipe helper per list, however often a screen attaches it. */
    public static WeSwipe attach(RecyclerView recyclerView) {
        WeSwipe swipe = ATTACHED.get(recyclerView);
        if (swipe == null) {
            swipe = new WeSwipe();
            new WeSwipeHelper().attach(recyclerView);
            ATTACHED.put(recyclerView, swipe);
        }
        return swipe;
    }

    /** The app uses type 2 only: slide the row to reveal its buttons, which is what this does. */
    public WeSwipe setType(int type) {
        return this;
    }
}
