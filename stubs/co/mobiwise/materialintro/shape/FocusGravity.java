// Stand-in for MaterialIntroView's co.mobiwise.materialintro.shape.FocusGravity (not served here):
// where on the target the clear circle sits, at its centre or at its left end.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER, LEFT
}
