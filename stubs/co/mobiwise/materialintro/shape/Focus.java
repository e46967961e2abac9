// Stand-in for MaterialIntroView's co.mobiwise.materialintro.shape.Focus (not served here): how
// much of the target the clear circle covers. MINIMUM: a circle over the target's smaller side.
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM
}
