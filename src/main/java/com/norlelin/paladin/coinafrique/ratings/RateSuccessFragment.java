/*
 * Shows a dialog confirming a rating, with the rated user's avatar, full name and star value.
 * newInstance packs these three values into the fragment arguments. onCreateDialog removes the
 * title bar and sets the window animation style, and onCreateView inflates the layout.
 * onViewCreated binds the widgets and then fills them from the arguments, and the dismiss text
 * closes the dialog.
 */
package com.norlelin.paladin.coinafrique.ratings;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class RateSuccessFragment extends DialogFragment {


    SimpleDraweeView avatarImage;

    TextView fullNameText;

    RatingBar ratingBar;

    TextView dismissButton;

    /**
     * Reads only from getArguments, so the fragment must be created through newInstance or given
     * the same keys, and all four widgets must already be bound.
     */
    private void populateViews(){
        fullNameText.setText(getArguments().getString("user_fullname"));
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing photo
        // URL also takes the default-image branch.
        if (!TextUtils.isEmpty(getArguments().getString("user_photo"))){

            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            // The border is 4 pixels wide, and the rounding is set on the hierarchy before the
            // image URI, so the loaded photo is drawn round.
            roundingParams.setBorder(R.color.colorPrimary, 4.0f);
            roundingParams.setRoundAsCircle(true);
            avatarImage.getHierarchy().setRoundingParams(roundingParams);

            // The placeholder shows the default profile picture until the remote photo has loaded.
            avatarImage.getHierarchy().setPlaceholderImage(R.drawable.ic_profil_defaut_b);
            avatarImage.setImageURI(getArguments().getString("user_photo"));
        }
        else{
            // Fresco "res" scheme pointing to the default profile drawable
            Uri imageUri = new Uri.Builder().scheme(
                    "res").path(String.valueOf(R.drawable.ic_profil_defaut_b)).build();
            avatarImage.setImageURI(imageUri);
        }
        // Bundle.getFloat returns 0 when the key is absent, so a missing rate shows an empty
        // rating bar.
        ratingBar.setRating(getArguments().getFloat("user_rate"));

        dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RateSuccessFragment.this.dismiss();
                }
            });
    }

    public static RateSuccessFragment newInstance(String userImage, String userFullName, float rate) {

        RateSuccessFragment frag = new RateSuccessFragment();
        Bundle args = new Bundle();
        args.putString("user_photo", userImage);
        args.putString("user_fullname", userFullName);
        args.putFloat("user_rate", rate);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A window feature has to be requested before the dialog's content is set, which is why
        // the title is removed here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarImage = view.findViewById(R.id.user_photo);
        fullNameText = view.findViewById(R.id.user_fullname);
        ratingBar = view.findViewById(R.id.rating);
        dismissButton = view.findViewById(2131362125);
        // Runs after every findViewById call, so populateViews only touches bound widgets.
        populateViews();
    }
}
