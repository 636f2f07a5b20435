// Stand-in for BaseRecyclerViewAdapterHelper: a node provider (BaseNodeProvider) that draws one item type.
package com.chad.library.adapter.base.provider;

import android.view.View;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class b {
    private b_2 adapter;

    public abstract int b();

    public abstract int c();

    public abstract void a(BaseViewHolder helper, com.chad.library.adapter.base.d.a.b data);

    public void a(BaseViewHolder helper, com.chad.library.adapter.base.d.a.b data, List<?> payloads) {
    }

    public void a(BaseViewHolder helper, View view, com.chad.library.adapter.base.d.a.b data, int position) {
    }

    public b_2 f() {
        return adapter;
    }

    public void setAdapter(b_2 adapter) {
        this.adapter = adapter;
    }
}
