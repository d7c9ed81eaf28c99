// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker.listener.DismissListener); not the real library.
// Called when the picker closes, before the result reaches the fragment.
package com.github.dhaval2404.imagepicker.listener;

public interface DismissListener {
    void onDismiss();
}
