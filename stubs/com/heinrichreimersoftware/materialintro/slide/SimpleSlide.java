// Stand-in for material-intro's com.heinrichreimersoftware.materialintro.slide.SimpleSlide (not
// served here): one intro page from resource ids, its layout filled in by view ids mi_title,
// mi_description and mi_image (a view the layout lacks, or an image not set, is left out) on the
// slide's background colour. backgroundDark colours the status bar while the slide shows.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike material-intro's SimpleSlide, which shows its content through a fragment, this stub
 * inflates and fills a plain view in createView for IntroActivity's pager.
 */
public class SimpleSlide {

    private final int title;
    private final int description;
    private final int image;
    private final int background;
    private final int backgroundDark;
    private final int layout;

    SimpleSlide(Builder builder) {
        title = builder.title;
        description = builder.description;
        image = builder.image;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        layout = builder.layout;
    }

    public int getBackground() {
        return background;
    }

    public int getBackgroundDark() {
        return backgroundDark;
    }

    /** Inflates the slide's layout into parent (not attached) and fills it. */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        view.setBackgroundResource(background);
        TextView titleView = (TextView) find(view, "mi_title");
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView descriptionView = (TextView) find(view, "mi_description");
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
        ImageView imageView = (ImageView) find(view, "mi_image");
        if (imageView != null) {
            if (image != 0) {
                imageView.setImageResource(image);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private static View find(View view, String idName) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : view.findViewById(id);
    }

    public static class Builder {

        private int title;
        private int description;
        private int image;
        private int background;
        private int backgroundDark;
        private int layout;

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder description(int description) {
            this.description = description;
            return this;
        }

        public Builder image(int image) {
            this.image = image;
            return this;
        }

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder backgroundDark(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Unlike material-intro, whose build throws when no background is set, this stub builds a
         * slide from whatever values were given.
         */
        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
