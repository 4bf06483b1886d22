// Stand-in for NetEase NIM UIKit (never published): the hook called when a P2P chat opens.
package com.netease.nim.uikit.api.model.session;

public interface SessionOpenListener {
    void onSessionOpened(String account);
}
