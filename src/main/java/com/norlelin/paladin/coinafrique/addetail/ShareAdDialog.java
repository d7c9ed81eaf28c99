/*
 * A dialog fragment that offers sharing an ad to WhatsApp or Facebook. onAttach picks the
 * ShareInteractionInterface, and onCreateView wires the two icons to it. When neither the parent
 * fragment nor the activity implements the interface, the listener stays null and both icons do
 * nothing.
 */
package com.norlelin.paladin.coinafrique.addetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.R;

import org.jetbrains.annotations.NotNull;

public class ShareAdDialog extends DialogFragment {

    /**
     * Set in onAttach; null when no host implements the interface.
     */
    private ShareInteractionInterface shareListener;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Take the callback from the parent fragment, else from the host activity
        if(getParentFragment() instanceof ShareInteractionInterface){
            shareListener = (ShareInteractionInterface) getParentFragment();
        } else if(getActivity() instanceof ShareInteractionInterface) {
            shareListener = (ShareInteractionInterface) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() can return null when the fragment is shown embedded rather than as a dialog,
        // so the rounded background is applied only when a window exists.
        if(dialog != null){
            final Window window = dialog.getWindow();
            if(window != null)
                window.setBackgroundDrawableResource(R.drawable.rounded_share_dialog_corner_background);
        }

        View view = inflater.inflate(R.layout.layout_share_ad, container, false);
        TextView shareADTitle = view.findViewById(R.id.share_ad_title);
        ImageView shareToWhatsApp = view.findViewById(R.id.share_whatsapp);
        ImageView shareToFaceBook = view.findViewById(R.id.share_facebook);

        // The title always comes from the share string resource, whatever the layout defines.
        shareADTitle.setText(getString(R.string.dialog_share_ad_with_friends));

        // Each click checks the listener, so a host without the interface gets no crash.
        shareToFaceBook.setOnClickListener(v->{
            if(shareListener != null){
                shareListener.shareFacebook();
            }
        });

        shareToWhatsApp.setOnClickListener(v->{
            if(shareListener != null){
                shareListener.shareWhatsApp();
            }
        });

        return view;
    }

    public interface ShareInteractionInterface {
        void shareFacebook();

        void shareWhatsApp();
    }
}
