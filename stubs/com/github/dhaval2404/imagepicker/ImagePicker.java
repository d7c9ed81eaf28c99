// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker.ImagePicker); not the real library.
// Opens the system's image picker (ACTION_GET_CONTENT for image/*, falling back to ACTION_PICK)
// through a headless child fragment of the calling fragment, then hands the result to the calling
// fragment's onActivityResult with request code REQUEST_CODE (2404): one image as getData(); several
// images (multiplePicker(true)) as a Uri[] (Parcelable[]) stored under the single extra
// EXTRA_FILE_URIS, with getData() null. A cancelled pick arrives as RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.listener.DismissListener;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /** Request code the calling fragment receives in onActivityResult. */
    public static final int REQUEST_CODE = 2404;
    /** Extra holding the picked images (Parcelable[] of Uri) when more than one was picked. */
    public static final String EXTRA_FILE_URIS = "extra.file_uris";

    private static final String HOST_TAG = "com.github.dhaval2404.imagepicker.host";

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean multiple;
        private DismissListener dismissListener;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder multiplePicker(Boolean multiple) {
            this.multiple = multiple != null && multiple;
            return this;
        }

        public Builder setDismissListener(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /** Opens the picker; the result comes back to the fragment's onActivityResult. */
        public void start() {
            PickerHostFragment host = new PickerHostFragment();
            Bundle args = new Bundle();
            args.putBoolean(PickerHostFragment.ARG_MULTIPLE, multiple);
            host.setArguments(args);
            host.dismissListener = dismissListener;
            fragment.getChildFragmentManager().beginTransaction().add(host, HOST_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Internal: the headless child fragment that launches the system picker and forwards the
     * converted result to its parent fragment. Public only so the fragment manager can recreate it.
     */
    public static class PickerHostFragment extends Fragment {
        static final String ARG_MULTIPLE = "multiple";
        private static final int PICK_REQUEST = 1;

        DismissListener dismissListener;

        public PickerHostFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return; // the picker was already launched; its result comes back to this instance
            }
            boolean multiple = getArguments() != null && getArguments().getBoolean(ARG_MULTIPLE);
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            getContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            try {
                startActivityForResult(getContent, PICK_REQUEST);
                return;
            } catch (ActivityNotFoundException ignored) {
                // try ACTION_PICK below
            }
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            try {
                startActivityForResult(pick, PICK_REQUEST);
            } catch (ActivityNotFoundException e) {
                deliver(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != PICK_REQUEST) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        Uri uri = clip.getItemAt(i).getUri();
                        if (uri != null && !uris.contains(uri)) uris.add(uri);
                    }
                }
                if (uris.isEmpty() && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                deliver(Activity.RESULT_CANCELED, null);
                return;
            }
            boolean multiple = getArguments() != null && getArguments().getBoolean(ARG_MULTIPLE);
            Intent result = new Intent();
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (multiple && uris.size() > 1) {
                result.putExtra(EXTRA_FILE_URIS, uris.toArray(new Parcelable[0]));
            } else {
                result.setData(uris.get(0));
            }
            deliver(Activity.RESULT_OK, result);
        }

        private void deliver(int resultCode, Intent result) {
            Fragment parent = getParentFragment();
            DismissListener listener = dismissListener;
            dismissListener = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener != null) {
                listener.onDismiss();
            }
            if (parent != null) {
                parent.onActivityResult(REQUEST_CODE, resultCode, result);
            }
        }
    }
}
