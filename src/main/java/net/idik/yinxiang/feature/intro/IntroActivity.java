/*
 * Shows a five-slide intro on top of the material-intro library's activity. The first four slides
 * each pair a title, description and picture; the last is a centred slide with the app name and
 * motto and no image. Slides appear in the order addSlide is called, so reordering those calls
 * reorders the screens.
 */
package net.idik.yinxiang.feature.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import net.idik.yinxiang.R;

public class IntroActivity extends com.heinrichreimersoftware.materialintro.app.IntroActivity {
    /**
     * Builds an explicit intent for this activity; the caller is responsible for starting it.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, IntroActivity.class);
    }


    /**
     * Only delegates to the library's finish and adds no behaviour of its own.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the library's fullscreen mode and makes its back button visible.
        setFullscreen(false);
        setButtonBackVisible(true);

        // Every slide uses white for both its normal and dark background, so the background stays
        // white across all slides.
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_welcome)
                .description(R.string.intro_description_welcome)
                .image(R.drawable.intro_welcome)
                .background(R.color.white)
                .backgroundDark(R.color.white)
                .layout(R.layout.fragment_intro_slide_item)
                .build());

        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_config)
                .description(R.string.intro_description_config)
                .image(R.drawable.intro_config)
                .background(R.color.white)
                .backgroundDark(R.color.white)
                .layout(R.layout.fragment_intro_slide_item)
                .build());

        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_share)
                .description(R.string.intro_description_share)
                .image(R.drawable.intro_share)
                .background(R.color.white)
                .backgroundDark(R.color.white)
                .layout(R.layout.fragment_intro_slide_item)
                .build());

        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_title_discuss_me)
                .description(R.string.intro_description_discuss_me)
                .image(R.drawable.intro_discussme)
                .background(R.color.white)
                .backgroundDark(R.color.white)
                .layout(R.layout.fragment_intro_slide_item)
                .build());

        // The closing slide sets no image and uses a separate centred layout.
        addSlide(new SimpleSlide.Builder()
                .title(R.string.app_name)
                .description(R.string.app_motto)
                .background(R.color.white)
                .backgroundDark(R.color.white)
                .layout(R.layout.fragment_intro_slide_item_center)
                .build());
    }
}
