/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime that the Android Gradle
 * plugin adds, which no registry here serves): a generated binding hands out its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
