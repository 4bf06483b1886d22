// Stand-in for the NetEase NIM SDK (not served): the data sync state after login.
package com.netease.nimlib.sdk.auth;

public enum LoginSyncStatus {
    NO_BEGIN, BEGIN_SYNC, SYNC_COMPLETED
}
