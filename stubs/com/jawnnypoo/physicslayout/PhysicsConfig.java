// Stand-in for physicslayout's com.jawnnypoo.physicslayout.PhysicsConfig (not served here): a
// body's shape and density, built with Builder. The app builds one and applies it to nothing;
// Physics moves every child as a box of the same mass.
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

        public Builder setShapeType(ShapeType shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        public Builder setDensity(float density) {
            this.density = density;
            return this;
        }

        public PhysicsConfig build() {
            return new PhysicsConfig(shapeType, density);
        }
    }
}
