// Stand-in for NetEase NIM UIKit (never published): its options.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
