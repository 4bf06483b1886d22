// Stand-in for NetEase NIM UIKit (never published): the app's location provider for chat location messages.
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {
}
