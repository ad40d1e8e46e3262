// Stand-in for WeSwipe (WeSwipeHelper): small working replacement on ItemTouchHelper.
package cn.we.swipe.helper;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swiping a row left slides its onScreenView() left by getSwipeWidth(); swiping right closes it. */
public class WeSwipeHelper extends ItemTouchHelper.Callback {

    /** Implemented by the view holders of rows that can be swiped open. */
    public interface SwipeLayoutTypeCallBack {
        float getSwipeWidth();

        View needSwipeLayout();

        View onScreenView();
    }

    private RecyclerView.ViewHolder open;
    private RecyclerView.ViewHolder dragged;
    private float lastDx;

    void attach(RecyclerView recyclerView) {
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
        recyclerView.addRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder == open) {
                    slide(holder, 0);
                    open = null;
                }
            }
        });
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SwipeLayoutTypeCallBack)) {
            return 0;
        }
        return makeMovementFlags(0, holder == open ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    // A row never leaves the list: the swipe only opens or closes it when the finger lifts.
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder holder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (open != null && open != holder) {
                slide(open, 0);
                open = null;
            }
            dragged = holder;
            lastDx = 0;
        } else if (dragged != null) {
            // Finger lifted: past half the width opens a closed row or closes an open one.
            if (Math.abs(lastDx) > ((SwipeLayoutTypeCallBack) dragged).getSwipeWidth() / 2) {
                open = open == dragged ? null : dragged;
            }
            dragged = null;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float width = ((SwipeLayoutTypeCallBack) holder).getSwipeWidth();
        float base = holder == open ? -width : 0;
        if (isCurrentlyActive) {
            lastDx = dX;
            slide(holder, Math.max(-width, Math.min(0, base + dX)));
        } else {
            slide(holder, base);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        slide(holder, holder == open ? -((SwipeLayoutTypeCallBack) holder).getSwipeWidth() : 0);
    }

    private static void slide(RecyclerView.ViewHolder holder, float x) {
        ((SwipeLayoutTypeCallBack) holder).onScreenView().setTranslationX(x);
    }
}
