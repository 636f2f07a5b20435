// Stand-in for Rong IM kit: the adapter of a conversation's messages, of which there are none.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MessageListAdapter extends BaseAdapter {
    protected final Context mContext;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Always 0 here, unlike the kit's adapter, so getView is never reached.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
