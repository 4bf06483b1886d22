/*
 * Implements the uikit LocationProvider interface with an empty class body.
 */
package com.project.yaonight.location

import com.netease.nim.uikit.api.model.location.LocationProvider

class NimDemoLocationProvider : LocationProvider
