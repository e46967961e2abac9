// Stand-in for physicslayout's com.jawnnypoo.physicslayout.PhysicsConfig (not served here): a
// body's shape and density, built with Builder (a(ShapeType), a(float), a() = build, names as
// AboutUsActivity calls them). The app builds one and applies it to nothing; Physics moves every
// child as a box of the same mass.
package com.jawnnypoo.physicslayout;

public class PhysicsConfig {

    public enum ShapeType {
        CIRCLE
    }

    public final ShapeType shapeType;
    public final float density;

    PhysicsConfig(ShapeType shapeType, float density) {
        this.shapeType = shapeType;
        this.density = density;
    }

    public static class Builder {

        private ShapeType shapeType;
        private float density = 1;

        public Builder a(ShapeType shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        /** Density. */
        public Builder a(float density) {
            this.density = density;
            return this;
        }

        /** Builds the config. */
        public PhysicsConfig a() {
            return new PhysicsConfig(shapeType, density);
        }
    }
}
