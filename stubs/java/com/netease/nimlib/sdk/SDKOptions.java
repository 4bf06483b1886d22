// Stand-in for the NetEase NIM SDK (not served): SDK options, the field NimSDKOptionConfig sets.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
}
