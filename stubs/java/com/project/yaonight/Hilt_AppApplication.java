// Stand-in for the class Hilt's processor generates for @HiltAndroidApp AppApplication. Without Hilt's
// Gradle plugin the processor rejects @HiltAndroidApp without a base class, so it is written by hand: the
// app declares no @Inject or entry point, so the generated class adds nothing but its superclass.
package com.project.yaonight;

import com.bralaro.androidbaseframemvvm.base.BaseApplication;

public abstract class Hilt_AppApplication extends BaseApplication {
}
