// Stand-in for NetEase NIM UIKit (never published): the conversation list, a row per P2P session the host has opened; a tap opens it.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.netease.nim.uikit.api.NimUIKit;
import java.util.LinkedHashSet;

public class RecentContactsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows come only from sessions opened through this stub's NimUIKit; the UIKit loads recent
        // contacts from NIM's message store.
        for (String account : new LinkedHashSet<>(NimUIKit.p2pSessions)) {
            TextView row = new TextView(inflater.getContext());
            row.setText(account);
            row.setOnClickListener(v -> NimUIKit.startP2PSession(v.getContext(), account));
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(inflater.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无会话");
            list.addView(empty);
        }
        return list;
    }
}
