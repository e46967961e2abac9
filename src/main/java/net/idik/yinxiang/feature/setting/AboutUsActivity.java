/*
 * Shows the about screen with a physics layout whose simulation starts switched off but whose
 * children can be flung. The first grab of any child switches the simulation on, and hasFlung
 * keeps later grabs from repeating that. Releases do nothing. The listener reads physicsLayout,
 * which ButterKnife binds in onCreate before the listener is installed.
 */
package net.idik.yinxiang.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jawnnypoo.physicslayout.Physics;
import com.jawnnypoo.physicslayout.PhysicsConfig;
import com.jawnnypoo.physicslayout.PhysicsRelativeLayout;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void initViews() {

    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.physics_layout)
    PhysicsRelativeLayout physicsLayout;

    /**
     * Shared between onCreate and the grab callback. It is set once and never cleared, so
     * enablePhysics is called at most once per activity instance.
     */
    boolean hasFlung = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_us);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        hasFlung = false;
        Physics physics = physicsLayout.getPhysics();
        // Physics is disabled before fling is enabled, so the children stay put until the user
        // grabs one.
        physics.disablePhysics();
        physics.enableFling();
        physics.setOnFlingListener(new Physics.OnFlingListener() {
            @Override
            public void onGrabbed(View view) {
                // Only the first fling calls physicsLayout.getPhysics().enablePhysics(); later flings do nothing.
                if (!hasFlung) {
                    hasFlung = true;
                    physicsLayout.getPhysics().enablePhysics();
                }
            }

            @Override
            public void onReleased(View view) {

            }
        });
        PhysicsConfig physicsConfig =
                new PhysicsConfig.Builder()
                        .setShapeType(PhysicsConfig.ShapeType.CIRCLE)
                        .setDensity(1.0F)
                        .build();

    }
}
