// Stand-in for the NetEase NIM SDK (not served): an event observer.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
