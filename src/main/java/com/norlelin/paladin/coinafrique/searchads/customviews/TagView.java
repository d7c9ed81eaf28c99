/*
 * A horizontally scrolling strip of removable tags. Each addTag call inflates one tag item, sets
 * its text, appends it to tagsContainer and wires its close button to onTagItemRemoved. Closing a
 * tag only hides it. The listener is then told either which tag was closed or, once no tags are
 * visible, that all were cleared. Tags are never detached from the container, so its child count
 * includes hidden ones.
 */
package com.norlelin.paladin.coinafrique.searchads.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.norlelin.paladin.coinafrique.R;
import com.orhanobut.logger.Logger;

public class TagView extends HorizontalScrollView {

    TextView itemTextView;
    LinearLayout tagsContainer;
    /**
     * With no listener set, close buttons do nothing, and the tag is not even hidden.
     */
    OnTagItemClickListener onTagItemClickListener;

    public TagView(Context context) {
        super(context);
        initViews(context);
    }

    View rootView;

    private void initViews(Context context) {
        rootView = HorizontalScrollView.inflate(context, R.layout.tagview, this);
        this.setSmoothScrollingEnabled(true);
        this.setHorizontalScrollBarEnabled(false);
        itemTextView = (TextView) rootView.findViewById(R.id.item_text);
        tagsContainer = (LinearLayout) rootView.findViewById(R.id.tags_container);
        setupTagsContainer();
    }

    /**
     * INVISIBLE keeps the hidden tag's space in the row, so the strip does not shrink as tags are
     * closed.
     */
    private void onTagItemRemoved(final View tagView, final String item, final String itemId, View view) {

        if (onTagItemClickListener != null) {
            /// First we hide the current view
            tagView.setVisibility(View.INVISIBLE);
            // Then we check whether any tag is still visible
            int visibleCount = 0;
            // Counts the visible children. For example, three tags with one just hidden gives 2,
            // so the listener gets onTagItemClicked; hiding the last visible tag gives 0 and
            // onClearAllClicked instead.
            for (int i=0; i < tagsContainer.getChildCount(); i++) {
                if (tagsContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                    visibleCount++;
                }
            }
            if (tagsContainer.getChildCount() > 0 && visibleCount > 0)
                onTagItemClickListener.onTagItemClicked(item, itemId);
            else // no visible tag left, so all tags are cleared
                onTagItemClickListener.onClearAllClicked();
        }
    }

    /**
     * Only writes an error-level log line and changes nothing.
     */
    private void setupTagsContainer() {
        Logger.e("Setup tags container");
    }

    public void addTag(final String item, final String id) {
        // Inflated against rootView for its layout params but not attached, since attachToRoot is
        // false; it is added to tagsContainer at the end.
        View tView = LayoutInflater.from(getContext()).inflate
                (R.layout.tag_item, (ViewGroup) rootView, false);

        // Android5+
        ViewCompat.setElevation(tView, 4);

        TextView tText = (TextView) tView.findViewById(R.id.item_text);
        ImageView closeBtn = (ImageView) tView.findViewById(R.id.item_close_btn);

        tText.setText(item);
        // The lambda captures this tag's view, text and id, so each close button reports its own
        // tag.
        closeBtn.setOnClickListener((view)-> TagView.this.onTagItemRemoved(tView, item, id,view));

        // Each tag is given match_parent width with 8-pixel side margins. setMargins, like
        // setElevation above, takes pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        tagsContainer.addView(tView, params);
    }

    public LinearLayout getTagsContainer() {
        return tagsContainer;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener listener) {
        onTagItemClickListener = listener;
    }

    /**
     * Holder of a tag's text and id. Because it is an inner, non-static class, each instance needs
     * an enclosing TagView to be created.
     */
    public class TagItem {

        private String text;
        private String id;

        public TagItem(){}

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public TagItem(String text, String id) {

            this.text = text;
            this.id = id;
        }

        public TagItem(String text) {
            this.text = text;
        }
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * onTagItemClicked receives the closed tag's text and id while other tags remain visible.
     * onClearAllClicked is called instead when the closed tag was the last visible one.
     */
    public interface OnTagItemClickListener {
        void onTagItemClicked(String item, String itemId);
        void onClearAllClicked();
    }

}
