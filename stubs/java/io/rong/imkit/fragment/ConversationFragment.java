// Stand-in for Rong IM kit: the chat screen's message list, empty because no server delivers messages.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragment extends Fragment {
    /**
     * Kept but never read, so every conversation shows the same empty list.
     */
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        listView.setAdapter(onResolveAdapter(requireContext()));
        return listView;
    }
}
