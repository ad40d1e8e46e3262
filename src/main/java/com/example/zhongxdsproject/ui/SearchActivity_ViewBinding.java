/*
 * Wires the search screen's EmptyRecyclerView, RefreshLayout and keyword EditText into a
 * SearchActivity, and clears them again on unbind. Each view is found by id under the source view
 * and must exist with the expected type. unbind may run only once: it nulls its own target before
 * it clears the three fields.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no source view given, the lookup runs over the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        // The view found under this id must be a RefreshLayout, or the lookup fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.search_keyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'search_keyword'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.search_keyword = null;
    }
}
