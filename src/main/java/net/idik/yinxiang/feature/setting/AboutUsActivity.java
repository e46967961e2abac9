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

/**
 * About screen that fills physicsLayout with a physics scene and reacts to flings on its children.
 */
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
     * Guards the fling handler so its action runs at most once per onCreate.
     */
    boolean hasFlung = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_us);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Reset here so a newly created activity can react to a fling again.
        hasFlung = false;
        Physics physics = physicsLayout.a();
        physics.c();
        physics.d();
        physics.a(new Physics.OnFlingListener() {
            @Override
            public void a(View view) {
                // Only the first fling calls physicsLayout.a().b(); later flings do nothing.
                if (!hasFlung) {
                    hasFlung = true;
                    physicsLayout.a().b();
                }
            }

            @Override
            public void b(View view) {

            }
        });
        PhysicsConfig physicsConfig =
                new PhysicsConfig.Builder()
                        .a(PhysicsConfig.ShapeType.CIRCLE)
                        .a(1.0F)
                        .a();

    }
}
