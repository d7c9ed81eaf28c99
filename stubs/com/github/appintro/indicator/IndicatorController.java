// Stand-in for AppIntro 6 (com.github.appintro.indicator.IndicatorController); not the real library.
// What AppIntro2 needs from a page indicator: a view to put in its indicator container, the slide
// count and the selected position.
package com.github.appintro.indicator;

import android.content.Context;
import android.view.View;

public interface IndicatorController {
    /** The view placed in the activity's indicator container. */
    View newInstance(Context context);

    void initialize(int slideCount);

    void selectPosition(int index);
}
