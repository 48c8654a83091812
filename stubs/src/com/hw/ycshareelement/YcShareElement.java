// Stand-in for YcShareElement: no shared-element transition, the new screen scales up from the shared view.
package com.hw.ycshareelement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;

public class YcShareElement {
    /** Nothing to enable: this stand-in runs no content transitions. */
    public static void enableContentTransition(Application application) {
    }

    /** Options that open the new screen scaling up from the first shared view. */
    public static Bundle buildOptionsBundle(Activity activity, IShareElements shareElements) {
        ShareElementInfo[] infos = shareElements.getShareElements();
        if (infos == null || infos.length == 0 || infos[0].getView() == null) {
            return null;
        }
        View view = infos[0].getView();
        return ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    /** The entering screen has nothing to set up: the opening side runs the animation. */
    public static void setEnterTransitions(Activity activity, IShareElements shareElements, boolean lazy) {
    }
}
